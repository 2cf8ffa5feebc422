/*
 * Binds a Doctor and three click listeners onto the doctor detail layout. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bit, or the
 * full-rebind bit 0x10, is set. The constructor receives the layout's views in an Object array
 * indexed by slot, stores them, and ends with invalidateAll so the first pass fills every view. No
 * observable fields are watched, so a change made inside a Doctor object reaches the views only on
 * a pass where bit 0x8 or 0x10 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.medicationtracker.R;
import com.zennomex.medicinetracker.data.Doctor;

/**
 * Copies the doctor's six fields into six text views. The delete listener goes on the button, the
 * call listener on the phone text and the email listener on the email text.
 */
public class FragmentDoctorDetailBindingImpl extends FragmentDoctorDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // The image view and the container have ids but no expressions, so they take the fixed
        // slots 8 and 9. Slots 0 to 7 are the root, the six text views and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameTextView;
    @NonNull
    public final AppCompatTextView specialtyTextView;
    @NonNull
    public final AppCompatTextView phoneTextView;
    @NonNull
    public final AppCompatTextView addressTextView;
    @NonNull
    public final AppCompatTextView emailTextView;
    @NonNull
    public final AppCompatTextView notesTextView;

    public FragmentDoctorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Expects the slot array built by mapBindings; a slot holding a view of another type fails its
     * cast with ClassCastException.
     */
    public FragmentDoctorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 7 and 8 go to the container, the button and the image view, in the parent
        // constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // The button was stored by the parent constructor, so its tag is cleared here; each
        // setTag(null) that follows likewise removes the tag used to place that view in its slot.
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTextView = (AppCompatTextView) bindings[1];
        this.nameTextView.setTag(null);
        this.specialtyTextView = (AppCompatTextView) bindings[2];
        this.specialtyTextView.setTag(null);
        this.phoneTextView = (AppCompatTextView) bindings[3];
        this.phoneTextView.setTag(null);
        this.addressTextView = (AppCompatTextView) bindings[4];
        this.addressTextView.setTag(null);
        this.emailTextView = (AppCompatTextView) bindings[5];
        this.emailTextView.setTag(null);
        this.notesTextView = (AppCompatTextView) bindings[6];
        this.notesTextView.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from the root view
        // returns this object.
        setRootTag(root);
        // Must run last, after every view field is stored. It replaces the all-ones start value of
        // mDirtyFlags with 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending variable bits are dropped; nothing is lost
                // because 0x10 is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 left by the constructor until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value of the wrong type fails its cast with ClassCastException; an unknown id sets nothing
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 4 = deleteClickListener, 11 = emailClickListener,
        // 1 = callClickListener, 9 = doctor
        boolean variableSet = true;
        if (4 == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setEmailClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setCallClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setDoctor((Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one order: store the value, set the variable's bit under the lock,
     * announce the change under the id setVariable uses, then request a rebind. Calling a setter
     * again with the same value still marks it dirty, so it is reapplied.
     */
    @Override
    public void setDeleteClickListener(@Nullable android.view.View.OnClickListener DeleteClickListener) {
        this.mDeleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEmailClickListener(@Nullable android.view.View.OnClickListener EmailClickListener) {
        this.mEmailClickListener = EmailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCallClickListener(@Nullable android.view.View.OnClickListener CallClickListener) {
        this.mCallClickListener = CallClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDoctor(@Nullable Doctor Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Returns false because nothing is observed; zero was passed as the local field count.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, after the flags are cleared, so every view that
        // depends on it in this pass gets the same value.
        android.view.View.OnClickListener deleteClickListener = mDeleteClickListener;
        android.view.View.OnClickListener emailClickListener = mEmailClickListener;
        android.view.View.OnClickListener callClickListener = mCallClickListener;
        Doctor doctor = mDoctor;
        java.lang.String doctorName = null;
        java.lang.String doctorSpecialty = null;
        java.lang.String doctorPhone = null;
        java.lang.String doctorAddress = null;
        java.lang.String doctorEmail = null;
        java.lang.String doctorNotes = null;

        // 0x18 is the doctor bit plus the full-rebind bit. Either one refreshes all six texts.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null doctor every string stays null and the six views are cleared.
                if (doctor != null) {
                    // read doctor.name
                    doctorName = doctor.getName();
                    // read doctor.specialty
                    doctorSpecialty = doctor.getSpecialty();
                    // read doctor.phone
                    doctorPhone = doctor.getPhone();
                    // read doctor.address
                    doctorAddress = doctor.getAddress();
                    // read doctor.email
                    doctorEmail = doctor.getEmail();
                    // read doctor.notes
                    doctorNotes = doctor.getNotes();
                }
        }
        // Same mask as the read block above, so the texts get exactly the strings just read.
        // Example: after setDoctor alone the flags are 0x8; 0x8 & 0x18 is 0x8, so all six texts
        // are set, while 0x8 & 0x11, 0x12 and 0x14 are all zero and no listener is touched.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, doctorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialtyTextView, doctorSpecialty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, doctorPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, doctorAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, doctorEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesTextView, doctorNotes);
        }
        // A null listener replaces whatever listener the button had before.
        if ((dirtyFlags & 0x11L) != 0) {

            this.button.setOnClickListener(deleteClickListener);
        }
        // Email bit 0x2 plus 0x10; only the email text gets this listener.
        if ((dirtyFlags & 0x12L) != 0) {

            this.emailTextView.setOnClickListener(emailClickListener);
        }
        // Call bit 0x4 plus 0x10; this listener goes on the phone text, not on the button.
        if ((dirtyFlags & 0x14L) != 0) {

            this.phoneTextView.setOnClickListener(callClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deleteClickListener
        flag 1 (0x2L): emailClickListener
        flag 2 (0x4L): callClickListener
        flag 3 (0x8L): doctor
        flag 4 (0x10L): null
    flag mapping end*/
}
