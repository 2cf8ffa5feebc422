/*
 * Declares the views and five bindable variables for the activity_medicine_edit layout: a
 * Medicine, three click listeners and one long-click listener. A subclass implements the abstract
 * setters; each marks its own dirty bit and schedules a rebind, and the getters read back the
 * stored fields. Static inflate and bind methods all route through the same layout id, either
 * creating the hierarchy from a LayoutInflater or attaching to an existing view. The two
 * FrameLayout fields, bannerAd and nativeAd, are exposed only as views, and the subclass's binding
 * pass never touches them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.medicationtracker.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zennomex.medicinetracker.data.Medicine;

public abstract class ActivityMedicineEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final MaterialEditText dosageEdit;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final MaterialEditText noteEdit;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public View.OnLongClickListener mLayoutLongClickListener;

  @Bindable
  public View.OnClickListener mFabClickListener;

  @Bindable
  public View.OnClickListener mLayoutClickListener;

  @Bindable
  public View.OnClickListener mTextClickListener;

  @Bindable
  public Medicine mMedicine;

  /**
   * The parameter order differs from the field order. The subclass must pass views in exactly this
   * order, because swapping two views of the same type, such as the MaterialEditText ones, still
   * compiles but binds text to the wrong field.
   */
  public ActivityMedicineEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText nameEdit, FrameLayout bannerAd, MaterialEditText dosageEdit,
      FloatingActionButton fab, AppCompatTextView titleText, Toolbar toolbar,
      MaterialEditText noteEdit, FrameLayout nativeAd, AppCompatTextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.bannerAd = bannerAd;
    this.dosageEdit = dosageEdit;
    this.fab = fab;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.noteEdit = noteEdit;
    this.nativeAd = nativeAd;
    this.saveText = saveText;
  }

  /**
   * Implementations store the listener and request a rebind. The listener reaches its view only
   * during the next binding pass.
   */
  public abstract void setLayoutLongClickListener(@Nullable View.OnLongClickListener layoutLongClickListener);

  @Nullable
  public View.OnLongClickListener getLayoutLongClickListener() {
    return mLayoutLongClickListener;
  }

  public abstract void setFabClickListener(@Nullable View.OnClickListener fabClickListener);

  @Nullable
  public View.OnClickListener getFabClickListener() {
    return mFabClickListener;
  }

  public abstract void setLayoutClickListener(@Nullable View.OnClickListener layoutClickListener);

  @Nullable
  public View.OnClickListener getLayoutClickListener() {
    return mLayoutClickListener;
  }

  public abstract void setTextClickListener(@Nullable View.OnClickListener textClickListener);

  @Nullable
  public View.OnClickListener getTextClickListener() {
    return mTextClickListener;
  }

  /**
   * The Medicine supplies name, dose, intake advice and times for the text views. Replacing it, or
   * setting null, takes effect on the next pass.
   */
  public abstract void setMedicine(@Nullable Medicine medicine);

  @Nullable
  public Medicine getMedicine() {
    return mMedicine;
  }

  @NonNull
  public static ActivityMedicineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicineEditBinding>inflateInternal(inflater, R.layout.activity_medicine_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must attach it, for example as the activity's
    // content.
    return ViewDataBinding.<ActivityMedicineEditBinding>inflateInternal(inflater, R.layout.activity_medicine_edit, null, false, component);
  }

  public static ActivityMedicineEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicineEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_medicine_edit.
    return (ActivityMedicineEditBinding)bind(component, view, R.layout.activity_medicine_edit);
  }
}
