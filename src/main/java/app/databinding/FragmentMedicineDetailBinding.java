/*
 * Holds the views of the medicine detail screen and the Medicine they show, and offers static ways
 * to create the binding. The inflate overloads load the fragment_medicine_detail layout, and the
 * bind overloads attach to a view that is already inflated. Overloads that take no component fall
 * through to the default component. The concrete subclass supplies setMedicine, which stores the
 * value and schedules the text views to refresh.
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

import com.medicationtracker.R;
import com.zennomex.medicinetracker.data.Medicine;

public abstract class FragmentMedicineDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAdLayout;

  @NonNull
  public final AppCompatImageView doctorAvatarView;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * Read by getMedicine and written by the subclass's setMedicine. Assigning the field directly
   * sets no dirty bit, so the views keep showing the old medicine until another change triggers a
   * rebind.
   */
  @Bindable
  public Medicine mMedicine;

  public FragmentMedicineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAdLayout, AppCompatImageView doctorAvatarView, FrameLayout nativeAdLayout) {
    // The local field count tells the base class how many observable fields it tracks; the
    // implementing class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    this.doctorAvatarView = doctorAvatarView;
    this.nativeAdLayout = nativeAdLayout;
  }

  public abstract void setMedicine(@Nullable Medicine medicine);

  @Nullable
  public Medicine getMedicine() {
    return mMedicine;
  }

  @NonNull
  public static FragmentMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMedicineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters, as it does for
    // LayoutInflater.
    return ViewDataBinding.<FragmentMedicineDetailBinding>inflateInternal(inflater, R.layout.fragment_medicine_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentMedicineDetailBinding>inflateInternal(inflater, R.layout.fragment_medicine_detail, null, false, component);
  }

  public static FragmentMedicineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view.
    return (FragmentMedicineDetailBinding)bind(component, view, R.layout.fragment_medicine_detail);
  }
}
