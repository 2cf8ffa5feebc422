/*
 * Declares the medicine list row. It holds title, subtitle and schedule text views, an avatar and
 * a base pointer view. Its bindable values are title, subtitle and schedule strings, plus click
 * and long-click listeners. Getters return the stored fields. The abstract setters, implemented by
 * the subclass, store a value and mark only the views that use it for refresh. It mirrors the
 * doctor row with an extra schedule line. It is created by inflating item_medicine or by binding a
 * row that is already inflated, using the default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.medicationtracker.R;

public abstract class ItemMedicineBinding extends ViewDataBinding {
  @NonNull
  public final View basePointer;

  @NonNull
  public final AppCompatImageView doctorAvatar;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Shown in scheduleView; set it through setSchedule so that the view is marked for refresh,
   * because writing the field directly sets no dirty bit.
   */
  @Bindable
  public String mSchedule;

  @NonNull
  public final TextView scheduleView;

  /**
   * Bound onto the row's inner content layout rather than onto the card.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public View.OnLongClickListener mOnLongClickListener;

  public ItemMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View basePointer, AppCompatImageView doctorAvatar, TextView titleView, TextView subtitleView,
      TextView scheduleView) {
    // The local field count is forwarded to the base class; the implementing class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.basePointer = basePointer;
    this.doctorAvatar = doctorAvatar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.scheduleView = scheduleView;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public View.OnLongClickListener getOnLongClickListener() {
    return mOnLongClickListener;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSchedule() {
    return mSchedule;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Implementations raise the schedule bit, 0x8 in the subclass, and then ask for a rebind.
   */
  public abstract void setSchedule(@Nullable String schedule);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener);

  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters.
    return ViewDataBinding.<ItemMedicineBinding>inflateInternal(inflater, R.layout.item_medicine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMedicineBinding>inflateInternal(inflater, R.layout.item_medicine, null, false, component);
  }

  public static ItemMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view.
    return (ItemMedicineBinding)bind(component, view, R.layout.item_medicine);
  }
}
