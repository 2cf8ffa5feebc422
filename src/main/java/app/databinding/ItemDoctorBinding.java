/*
 * Declares the doctor list row. It holds an avatar, a base pointer view and title and subtitle
 * text views, plus four bindable values: two strings and listeners for click and long-click.
 * Getters read the stored fields. The setters are abstract, and the implementing class both stores
 * the value and flags the matching views for refresh. The static inflate overloads load
 * item_doctor, and bind attaches to a row that is already inflated, using the default component
 * when none is given.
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

public abstract class ItemDoctorBinding extends ViewDataBinding {
  @NonNull
  public final View basePointer;

  @NonNull
  public final AppCompatImageView doctorAvatar;

  /**
   * Change it through setTitle; assigning the field alone sets no dirty bit, so titleView keeps
   * its old text until another change triggers a rebind.
   */
  @Bindable
  public String mTitle;

  /**
   * When bound, this is applied to the row's inner content layout, not to the card root.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public View.OnLongClickListener mOnLongClickListener;

  @Bindable
  public String mSubtitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ItemDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View basePointer, AppCompatImageView doctorAvatar, TextView titleView,
      TextView subtitleView) {
    // The local field count is forwarded to the base class; the implementing class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.basePointer = basePointer;
    this.doctorAvatar = doctorAvatar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Implementations store the title, set its dirty bit and request a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnLongClickListener getOnLongClickListener() {
    return mOnLongClickListener;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters.
    return ViewDataBinding.<ItemDoctorBinding>inflateInternal(inflater, R.layout.item_doctor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoctorBinding>inflateInternal(inflater, R.layout.item_doctor, null, false, component);
  }

  public static ItemDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view.
    return (ItemDoctorBinding)bind(component, view, R.layout.item_doctor);
  }
}
