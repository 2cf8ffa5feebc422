/*
 * Implements the medicine detail binding. The constructor maps the inflated layout into a
 * nine-slot array, keeps five text views and the root layout, and marks everything dirty.
 * setMedicine, called directly or through setVariable with id 6, stores the medicine, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * lock. It then pulls name, dose, intake advice, end time and times of day from the medicine and
 * writes them, formatted by TimeUtilsKt where needed, into the text views. Bit 0x2 stands for a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.TimeUtilsKt;

import com.medicationtracker.R;
import com.zennomex.medicinetracker.data.Medicine;
import com.zennomex.medicinetracker.data.TimesOfADay;

public class FragmentMedicineDetailBindingImpl extends FragmentMedicineDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take fixed slots 6 to 8, after the six tagged views in slots 0 to 5,
        // which is why mapBindings is asked for nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doctor_avatar, 6);
        sViewsWithIds.put(R.id.banner_ad, 7);
        sViewsWithIds.put(R.id.native_ad, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timesTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    public FragmentMedicineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentMedicineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three views found by id go to the base class fields: slot 7 is the banner frame,
        // slot 6 the avatar and slot 8 the native frame.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.nameTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameTextView.setTag(null);
        this.infoTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.infoTextView.setTag(null);
        this.durationTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.durationTextView.setTag(null);
        this.timesTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.timesTextView.setTag(null);
        this.titleTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.titleTextView.setTag(null);
        // Links this binding to its root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings fills every text view even before a medicine
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation already covers any pending
                // single-field bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled here. Any other id returns false and leaves the state
        // unchanged.
        if (6 == variableId) {
            setMedicine((Medicine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicine(@Nullable Medicine Medicine) {
        // The value is stored before bit 0x1 is raised. notifyPropertyChanged then tells listeners
        // registered for property 6, and the rebind is scheduled.
        this.mMedicine = Medicine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Medicine medicine = mMedicine;

        String medicineTimesGetTimes = null;
        String medicineTitle = null;
        TimesOfADay medicineTimes = null;
        String medicineFormatDateDuration = null;
        long medicineDuration = 0;
        String medicineName = null;
        String medicineInfo = null;

        // Mask 0x3 matches either the medicine bit or the full bit. For example, after only
        // setMedicine the flags are 0x1, and 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null medicine the locals keep null and 0, and all five views are set from
                // those values.
                if (medicine != null) {
                    medicineTimes = medicine.getTimesOfADay();
                    medicineTitle = medicine.getIntakeAdvice();
                    medicineName = medicine.getName();
                    medicineDuration = medicine.getEndTime();
                    medicineInfo = medicine.getDose();
                }

                // Both formatters run even when medicine is null, so they receive null and 0; what
                // the views show then depends on TimeUtilsKt.
                medicineTimesGetTimes = TimeUtilsKt.formatTimes(medicineTimes);
                medicineFormatDateDuration = TimeUtilsKt.formatDate(medicineDuration);
        }
        // The end time appears in durationTextView and the intake advice in titleTextView.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, medicineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, medicineInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, medicineFormatDateDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timesTextView, medicineTimesGetTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, medicineTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicine
        flag 1 (0x2L): null
    flag mapping end*/
}
