/*
 * Implements the doctor-edit binding. It finds the layout's views, keeps a bit mask of which
 * variables changed, and on each binding pass copies the Doctor's six text values into the edit
 * views and attaches the click listener to the floating action button. Setters store the value,
 * set one bit under the object's lock, notify property listeners and request a rebind.
 * executeBindings later reads and clears the mask and updates only the views whose inputs changed.
 * The constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medicationtracker.R;

public class DoctorEditBindingImpl extends ActivityDoctorEditBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions take the slots after the bound ones: wrapper goes to 8
        // and doctor_toolbar to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 8);
        sViewsWithIds.put(R.id.doctor_toolbar, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DoctorEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 10 slots, 0 to 9, which the next
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DoctorEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are fixed: 1 notes, 2 name, 3 specialty, 4 address, 5 email, 6 phone, 7 fab, 8
        // wrapper (passed as appBar), 9 toolbar. A wrong index either throws ClassCastException
        // or, between two MaterialEditText slots, silently binds text to the wrong field.
        super(bindingComponent, root, 0
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the bound views in slots 0 to 7.
        this.addressEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.fab.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        this.notesEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.specialtyEdit.setTag(null);
        // setRootTag records this binding on the root, so a later bind(root) returns this instance
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x4 alone matches both the 0x6 and
                // 0x5 tests in executeBindings, so the next pass rebinds the text and the fab
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means executeBindings has work waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids this layout does not declare return false and change nothing. A known id paired with an
     * object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 15 = clickListener, 9 = doctor
        boolean variableSet = true;
        if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setDoctor((com.zennomex.medicinetracker.data.Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 test, so this call resets only the fab listener and
            // leaves the text fields alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setDoctor(@Nullable com.zennomex.medicinetracker.data.Doctor Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            // Example: after setDoctor alone the mask is 0x2. Then 0x2 & 0x6 = 0x2, which rebinds
            // the six fields, while 0x2 & 0x5 = 0, which skips the fab.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0). Changes made inside a
     * Doctor object therefore show only after setDoctor or invalidateAll is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter that runs during this
        // pass leaves a fresh bit for the following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String doctorPhone = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String doctorEmail = null;
        java.lang.String doctorName = null;
        com.zennomex.medicinetracker.data.Doctor doctor = mDoctor;
        java.lang.String doctorSpecialty = null;
        java.lang.String doctorNote = null;
        java.lang.String doctorAddress = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null doctor, all six strings stay null, so the fields are cleared rather
                // than left showing the previous doctor's data.
                if (doctor != null) {
                    // read doctor.email
                    doctorEmail = doctor.getEmail();
                    // read doctor.name
                    doctorName = doctor.getName();
                    // read doctor.address
                    doctorAddress = doctor.getAddress();
                    // read doctor.phone
                    doctorPhone = doctor.getPhone();
                    // read doctor.specialty
                    doctorSpecialty = doctor.getSpecialty();
                    // read doctor.note
                    doctorNote = doctor.getNotes();
                }
        }
        // TextViewBindingAdapter.setText skips a view whose text already equals the new value, so
        // a rebind does not reset the cursor in a field being edited.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, doctorAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, doctorEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, doctorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesEdit, doctorNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, doctorPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialtyEdit, doctorSpecialty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing a null listener leaves the fab with no click handler.
            this.fab.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): doctor
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
