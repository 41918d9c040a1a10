/*
 * Binds a dialog layout made of a root LinearLayout and two TextViews, turning a tap on either
 * TextView into a call on one menu-click listener, with code 1 or 2. Building the binding through
 * inflate or bind maps the three views and creates two OnClickListener callbacks tagged 1 and 2.
 * It then marks everything dirty so the first executeBindings pass attaches those callbacks. The
 * listener can be set or swapped at any time through setDialogMenueClick. Clicks read the field
 * when they happen, so a new listener takes effect without another rebind. Dirty state lives in
 * mDirtyFlags, guarded by the binding's own lock.
 */
package com.evrolio.yifeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;

public class DialogScanBatteryNotOneGroupBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog.DialogMenueClickListener mDialogMenueClick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogScanBatteryNotOneGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and returns the three tagged views by index; no view
        // is found by id, because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on each bound view removes the binding marker left from inflation;
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        // Starting with only the 0x2 bit set means the first pass attaches both click listeners
        // even if no listener variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the catch-all bit; assigning it drops any pending 0x1 bit, and
            // executeBindings tests only 0x2 anyway.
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
        // Variable id 11 is the only one this layout accepts; any other id returns false, so the
        // caller learns the value was not applied.
        if (11 == variableId) {
            setDialogMenueClick((com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog.DialogMenueClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogMenueClick(@Nullable com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog.DialogMenueClickListener DialogMenueClick) {
        this.mDialogMenueClick = DialogMenueClick;
        synchronized(this) {
            // executeBindings takes no action on this bit alone, because the click path reads
            // mDialogMenueClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog.DialogMenueClickListener getDialogMenueClick() {
        return mDialogMenueClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setter on another thread set new
            // bits for a later pass without losing them in the middle of this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialogMenueClick
        com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog.DialogMenueClickListener dialogMenueClick = mDialogMenueClick;

        // Listeners are attached only on a full invalidation (0x2), that is after construction or
        // invalidateAll, and not when only the listener variable changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialogMenueClick != null
                boolean dialogMenueClickJavaLangObjectNull = false;
                // dialogMenueClick
                com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog.DialogMenueClickListener dialogMenueClick = mDialogMenueClick;


                dialogMenueClickJavaLangObjectNull = (dialogMenueClick) != (null);
                if (dialogMenueClickJavaLangObjectNull) {
                    // A tap on the first TextView passes 1; when no listener is set, the tap is
                    // dropped without any effect.
                    dialogMenueClick.onMenuClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialogMenueClick
                com.evrolio.yifeng.views.dialog.BmsIdsNotOneGroupDialog.DialogMenueClickListener dialogMenueClick = mDialogMenueClick;
                // dialogMenueClick != null
                boolean dialogMenueClickJavaLangObjectNull = false;


                dialogMenueClickJavaLangObjectNull = (dialogMenueClick) != (null);
                if (dialogMenueClickJavaLangObjectNull) {
                    // A tap on the second TextView passes 2, again only when a listener is
                    // present.
                    dialogMenueClick.onMenuClick(2);
                }
                break;
            }
        }
    }
    @NonNull
    public static DialogScanBatteryNotOneGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogScanBatteryNotOneGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogScanBatteryNotOneGroupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_scan_battery_not_one_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogScanBatteryNotOneGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogScanBatteryNotOneGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_scan_battery_not_one_group, null, false), bindingComponent);
    }
    @NonNull
    public static DialogScanBatteryNotOneGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogScanBatteryNotOneGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other view fails at once
        // with a RuntimeException that quotes the tag it found.
        if (!"layout/dialog_scan_battery_not_one_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogScanBatteryNotOneGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialogMenueClick
        flag 1 (0x2L): null
    flag mapping end*/
}
