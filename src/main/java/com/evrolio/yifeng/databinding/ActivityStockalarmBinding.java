/*
 * Binds the alarm activity's layout to an object that holds its single root FrameLayout. A static
 * inflate or bind call checks the root view's tag, builds the binding, maps the view and marks the
 * binding dirty. Later rebinds run executeBindings, which here only clears the dirty flags because
 * the layout binds no values.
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
 * Binding for R.layout.activity_stockalarm: only the root FrameLayout, which holds the alarm
 * screens' fragments. The layout has no variables.
 */
public class ActivityStockalarmBinding extends ViewDataBinding  {

    /**
     * No included layouts and no views picked out by id; the root is reached through its binding
     * tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout stockAlarmFrame;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps one slot, index 0, for the tagged root. Its tag is then cleared so the view no longer
     * carries the layout marker, the binding is stored on the root, and the first pass is
     * requested.
     */
    public ActivityStockalarmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.stockAlarmFrame = (android.widget.FrameLayout) bindings[0];
        this.stockAlarmFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one bit only marks the binding dirty; there is nothing to bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending pass, including the all-ones start value that stands
            // until the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout has no variable, so every id is refused and false tells the caller nothing
        // was set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll takes, so the
            // two cannot interleave; nothing is bound with the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStockalarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStockalarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStockalarmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_stockalarm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStockalarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStockalarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the tag check runs
        // on this path too.
        return bind(inflater.inflate(R.layout.activity_stockalarm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStockalarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStockalarmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry the tag layout/activity_stockalarm_0; any other view
        // is refused with a RuntimeException instead of being mapped.
        if (!"layout/activity_stockalarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStockalarmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
