/*
 * Gives typed access to the medicines list layout. Static factories either inflate
 * fragment_medicines or bind to a view already inflated from it, and both paths pass the layout id
 * to the ViewDataBinding helpers, which create the binding. The overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent(), so every inflate ends in inflateInternal and
 * every bind ends in the protected bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.medicationtracker.R;

/**
 * Binding for fragment_medicines. It exposes only the RecyclerView and has no bindable variables.
 */
public abstract class FragmentMedicinesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView medicinesRecyclerView;

  /**
   * Subclasses pass the RecyclerView taken from the layout; the observed local field count is
   * handed unchanged to the parent.
   */
  public FragmentMedicinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView medicinesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicinesRecyclerView = medicinesRecyclerView;
  }

  @NonNull
  public static FragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMedicinesBinding>inflateInternal(inflater, R.layout.fragment_medicines, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMedicinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must put the returned binding's root
    // view into a container itself.
    return ViewDataBinding.<FragmentMedicinesBinding>inflateInternal(inflater, R.layout.fragment_medicines, null, false, component);
  }

  public static FragmentMedicinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_medicines.
    return (FragmentMedicinesBinding)bind(component, view, R.layout.fragment_medicines);
  }
}
