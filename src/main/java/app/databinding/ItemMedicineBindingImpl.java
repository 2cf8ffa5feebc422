/*
 * Implements the medicine row binding. The constructor unpacks seven mapped views, keeps the card
 * and content layout, and starts with the full-invalidation bit 0x20. Five setters, reached
 * directly or through setVariable, each store a value and OR in one bit: click 0x1, long-click
 * 0x2, title 0x4, schedule 0x8 and subtitle 0x10. Each then notifies its property id and requests
 * a rebind. executeBindings reads and clears the bits under the lock and applies each value only
 * if that view's own bit or 0x20 is set. The bit order differs from the doctor row, so masks
 * cannot be copied between the two classes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.medicationtracker.R;

public class ItemMedicineBindingImpl extends ItemMedicineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 take the avatar and base pointer found by id, after the five tagged views
        // in slots 0 to 4, so mapBindings fills seven slots.
        sViewsWithIds.put(R.id.doctor_avatar, 5);
        sViewsWithIds.put(R.id.base_pointer, 6);
    }
    // views
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RelativeLayout contentLayout;

    public ItemMedicineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMedicineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView, slot 3 subtitleView and slot 4 scheduleView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Clears the marker tags mapBindings used, now that the base class fields hold these
        // views.
        this.scheduleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the five field bits, and every mask in executeBindings includes
                // it, so all views refresh.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20, 8, 14, 16 and 10 reach the click, long-click, title, schedule and subtitle
        // setters. Any other id returns false without changing state.
        if (20 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setOnLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (14 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setSchedule((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOnLongClickListener(@Nullable android.view.View.OnLongClickListener OnLongClickListener) {
        this.mOnLongClickListener = OnLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // For example, setTitle on a clean binding leaves the flags at 0x4, so only titleView
            // is updated on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSchedule(@Nullable String Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a setter that runs at the same time from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        android.view.View.OnLongClickListener onLongClickListener = mOnLongClickListener;
        String title = mTitle;
        String schedule = mSchedule;
        String subtitle = mSubtitle;

        // 0x21 is the click bit plus the full bit. A null listener also reaches contentLayout and
        // removes the previous one.
        if ((dirtyFlags & 0x21L) != 0) {
            this.contentLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.contentLayout.setOnLongClickListener(onLongClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 0x30 is the subtitle bit 0x10 with the full bit 0x20. For example, after setSubtitle and
        // setSchedule the flags are 0x18, which matches only masks 0x30 and 0x28, so the title and
        // listeners are left alone.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // 0x28 pairs the schedule bit 0x8 with the full bit.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleView, schedule);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): onLongClickListener
        flag 2 (0x4L): title
        flag 3 (0x8L): schedule
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
    flag mapping end*/
}
