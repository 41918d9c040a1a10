/*
 * Maps one alarm list item layout to six view fields: the root LinearLayout and five text views
 * for type, detail, time, alarm state and handling state. It holds an AlarmInfo variable, set
 * through setAlarmInfo or setVariable. executeBindings neither reads that variable nor writes to
 * any view, so the text views show only what other code sets through the public fields. The
 * dirty-flag word is still kept under the object's lock. hasPendingBindings reports a pass as
 * pending after construction or invalidateAll until that pass runs.
 */
package com.evrolio.yifeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.AlarmInfo;

public class LayoutAlarmItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All five text views are found by resource id. Only the root at index 0 is found through
        // its layout tag, and that tag is cleared after mapping.
        sViewsWithIds.put(R.id.alarm_type, 1);
        sViewsWithIds.put(R.id.alarm_detail, 2);
        sViewsWithIds.put(R.id.alarm_time, 3);
        sViewsWithIds.put(R.id.alarm_state, 4);
        sViewsWithIds.put(R.id.deal_state, 5);
    }

    @NonNull
    public final LinearLayout alarmContentView;
    @NonNull
    public final TextView alarmDetail;
    @NonNull
    public final TextView alarmState;
    @NonNull
    public final TextView alarmTime;
    @NonNull
    public final TextView alarmType;
    @NonNull
    public final TextView dealState;
    // values
    @Nullable
    private AlarmInfo mAlarmInfo;

    public LayoutAlarmItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 the root, then 1 type, 2 detail, 3 time, 4 alarm state and 5 handling
        // state.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.alarmContentView = (LinearLayout) bindings[0];
        this.alarmContentView.setTag(null);
        this.alarmDetail = (TextView) bindings[2];
        this.alarmState = (TextView) bindings[4];
        this.alarmTime = (TextView) bindings[3];
        this.alarmType = (TextView) bindings[1];
        this.dealState = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 and schedules a pass. That pass only clears the word again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted, and anything else returns false. A value that is not an
        // AlarmInfo fails the cast with ClassCastException.
        boolean variableSet = true;
        // 3: alarmInfo
        if (3 == variableId) {
            setAlarmInfo((AlarmInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlarmInfo(@Nullable AlarmInfo AlarmInfo) {
        // Only stores the reference for getAlarmInfo. No dirty bit is set and executeBindings does
        // not read the field, so the views stay as they are.
        this.mAlarmInfo = AlarmInfo;
    }
    @Nullable
    public AlarmInfo getAlarmInfo() {
        return mAlarmInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass. It turns hasPendingBindings false
        // and touches no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item, attaches it to root only when attachToRoot is true,
        // and returns this binding.
        return DataBindingUtil.<LayoutAlarmItemBinding>inflate(inflater, R.layout.layout_alarm_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.layout_alarm_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutAlarmItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAlarmItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag, such as one from another layout, throws
        // RuntimeException, and the message includes the tag it found.
        if (!"layout/layout_alarm_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAlarmItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
