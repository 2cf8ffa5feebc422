/*
 * Implements the medicine-edit binding. It maps the layout's views into fields and tracks changes
 * to five variables in a six-bit mask. On each binding pass it writes the Medicine's name, dose,
 * intake advice and formatted times into text views and attaches four listeners to three views.
 * Each setter stores its value, sets its own bit under the object's lock, notifies property
 * listeners and requests a rebind. executeBindings then snapshots and clears the mask and tests it
 * against one mask per group of views, so a single setter call updates only the views that depend
 * on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medicationtracker.R;

public class MedicineEditBindingImpl extends ActivityMedicineEditBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions take the slots after the bound ones: medicine_toolbar 8,
        // banner_ad 9 and native_ad 10. That makes 11 slots for mapBindings to fill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.medicine_toolbar, 8);
        sViewsWithIds.put(R.id.banner_ad, 9);
        sViewsWithIds.put(R.id.native_ad, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The LinearLayout in slot 5 has no field in the parent class. It is the only view that
     * receives the layout click and long-click listeners.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;

    public MedicineEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MedicineEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by index: 1 note, 2 dosage, 3 name, 4 saveText, 5 inner layout, 6 titleText, 7
        // fab, 8 toolbar, 9 bannerAd, 10 nativeAd. The casts are listed in the parent
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the lookup tags on the eight views that carry expressions, slots 0 to 7.
        this.dosageEdit.setTag(null);
        this.fab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.nameEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.saveText.setTag(null);
        // Records this binding on the root, so bind(root) later returns the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask tested in executeBindings (0x30, 0x22, 0x24, 0x21,
                // 0x28), so the first pass sets all the text and all four listeners.
                mDirtyFlags = 0x20L;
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

    /**
     * Dispatches by id to the typed setter. Unknown ids return false and leave every field and bit
     * untouched. A known id paired with an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 13 = layoutLongClickListener, 12 = fabClickListener,
        // 5 = layoutClickListener, 3 = textClickListener, 6 = medicine
        boolean variableSet = true;
        if (13 == variableId) {
            setLayoutLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (12 == variableId) {
            setFabClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setLayoutClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setTextClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setMedicine((com.zennomex.medicinetracker.data.Medicine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutLongClickListener(@Nullable android.view.View.OnLongClickListener LayoutLongClickListener) {
        this.mLayoutLongClickListener = LayoutLongClickListener;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x21, so this call rebinds just the long-click
            // listener on the inner layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFabClickListener(@Nullable android.view.View.OnClickListener FabClickListener) {
        this.mFabClickListener = FabClickListener;
        synchronized(this) {
            // Bit 0x2 pairs only with 0x22, so only the fab listener is reset.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLayoutClickListener(@Nullable android.view.View.OnClickListener LayoutClickListener) {
        this.mLayoutClickListener = LayoutClickListener;
        synchronized(this) {
            // Bit 0x4 pairs with 0x24, which resets the click listener on the inner layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTextClickListener(@Nullable android.view.View.OnClickListener TextClickListener) {
        this.mTextClickListener = TextClickListener;
        synchronized(this) {
            // Bit 0x8 pairs with 0x28, which resets the listener on saveText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMedicine(@Nullable com.zennomex.medicinetracker.data.Medicine Medicine) {
        this.mMedicine = Medicine;
        synchronized(this) {
            // Example: a mask of 0x10 gives 0x10 & 0x30 = 0x10, so all four text views update.
            // Meanwhile 0x10 & 0x22, 0x24, 0x21 and 0x28 are each 0, so no listener is touched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked. Edits made inside the Medicine object reach the views only
     * after setMedicine or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together under the lock means a setter called while views
        // are being updated leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener layoutLongClickListener = mLayoutLongClickListener;
        com.zennomex.medicinetracker.data.TimesOfADay medicineTimes = null;
        android.view.View.OnClickListener fabClickListener = mFabClickListener;
        com.zennomex.medicinetracker.data.Medicine medicine = mMedicine;
        android.view.View.OnClickListener layoutClickListener = mLayoutClickListener;
        java.lang.String medicineTimesString = null;
        java.lang.String medicineName = null;
        android.view.View.OnClickListener textClickListener = mTextClickListener;
        java.lang.String medicineNote = null;
        java.lang.String medicineDosage = null;

        if ((dirtyFlags & 0x30L) != 0) {



                // A null medicine leaves name, dose, advice and times null, so the name, dosage
                // and note fields are cleared.
                if (medicine != null) {
                    // read medicine.times
                    medicineTimes = medicine.getTimesOfADay();
                    // read medicine.name
                    medicineName = medicine.getName();
                    // read medicine.note
                    medicineNote = medicine.getIntakeAdvice();
                    // read medicine.dosage
                    medicineDosage = medicine.getDose();
                }


                // read TimeUtilsKt.formatTimes(medicine.times)
                medicineTimesString = app.TimeUtilsKt.formatTimes(medicineTimes);
        }
        // titleText, not a name field, shows formatTimes applied to the medicine's TimesOfADay.
        // That call runs even when medicine is null, and then receives null.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dosageEdit, medicineDosage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, medicineTimesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, medicineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEdit, medicineNote);
        }
        // Each listener block checks its own bit together with the invalidate-all bit 0x20. A null
        // listener leaves its view with no handler.
        if ((dirtyFlags & 0x22L) != 0) {

            this.fab.setOnClickListener(fabClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView5.setOnClickListener(layoutClickListener);
        }
        // The inner layout's click and long-click listeners are set by separate tests, so
        // replacing one never reassigns the other.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView5.setOnLongClickListener(layoutLongClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.saveText.setOnClickListener(textClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLongClickListener
        flag 1 (0x2L): fabClickListener
        flag 2 (0x4L): layoutClickListener
        flag 3 (0x8L): textClickListener
        flag 4 (0x10L): medicine
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
