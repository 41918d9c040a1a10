/*
 * Holds typed references to the alarm list screen's back button, pull-to-refresh container and
 * RecyclerView, each found by view id, plus the root layout. The class declares no variables, so
 * setVariable always returns false and executeBindings only clears the single dirty flag. The
 * fragment that owns the binding fills the list and handles refresh through the public fields.
 * Instances come from the static inflate and bind methods, which need this layout's root tag.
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
 * Binding for R.layout.fragment_alarmslist: the back button, the pull-to-refresh container and the
 * alarm list, all found by id.
 */
public class FragmentAlarmslistBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id is mapped to its array slot: fragment_back 1, refresh_layout 2,
        // alarms_list_view 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_back, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.alarms_list_view, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView alarmsListView;
    @NonNull
    public final android.widget.ImageView fragmentBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentAlarmslistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not in declaration order; the list comes from slot 3 even
        // though it is declared first.
        this.alarmsListView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.fragmentBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Replaces the initial -1 with just 0x1; the pass this schedules writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and serves only to report a pending pass.
            mDirtyFlags = 0x1L;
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
        // Every id is rejected, because the layout binds no variables.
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
        // Taking and clearing the flags is the whole pass; no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAlarmslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlarmslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attachToRoot flag through DataBindingUtil, then casts
        // the result to this class.
        return (FragmentAlarmslistBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_alarmslist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAlarmslistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlarmslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_alarmslist, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAlarmslistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlarmslistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here.
        if (!"layout/fragment_alarmslist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlarmslistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
