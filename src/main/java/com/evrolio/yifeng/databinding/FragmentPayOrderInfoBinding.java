/*
 * Ties an order-payment layout of six views to five variables: a cost record, the owning fragment
 * and three HorizontalValue rows. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. The data binding framework later runs executeBindings, which takes and clears
 * the bits under the lock and updates only the views whose masks match. The first text shows what
 * the fragment's getStyleOrderNo returns for the cost's workOrderId, the second shows the cost's
 * license, and the three HorizontalLineMapTextView rows receive their values through setValue.
 * Instances come from the inflate and bind factories, which check the root tag before
 * constructing.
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
 * Binding for R.layout.fragment_pay_order_info. It shows the order number formatted by the fragment
 * and the plate of cost, and hands the three voltage/electricity rows their HorizontalValue.
 */
public class FragmentPayOrderInfoBinding extends ViewDataBinding  {

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds every bound
     * view through its binding tag.
     */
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
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView3;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView4;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView5;
    // variables
    @Nullable
    private com.evrolio.yifeng.entity.netentity.NetOrderCost mCost;
    @Nullable
    private com.evrolio.yifeng.fragment.PayOrderInfoFragment mFragment;
    @Nullable
    private com.evrolio.yifeng.views.HorizontalValue mUpVoltage;
    @Nullable
    private com.evrolio.yifeng.views.HorizontalValue mDownVoltage;
    @Nullable
    private com.evrolio.yifeng.views.HorizontalValue mSupplyElectric;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Finds the six bound views by index, with 0 being the root LinearLayout, and clears each tag
     * once it is located. Passing 0 to super registers no observable fields, which is why
     * onFieldChange returns false. The closing invalidateAll replaces the starting -1 with 0x20,
     * so the first pass binds everything.
     */
    public FragmentPayOrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-refresh bit 0x20, which every mask in executeBindings contains, so
        // the next pass rewrites all five views.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or an invalidate has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, so the caller can tell the variable does not belong
        // to this layout.
        if (9 == variableId) {
            setCost((com.evrolio.yifeng.entity.netentity.NetOrderCost) variable);
        }
        else if (13 == variableId) {
            setFragment((com.evrolio.yifeng.fragment.PayOrderInfoFragment) variable);
        }
        else if (31 == variableId) {
            setUpVoltage((com.evrolio.yifeng.views.HorizontalValue) variable);
        }
        else if (12 == variableId) {
            setDownVoltage((com.evrolio.yifeng.views.HorizontalValue) variable);
        }
        else if (30 == variableId) {
            setSupplyElectric((com.evrolio.yifeng.views.HorizontalValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, which drives both the order-number text and the license text. The voltage
     * rows are left alone on the next pass.
     */
    public void setCost(@Nullable com.evrolio.yifeng.entity.netentity.NetOrderCost Cost) {
        this.mCost = Cost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.entity.netentity.NetOrderCost getCost() {
        return mCost;
    }

    /**
     * Marks bit 0x2, on which only the order-number text depends, because the fragment does the
     * formatting.
     */
    public void setFragment(@Nullable com.evrolio.yifeng.fragment.PayOrderInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.fragment.PayOrderInfoFragment getFragment() {
        return mFragment;
    }

    /**
     * Marks bit 0x4, which the mask 0x24 ties to the first HorizontalLineMapTextView row only.
     */
    public void setUpVoltage(@Nullable com.evrolio.yifeng.views.HorizontalValue UpVoltage) {
        this.mUpVoltage = UpVoltage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.views.HorizontalValue getUpVoltage() {
        return mUpVoltage;
    }

    /**
     * Marks bit 0x8, which the mask 0x28 ties to the second row only.
     */
    public void setDownVoltage(@Nullable com.evrolio.yifeng.views.HorizontalValue DownVoltage) {
        this.mDownVoltage = DownVoltage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.views.HorizontalValue getDownVoltage() {
        return mDownVoltage;
    }

    /**
     * Marks bit 0x10, which the mask 0x30 ties to the third row only.
     */
    public void setSupplyElectric(@Nullable com.evrolio.yifeng.views.HorizontalValue SupplyElectric) {
        this.mSupplyElectric = SupplyElectric;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.views.HorizontalValue getSupplyElectric() {
        return mSupplyElectric;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners are registered, so there is no observable change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the same lock the setters use. A setter that runs
        // during this pass therefore sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cost
        com.evrolio.yifeng.entity.netentity.NetOrderCost cost = mCost;
        // fragment
        com.evrolio.yifeng.fragment.PayOrderInfoFragment fragment = mFragment;
        // upVoltage
        com.evrolio.yifeng.views.HorizontalValue upVoltage = mUpVoltage;
        // downVoltage
        com.evrolio.yifeng.views.HorizontalValue downVoltage = mDownVoltage;
        // supplyElectric
        com.evrolio.yifeng.views.HorizontalValue supplyElectric = mSupplyElectric;
        // cost.workOrderId
        java.lang.String costWorkOrderId = null;
        // fragment.getStyleOrderNo(cost.workOrderId)
        java.lang.String fragmentGetStyleOrderNoCostWorkOrderId = null;
        // cost.license
        java.lang.String costLicense = null;

        // 0x23 is cost (0x1), fragment (0x2) or a full invalidate (0x20).
        if ((dirtyFlags & 0x23L) != 0) {


            // Example: after only setFragment the flags are 0x2, and 0x2 & 0x21 is 0, so the
            // license is not reread and the second text keeps its value. Meanwhile 0x2 & 0x23 is
            // nonzero, so the order number is still recomputed.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (cost != null) {
                        // read cost.license
                        costLicense = cost.getLicense();
                    }
            }

                // workOrderId is read whenever the cost or the fragment changed, since the
                // formatted number needs both. With no cost it stays null, and null is what
                // getStyleOrderNo receives.
                if (cost != null) {
                    // read cost.workOrderId
                    costWorkOrderId = cost.getWorkOrderId();
                }


                // The number is formatted only once a fragment is set.
                if (fragment != null) {
                    // read fragment.getStyleOrderNo(cost.workOrderId)
                    fragmentGetStyleOrderNoCostWorkOrderId = fragment.getStyleOrderNo(costWorkOrderId);
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // This text is written under the same mask 0x23 that computed its value, so it runs
            // for a change to cost, a change to fragment, or a full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fragmentGetStyleOrderNoCostWorkOrderId);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, costLicense);
        }
        // Example: after setUpVoltage alone the flags are 0x4. 0x4 & 0x24 is nonzero, but 0x4 &
        // 0x28 and 0x4 & 0x30 are 0, so only the first row gets setValue, with null if the value
        // was cleared.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView3.setValue(upVoltage);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView4.setValue(downVoltage);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView5.setValue(supplyElectric);
        }
    }

    @NonNull
    public static FragmentPayOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component and lets the four-argument overload do the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching the view to
        // root only when attachToRoot is true.
        return (FragmentPayOrderInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pay_order_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view is detached, then wraps it through bind.
        return bind(inflater.inflate(R.layout.fragment_pay_order_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPayOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayOrderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other tag, null included, throws before a
        // binding is built. Calling equals on the literal keeps a null tag from failing with a
        // NullPointerException.
        if (!"layout/fragment_pay_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayOrderInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cost
        flag 1 (0x2L): fragment
        flag 2 (0x4L): upVoltage
        flag 3 (0x8L): downVoltage
        flag 4 (0x10L): supplyElectric
        flag 5 (0x20L): null
    flag mapping end*/
}
