/*
 * Binds the single-group delete dialog: a LinearLayout root, a text view and the confirm button,
 * all reached by binding tags, and the cancel view reached by id. The group number enters through
 * setGroupNO or through setVariable with id 15, which set a dirty bit and request a rebind.
 * executeBindings then writes the number into the text view and onto the confirm button's tag. The
 * constructor clears the button's layout tag first, so after a pass the tag holds only the group
 * number.
 */
package com.evrolio.yifeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;

/**
 * Binding for R.layout.dialog_delete_battery_group. The group number is shown in the tagged text view
 * and is also put on the confirm button as its tag, which the dialog's click handler reads.
 */
public class DialogDeleteBatteryGroupBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The cancel view is the only one found by id, in slot 3; slots 0 to 2 belong to the
        // tagged views.
        sViewsWithIds.put(R.id.cancel_action, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnSure;
    @NonNull
    public final android.widget.TextView cancelAction;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private java.lang.String mGroupNO;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogDeleteBatteryGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, indices 0 to 3; the three tagged views, the button among them, have their
        // binding tags cleared here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[2];
        this.btnSure.setTag(null);
        this.cancelAction = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the whole-binding bit 0x2; groupNO's own bit 0x1 is set by setGroupNO, and
            // the 0x3 mask catches both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            // The value must be a String or null; any other type fails the cast, and null is
            // stored like any other value.
            setGroupNO((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupNO(@Nullable java.lang.String GroupNO) {
        this.mGroupNO = GroupNO;
        synchronized(this) {
            // The OR keeps any bits already pending, such as 0x2 before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getGroupNO() {
        return mGroupNO;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // groupNO
        java.lang.String groupNO = mGroupNO;

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // The button's own tag carries the group number to the click handler.
                this.btnSure.setTag(groupNO);
            }
            // This call sits outside the SDK check, so the text is set on any pass with a bit in
            // the 0x3 mask, even where the tag is not.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupNO);
        }
    }

    @NonNull
    public static DialogDeleteBatteryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDeleteBatteryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogDeleteBatteryGroupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_delete_battery_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogDeleteBatteryGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDeleteBatteryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind, so the root tag check runs
        // on this path too.
        return bind(inflater.inflate(R.layout.dialog_delete_battery_group, null, false), bindingComponent);
    }
    @NonNull
    public static DialogDeleteBatteryGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDeleteBatteryGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_delete_battery_group_0 is accepted; another view throws
        // a RuntimeException naming the tag it found.
        if (!"layout/dialog_delete_battery_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDeleteBatteryGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): groupNO
        flag 1 (0x2L): null
    flag mapping end*/
}
