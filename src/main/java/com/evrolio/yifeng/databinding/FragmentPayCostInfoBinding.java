/*
 * Shows the five fees of a NetOrderCost as ¥-prefixed strings on custom row views and sends clicks
 * on two rows to the PayCostInfoFragment variable. setOrderCost and setFragment each set a dirty
 * bit and request a rebind. executeBindings rewrites all five strings whenever the cost bit 0x2 or
 * the full-invalidate bit 0x4 is set, and attaches the two listeners only on 0x4. The fragment is
 * read only inside the click handler, never during binding, so it may be set before or after the
 * cost.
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
 * Binding for R.layout.fragment_pay_cost_info. The five rows show the fees of orderCost with a ¥
 * sign; the rescue-fee and other-fee rows call changeRescueFee and changeOtherFee on the fragment
 * when clicked. Setting orderCost always rebinds, so an edited cost object shows its new values.
 */
public class FragmentPayCostInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through its binding tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.evrolio.yifeng.views.HorizontalLineMapTextView hlOtherFee;
    /**
     * hlRescueFee is slot 3 and hlOtherFee slot 4. The electric and service rows are slots 1 and
     * 2, and the total row is slot 5.
     */
    @NonNull
    public final com.evrolio.yifeng.views.HorizontalLineMapTextView hlRescueFee;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView1;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView2;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView5;
    // variables
    @Nullable
    private com.evrolio.yifeng.fragment.PayCostInfoFragment mFragment;
    /**
     * Read only during binding. onFieldChange observes nothing, so changes inside the object show
     * only after another rebind is requested.
     */
    @Nullable
    private com.evrolio.yifeng.entity.netentity.NetOrderCost mOrderCost;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 2 goes on hlOtherFee and source id 1 (mCallback4) on hlRescueFee, so callback
     * numbers do not follow the row slots.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentPayCostInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hlOtherFee = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[4];
        this.hlOtherFee.setTag(null);
        this.hlRescueFee = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[3];
        this.hlRescueFee.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with 0x4, so the first pass fills every row and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits one above the two variable bits; a full invalidate rewrites the fees and
            // the listeners.
            mDirtyFlags = 0x4L;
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
        // Ids 13 and 25 match the ids passed to notifyPropertyChanged by setFragment and
        // setOrderCost. Other ids return false, and a wrong object type throws ClassCastException.
        if (13 == variableId) {
            setFragment((com.evrolio.yifeng.fragment.PayCostInfoFragment) variable);
        }
        else if (25 == variableId) {
            setOrderCost((com.evrolio.yifeng.entity.netentity.NetOrderCost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.evrolio.yifeng.fragment.PayCostInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1 is never tested in executeBindings. Setting the fragment only schedules a pass
            // that writes nothing, and later clicks use the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.fragment.PayCostInfoFragment getFragment() {
        return mFragment;
    }

    public void setOrderCost(@Nullable com.evrolio.yifeng.entity.netentity.NetOrderCost OrderCost) {
        this.mOrderCost = OrderCost;
        synchronized(this) {
            // 0x2 alone rewrites all five rows and leaves the listeners as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.entity.netentity.NetOrderCost getOrderCost() {
        return mOrderCost;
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
        // orderCost
        com.evrolio.yifeng.entity.netentity.NetOrderCost orderCost = mOrderCost;
        // These 0f defaults remain when orderCost is null.
        float orderCostElectricFee = 0f;
        float orderCostServiceFee = 0f;
        float orderCostRescueFee = 0f;
        float orderCostOtherFee = 0f;
        float orderCostTotalFee = 0f;
        // ("¥") + (orderCost.xxxFee)
        java.lang.String javaLangStringOrderCostElectricFee = null;
        java.lang.String javaLangStringOrderCostServiceFee = null;
        java.lang.String javaLangStringOrderCostRescueFee = null;
        java.lang.String javaLangStringOrderCostOtherFee = null;
        java.lang.String javaLangStringOrderCostTotalFee = null;

        // 0x6 is orderCost (0x2) or a full invalidate (0x4). With no cost every fee reads 0.0.
        if ((dirtyFlags & 0x6L) != 0) {



                // The total comes straight from getTotalFee; it is not summed from the other four
                // fees here.
                if (orderCost != null) {
                    orderCostElectricFee = orderCost.getElectricFee();
                    orderCostServiceFee = orderCost.getServiceFee();
                    orderCostRescueFee = orderCost.getRescueFee();
                    orderCostOtherFee = orderCost.getOtherFee();
                    orderCostTotalFee = orderCost.getTotalFee();
                }


                // For example, an electric fee of 12.5 reads ¥12.5.
                javaLangStringOrderCostElectricFee = ("¥") + (orderCostElectricFee);
                // Concatenation formats the float with Float.toString. A whole fee of 30 reads
                // ¥30.0, and a fee of 10,000,000 or more switches to exponent form, for example
                // ¥1.0E7.
                javaLangStringOrderCostServiceFee = ("¥") + (orderCostServiceFee);
                javaLangStringOrderCostRescueFee = ("¥") + (orderCostRescueFee);
                javaLangStringOrderCostOtherFee = ("¥") + (orderCostOtherFee);
                javaLangStringOrderCostTotalFee = ("¥") + (orderCostTotalFee);
        }
        // Same mask as above, so all five rows are rewritten together even when only one fee
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.hlOtherFee.setValueStr(javaLangStringOrderCostOtherFee);
            this.hlRescueFee.setValueStr(javaLangStringOrderCostRescueFee);
            this.mboundView1.setValueStr(javaLangStringOrderCostElectricFee);
            this.mboundView2.setValueStr(javaLangStringOrderCostServiceFee);
            this.mboundView5.setValueStr(javaLangStringOrderCostTotalFee);
        }
        // Listeners are attached only on a full invalidate; the callbacks read the fragment when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.hlOtherFee.setOnClickListener(mCallback5);
            this.hlRescueFee.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the rescue-fee row and source 2 the other-fee row; any other id falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.evrolio.yifeng.fragment.PayCostInfoFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment makes the rescue-fee click do nothing.
                if (fragmentJavaLangObjectNull) {


                    fragment.changeRescueFee();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.evrolio.yifeng.fragment.PayCostInfoFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment makes the other-fee click do nothing.
                if (fragmentJavaLangObjectNull) {


                    fragment.changeOtherFee();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentPayCostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayCostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attachToRoot flag through DataBindingUtil, then casts
        // the result to this class.
        return (FragmentPayCostInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pay_cost_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayCostInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayCostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_pay_cost_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPayCostInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayCostInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, a null tag included, throws here before any row is cast.
        if (!"layout/fragment_pay_cost_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayCostInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): orderCost
        flag 2 (0x4L): null
    flag mapping end*/
}
