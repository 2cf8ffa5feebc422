/*
 * Gives typed access to the doctors list layout. Static factories either inflate fragment_doctors
 * or bind to a view already inflated from it, and both paths pass the layout id to the
 * ViewDataBinding helpers, which create the binding. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(), so every inflate ends in inflateInternal and every bind
 * ends in the protected bind.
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
 * Binding for fragment_doctors. It exposes only the RecyclerView and has no bindable variables.
 */
public abstract class FragmentDoctorsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView doctorsRecyclerView;

  /**
   * Subclasses pass the RecyclerView taken from the layout; the observed local field count goes
   * straight to the parent.
   */
  public FragmentDoctorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView doctorsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorsRecyclerView = doctorsRecyclerView;
  }

  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDoctorsBinding>inflateInternal(inflater, R.layout.fragment_doctors, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned binding's root
    // view to a container itself.
    return ViewDataBinding.<FragmentDoctorsBinding>inflateInternal(inflater, R.layout.fragment_doctors, null, false, component);
  }

  public static FragmentDoctorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoctorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_doctors.
    return (FragmentDoctorsBinding)bind(component, view, R.layout.fragment_doctors);
  }
}
