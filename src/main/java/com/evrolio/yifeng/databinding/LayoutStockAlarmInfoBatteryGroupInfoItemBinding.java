/*
 * Keeps a battery group number and a click listener for one row, marks each change with a bit in
 * mDirtyFlags, and applies pending bits in executeBindings on a pass that requestRebind schedules.
 * The constructor maps the two views, builds one click and one long-click callback around this
 * binding, and calls invalidateAll so the first pass both attaches the callbacks and writes the
 * text. Only the text depends on a data bit. The callbacks read mGroupNO and mItemClick when the
 * row is touched, so a listener change needs no view update. Instances come from the static
 * inflate and bind methods, which check the layout tag before constructing.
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
 * Binding for R.layout.layout_stock_alarm_info_battery_group_info_item, one battery-group row. It shows
 * the group number; a click and a long click on the row pass that number to itemClick, and the long
 * click is consumed only when itemClick says so.
 */
public class LayoutStockAlarmInfoBatteryGroupInfoItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills just the two tagged
     * slots: the root LinearLayout at 0 and the TextView at 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows groupNO, and is written only in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private java.lang.String mGroupNO;
    /**
     * May be null. Both callbacks check it at touch time, and a null value makes a touch do
     * nothing.
     */
    @Nullable
    private com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnBatteryGroupClickLinstener mItemClick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Created once in the constructor with source id 2 and then reused. It is attached to the root
     * only on a pass that carries bit 0x4.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback19;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * bind checks the root's tag before calling here. Every step below runs before the first bind
     * pass, which invalidateAll only schedules.
     */
    public LayoutStockAlarmInfoBatteryGroupInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views through their layout tags. Clearing the root's tag
        // afterwards makes a later bind on the same view fail its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback19 = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        // Sets 0x4 so the first pass attaches both listeners and writes the text even if no
        // variable was set, in which case groupNO is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x4 alone already selects both branches of
            // executeBindings; the text mask 0x5 includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x2 from setItemClick counts here even though no branch tests it. It stays
            // pending until the next executeBindings clears all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 and 18 are the ids the setters pass to notifyPropertyChanged. A value of the wrong
        // type for either id throws ClassCastException at the cast.
        if (15 == variableId) {
            setGroupNO((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setItemClick((com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnBatteryGroupClickLinstener) variable);
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupNO(@Nullable java.lang.String GroupNO) {
        // For example, setGroupNO("2") ORs in 0x1, so the next pass runs only the text branch and
        // the listeners stay as attached.
        this.mGroupNO = GroupNO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getGroupNO() {
        return mGroupNO;
    }

    public void setItemClick(@Nullable com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnBatteryGroupClickLinstener ItemClick) {
        // Raises 0x2, which executeBindings never tests. The new listener works from the next
        // touch because the callbacks read mItemClick then.
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnBatteryGroupClickLinstener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // groupNO
        java.lang.String groupNO = mGroupNO;

        // Listeners are attached only on a full invalidate; the callbacks read groupNO and
        // itemClick when the row is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
            this.mboundView0.setOnLongClickListener(mCallback19);
        }
        // For example, after setGroupNO alone the flags are 0x1: 0x1 & 0x4 is 0, so the listeners
        // are untouched, while 0x1 & 0x5 is nonzero, so the text is written.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupNO);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnBatteryGroupClickLinstener itemClick = mItemClick;
        // groupNO
        java.lang.String groupNO = mGroupNO;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // Reads the live fields, so the number passed is the last one set even if no pass has
        // shown it yet. sourceId and the view are unused.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {



            itemClick.onBatteryGroupClickListener(groupNO);
        }
    }
    /**
     * Returns whatever onBatteryGroupLongClickListener returns. False lets Android treat the
     * release as an ordinary click, so the click callback then runs too.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnBatteryGroupClickLinstener itemClick = mItemClick;
        // groupNO
        java.lang.String groupNO = mGroupNO;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick.onBatteryGroupLongClickListener(groupNO)
        boolean itemClickOnBatteryGroupLongClickListenerGroupNO = false;



        itemClickJavaLangObjectNull = (itemClick) != (null);
        // With no itemClick the long click is not consumed.
        if (itemClickJavaLangObjectNull) {



            itemClickOnBatteryGroupLongClickListenerGroupNO = itemClick.onBatteryGroupLongClickListener(groupNO);
        }
        return itemClickOnBatteryGroupLongClickListenerGroupNO;
    }

    @NonNull
    public static LayoutStockAlarmInfoBatteryGroupInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStockAlarmInfoBatteryGroupInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id makes DataBindingUtil create this binding class, so the cast matches.
        return (LayoutStockAlarmInfoBatteryGroupInfoItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_stock_alarm_info_battery_group_info_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutStockAlarmInfoBatteryGroupInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStockAlarmInfoBatteryGroupInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the row is not attached, and its root gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.layout_stock_alarm_info_battery_group_info_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutStockAlarmInfoBatteryGroupInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStockAlarmInfoBatteryGroupInfoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. The constructor clears it, so
        // binding the same view twice throws.
        if (!"layout/layout_stock_alarm_info_battery_group_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutStockAlarmInfoBatteryGroupInfoItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): groupNO
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
