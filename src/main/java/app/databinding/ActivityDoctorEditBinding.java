/*
 * Declares the views and two bindable variables, a click listener and a Doctor, for the
 * activity_doctor_edit layout, along with static factories that inflate that layout or attach to a
 * view already built from it. A concrete subclass implements the abstract setters: each stores the
 * value, marks a dirty bit and requests a rebind. The getters here only read the stored fields.
 * Callers first get an instance from inflate or bind, then call setDoctor and setClickListener.
 * The doctor's fields reach the edit views only on the next binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.medicationtracker.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zennomex.medicinetracker.data.Doctor;

public abstract class ActivityDoctorEditBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText addressEdit;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final MaterialEditText notesEdit;

  @NonNull
  public final MaterialEditText phoneEdit;

  @NonNull
  public final MaterialEditText specialtyEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Write this through setClickListener. Assigning the field directly stores the value but raises
   * no dirty bit, so the fab keeps its old listener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public Doctor mDoctor;

  @NonNull
  public final MaterialEditText emailEdit;

  /**
   * _localFieldCount is how many observable fields the binding tracks. The constructor stores each
   * view argument into its same-named field, except that the doctorToolbar parameter goes into
   * toolbar.
   */
  public ActivityDoctorEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText addressEdit, Toolbar doctorToolbar, MaterialEditText emailEdit,
      FloatingActionButton fab, MaterialEditText nameEdit, MaterialEditText notesEdit,
      MaterialEditText phoneEdit, MaterialEditText specialtyEdit, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.toolbar = doctorToolbar;
    this.emailEdit = emailEdit;
    this.fab = fab;
    this.appBar = appBar;
    this.nameEdit = nameEdit;
    this.notesEdit = notesEdit;
    this.phoneEdit = phoneEdit;
    this.specialtyEdit = specialtyEdit;
  }

  /**
   * Implementations store the listener and schedule a rebind. The fab receives the listener only
   * during the next binding pass, not inside this call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDoctor(@Nullable Doctor doctor);

  @Nullable
  public Doctor getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static ActivityDoctorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorEditBinding>inflateInternal(inflater, R.layout.activity_doctor_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<ActivityDoctorEditBinding>inflateInternal(inflater, R.layout.activity_doctor_edit, null, false, component);
  }

  public static ActivityDoctorEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found on or created for a view already inflated from
    // activity_doctor_edit. The cast assumes the view came from that layout.
    return (ActivityDoctorEditBinding)bind(component, view, R.layout.activity_doctor_edit);
  }
}
