/*
 * Ties the battery group control screen's layout to its views and sends clicks on its two buttons
 * to a handler object. The constructor maps the inflated view tree into fields and creates two
 * click listeners keyed by source ids 1 and 2. It then marks the binding dirty, so the first
 * executeBindings pass attaches those listeners. The handler is set later through
 * setOnClickBatteryControl or setVariable. It is read only when a click arrives, so a new handler
 * takes effect on the next click without reattaching anything. A dirty-flag word, guarded by the
 * object's own monitor, records what still needs binding.
 */
package com.evrolio.yifeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment;

public class FragmentStockAlarmInfoBatteryGroupInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Entries here are found by resource id at binding indices 3 and 4. The two buttons at
        // indices 1 and 2 are found through their layout tags instead.
        sViewsWithIds.put(R.id.srl_refresh, 3);
        sViewsWithIds.put(R.id.rv_control_battery_group, 4);
    }

    @NonNull
    public final Button btDownControl;
    @NonNull
    public final Button btUpControl;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvControlBatteryGroup;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @Nullable
    private com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnClickBatteryControl mOnClickBatteryControl;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentStockAlarmInfoBatteryGroupInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root RelativeLayout, 1 the up button, 2 the down button, 3 the
        // refresh layout and 4 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btDownControl = (Button) bindings[2];
        // Views found through their layout tag have it cleared once mapped. The id-found list and
        // refresh layout are left untouched.
        this.btDownControl.setTag(null);
        this.btUpControl = (Button) bindings[1];
        this.btUpControl.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvControlBatteryGroup = (RecyclerView) bindings[4];
        this.srlRefresh = (SwipeRefreshLayout) bindings[3];
        // Stores this binding on the root view so DataBindingUtil can look it up later from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // executeBindings attaches listener 2 to the down button and listener 1 to the up button.
        // _internalCallbackOnClick switches on the same two ids.
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x2 and schedules a pass, so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, because a full refresh here means just attaching the listeners, and
            // that is the bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 from the handler setter, counts as pending until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 21 is accepted; any other id changes nothing and returns false. A value
        // of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 21: onClickBatteryControl
        if (21 == variableId) {
            setOnClickBatteryControl((StockAlarmInfoBatteryGroupInfoFragment.OnClickBatteryControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickBatteryControl(@Nullable StockAlarmInfoBatteryGroupInfoFragment.OnClickBatteryControl OnClickBatteryControl) {
        this.mOnClickBatteryControl = OnClickBatteryControl;
        synchronized(this) {
            // Records bit 0x1. executeBindings acts only on 0x2, so the listeners already attached
            // stay in place. Clicks still reach the new handler because each click reads the
            // field.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 21 changed, then schedules a binding pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public StockAlarmInfoBatteryGroupInfoFragment.OnClickBatteryControl getOnClickBatteryControl() {
        return mOnClickBatteryControl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter running at the same time then sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnClickBatteryControl onClickBatteryControl = mOnClickBatteryControl;
        // True after invalidateAll. A pass triggered only by the handler setter (0x1) skips this
        // block and keeps the existing listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btDownControl.setOnClickListener(mCallback2);
            this.btUpControl.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match the constructor's listeners: 2 is the down button, 1 is the up button.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // onClickBatteryControl != null
                boolean onClickBatteryControlJavaLangObjectNull = false;
                // onClickBatteryControl
                com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnClickBatteryControl onClickBatteryControl = mOnClickBatteryControl;



                onClickBatteryControlJavaLangObjectNull = (onClickBatteryControl) != (null);
                // With no handler set, a click on the down button does nothing.
                if (onClickBatteryControlJavaLangObjectNull) {


                    onClickBatteryControl.onDownAllBattery();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // onClickBatteryControl != null
                boolean onClickBatteryControlJavaLangObjectNull = false;
                // onClickBatteryControl
                com.evrolio.yifeng.fragment.StockAlarmInfoBatteryGroupInfoFragment.OnClickBatteryControl onClickBatteryControl = mOnClickBatteryControl;



                onClickBatteryControlJavaLangObjectNull = (onClickBatteryControl) != (null);
                // A null handler makes an up-button click a no-op as well.
                if (onClickBatteryControlJavaLangObjectNull) {


                    onClickBatteryControl.onUpBattery();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentStockAlarmInfoBatteryGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStockAlarmInfoBatteryGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding for it.
        return DataBindingUtil.<FragmentStockAlarmInfoBatteryGroupInfoBinding>inflate(inflater, R.layout.fragment_stock_alarm_info_battery_group_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStockAlarmInfoBatteryGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStockAlarmInfoBatteryGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied. bind then checks the
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_stock_alarm_info_battery_group_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStockAlarmInfoBatteryGroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStockAlarmInfoBatteryGroupInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or with no tag,
        // throws RuntimeException, and the message includes the tag it found.
        if (!"layout/fragment_stock_alarm_info_battery_group_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStockAlarmInfoBatteryGroupInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickBatteryControl
        flag 1 (0x2L): null
    flag mapping end*/
}
