/*
 * Declares the views and bindable variables for the fragment_doctor_detail layout, plus static
 * factories that create the binding or attach it to an existing view. Only three views are exposed
 * as fields: a container FrameLayout, a MaterialButton and an AppCompatImageView. The four
 * variables, a Doctor and delete, email and call click listeners, are read by plain getters and
 * written through abstract setters that a subclass supplies. Callers get an instance from inflate
 * or bind before setting any variable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.medicationtracker.R;
import com.zennomex.medicinetracker.data.Doctor;

public abstract class FragmentDoctorDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * getDeleteClickListener returns this field unchanged. It is null until something assigns it.
   */
  @Bindable
  public View.OnClickListener mDeleteClickListener;

  @Bindable
  public View.OnClickListener mEmailClickListener;

  @Bindable
  public View.OnClickListener mCallClickListener;

  @Bindable
  public Doctor mDoctor;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  public FragmentDoctorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MaterialButton button, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.imageView = imageView;
  }

  public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

  @Nullable
  public View.OnClickListener getDeleteClickListener() {
    return mDeleteClickListener;
  }

  public abstract void setEmailClickListener(@Nullable View.OnClickListener emailClickListener);

  @Nullable
  public View.OnClickListener getEmailClickListener() {
    return mEmailClickListener;
  }

  /**
   * The email and call listeners have separate setters, so each can be replaced without touching
   * the others.
   */
  public abstract void setCallClickListener(@Nullable View.OnClickListener callClickListener);

  @Nullable
  public View.OnClickListener getCallClickListener() {
    return mCallClickListener;
  }

  public abstract void setDoctor(@Nullable Doctor doctor);

  @Nullable
  public Doctor getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoctorDetailBinding>inflateInternal(inflater, R.layout.fragment_doctor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container.
    return ViewDataBinding.<FragmentDoctorDetailBinding>inflateInternal(inflater, R.layout.fragment_doctor_detail, null, false, component);
  }

  public static FragmentDoctorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoctorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found on or created for the view. The view must have been inflated from
    // fragment_doctor_detail.
    return (FragmentDoctorDetailBinding)bind(component, view, R.layout.fragment_doctor_detail);
  }
}
