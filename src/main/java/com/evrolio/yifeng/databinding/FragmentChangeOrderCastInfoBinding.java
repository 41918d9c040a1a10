/*
 * Gives typed access to the views of one layout: a RelativeLayout, two TextViews, an ImageView and
 * an EditText. Each is found by id and exposed as a public final field for the owning code to wire
 * up itself. The layout has no variables and no bound expressions, so only the dirty-flag
 * bookkeeping of ViewDataBinding remains. The constructor sets bit 0x1, and executeBindings clears
 * it without touching any view. Instances come from inflate or bind, which check the root's layout
 * tag before the six views are mapped.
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

public class FragmentChangeOrderCastInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 5 of the mapBindings array; slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.activity_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.im_finish_fragment, 3);
        sViewsWithIds.put(R.id.et_order_cast_change_value, 4);
        sViewsWithIds.put(R.id.tv_save_order_cast, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout activityTitle;
    @NonNull
    public final android.widget.EditText etOrderCastChangeValue;
    @NonNull
    public final android.widget.ImageView imFinishFragment;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSaveOrderCast;
    @NonNull
    public final android.widget.TextView tvTitle;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentChangeOrderCastInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityTitle = (android.widget.RelativeLayout) bindings[1];
        this.etOrderCastChangeValue = (android.widget.EditText) bindings[4];
        this.imFinishFragment = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the five id-mapped views are left as inflated.
        this.mboundView0.setTag(null);
        this.tvSaveOrderCast = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this layout has, so setting it marks the whole binding as
            // pending.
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
            dirtyFlags = mDirtyFlags;
            // With nothing bound, the pass only zeroes the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }

    }
    @NonNull
    public static FragmentChangeOrderCastInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeOrderCastInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChangeOrderCastInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_change_order_cast_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChangeOrderCastInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeOrderCastInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_change_order_cast_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentChangeOrderCastInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeOrderCastInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException that quotes the tag it found.
        if (!"layout/fragment_change_order_cast_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangeOrderCastInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
