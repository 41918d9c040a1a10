/*
 * Holds direct references to the views of a list screen: a SwipeRefreshLayout around a
 * RecyclerView, plus a LinearLayout with an image and a text for the empty state. No variables are
 * bound, so the binding passes only clear the dirty flags, and callers work with the public view
 * fields themselves. The inflate and bind factories check the root tag before constructing.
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
 * Binding for R.layout.fragment_recylerview_list: a refreshable list and the view shown when it has
 * no data, all found by id.
 */
public class FragmentRecylerviewListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, found by
     * its binding tag, and slots 1 to 5 follow the puts below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshView, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.layout_no_data_view, 3);
        sViewsWithIds.put(R.id.im_no_data_image, 4);
        sViewsWithIds.put(R.id.tv_no_data_text, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView imNoDataImage;
    @NonNull
    public final android.widget.LinearLayout layoutNoDataView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshView;
    @NonNull
    public final android.widget.TextView tvNoDataText;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Only the root FrameLayout has its tag cleared, since the other five views are located by id
     * rather than by tag. Passing 0 to super registers no observable fields.
     */
    public FragmentRecylerviewListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imNoDataImage = (android.widget.ImageView) bindings[4];
        this.layoutNoDataView = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refreshView = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.tvNoDataText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full refresh. With no views bound, it only makes
            // hasPendingBindings true until the next pass.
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
        // This layout declares no variables, so every id is rejected and false is returned.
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
        // Nothing is bound, so the pass just takes and clears the flags under the lock, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRecylerviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecylerviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding, attaching the view to root only when attachToRoot is
        // true.
        return (FragmentRecylerviewListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_recylerview_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecylerviewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecylerviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, and hands it to bind.
        return bind(inflater.inflate(R.layout.fragment_recylerview_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRecylerviewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecylerviewListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this exact string, null included, throws instead of building a
        // binding.
        if (!"layout/fragment_recylerview_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecylerviewListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
