/*
 * Binds the scan-result dialog: a LinearLayout root, a text view that shows the scanned group
 * count, and the cancel, start-scan and confirm views found by id. The count enters through
 * setGroupCount or through setVariable with id 14, which set one dirty bit and request a rebind.
 * executeBindings then builds the sentence from the count and sets it on the text view. A second
 * bit, set by invalidateAll, forces the same work for the first pass.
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
 * Binding for R.layout.dialog_alarm_up_battery. The tagged text view shows how many battery groups
 * the scan found; the three actions are found by id and get their listeners from the dialog.
 */
public class DialogAlarmUpBatteryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel_action, 2);
        sViewsWithIds.put(R.id.tv_start_scan, 3);
        // Slots 2 to 4 follow the two tagged views, the root in slot 0 and the count text in slot
        // 1.
        sViewsWithIds.put(R.id.btn_sure, 4);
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
    @NonNull
    public final android.widget.TextView tvStartScan;
    // variables
    @Nullable
    private int mGroupCount;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogAlarmUpBatteryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots; the two tagged views have their tags cleared after mapping, while the three
        // views found by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[4];
        this.cancelAction = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvStartScan = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here; bit 0x1 is kept for groupCount changes, and both fall
            // under the 0x3 mask in executeBindings.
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
        if (14 == variableId) {
            // The value must be an Integer: a null fails when it is unboxed to int, and any other
            // type fails the cast.
            setGroupCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupCount(int GroupCount) {
        this.mGroupCount = GroupCount;
        synchronized(this) {
            // Marks only the count's bit; bits already pending, such as 0x2 before the first pass,
            // are kept by the OR.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 14 that setVariable accepts, then
        // schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public int getGroupCount() {
        return mGroupCount;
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
        // groupCount
        int groupCount = mGroupCount;
        // ("已扫描到") + (groupCount) + ("组电池")
        java.lang.String javaLangStringGroupCountJavaLangString = null;

        // mGroupCount is an int, so before any setGroupCount call it is 0, and the first pass, run
        // with flags 0x2, builds the sentence with a count of 0.
        if ((dirtyFlags & 0x3L) != 0) {

                // For example, a count of 2 reads 已扫描到2组电池.
                javaLangStringGroupCountJavaLangString = (("已扫描到") + (groupCount)) + ("组电池");
        }
        // The same mask gates setting the text, so a pass with neither bit set leaves the text
        // view untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringGroupCountJavaLangString);
        }
    }

    @NonNull
    public static DialogAlarmUpBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAlarmUpBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAlarmUpBatteryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_alarm_up_battery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAlarmUpBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAlarmUpBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_alarm_up_battery, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAlarmUpBatteryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAlarmUpBatteryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_alarm_up_battery_0 is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/dialog_alarm_up_battery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAlarmUpBatteryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): groupCount
        flag 1 (0x2L): null
    flag mapping end*/
}
