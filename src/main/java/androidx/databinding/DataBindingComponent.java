package androidx.databinding;

/**
 * The data-binding compiler generates this interface with one getter per class that holds
 * instance binding adapters. This app has none, so it is empty; the bindings are built with a
 * null component.
 */
public interface DataBindingComponent {
}
