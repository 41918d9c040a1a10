/*
 * Binds the order-detail screen to an order, a car-control object and its listener, the hosting
 * activity and a request code. The constructor finds the views in the inflated tree and wraps five
 * click callbacks, each with a source id. It then sets the full-refresh bit, so the first binding
 * pass attaches the listeners and sets the alarm panel's visibility. Each setter stores its value,
 * ORs a bit into mDirtyFlags under the object lock and requests a rebind; executeBindings later
 * reads and clears those bits. Clicks arrive in _internalCallbackOnClick, which reads the current
 * variables at click time and acts according to the source id.
 */
package com.evrolio.yifeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;

/**
 * Implementing the callback listener interface lets one dispatch method, _internalCallbackOnClick,
 * serve all five wrapped click listeners.
 */
public class ActivityOrderDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in slots 7 to
        // 13 of the bindings array; slots 0 to 6 hold the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderInfo, 7);
        sViewsWithIds.put(R.id.imageArrow, 8);
        sViewsWithIds.put(R.id.carRealInfo, 9);
        sViewsWithIds.put(R.id.tv_alarm_title, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.tv_alarm_info, 12);
        sViewsWithIds.put(R.id.ll_user_guide, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout carRealInfo;
    @NonNull
    public final android.support.constraint.ConstraintLayout clAlarm;
    @NonNull
    public final android.widget.ImageView imCloseDoor;
    @NonNull
    public final android.widget.ImageView imOpenDoor;
    @NonNull
    public final android.widget.ImageView imageArrow;
    @NonNull
    public final android.widget.LinearLayout llUserGuide;
    /**
     * The root layout has no id, so it is reachable only through this private field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.FrameLayout orderInfo;
    @NonNull
    public final android.widget.RelativeLayout orderScan;
    @NonNull
    public final android.widget.TextView tvAlarmInfo;
    @NonNull
    public final android.widget.TextView tvAlarmTitle;
    @NonNull
    public final android.widget.TextView tvFinishOrder;
    @NonNull
    public final android.view.View viewLine;
    // variables
    @Nullable
    private java.lang.Integer mRequestCode;
    /**
     * Variable fields are read in two places: in executeBindings when their dirty bit is set, and
     * directly in the click handlers at the moment of the click.
     */
    @Nullable
    private com.evrolio.yifeng.business.CarControlBusiness mCarControl;
    @Nullable
    private java.lang.String mBmsIds;
    @Nullable
    private com.evrolio.yifeng.battery.service.BatteryService mBatteryService;
    @Nullable
    private com.evrolio.yifeng.entity.netentity.NetOrder mNetOrder;
    @Nullable
    private com.evrolio.yifeng.business.CarControlBusiness.CarControlListener mCarControlListener;
    @Nullable
    private com.evrolio.yifeng.activity.OrderDetailActivity mOrderDetailActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each callback field wraps this binding with a source id: mCallback8 → 1, mCallback9 → 2,
     * mCallback10 → 3, mCallback11 → 4, mCallback12 → 5. That id picks the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * A super argument of 0 means no observable fields are tracked, which matches the empty
     * onFieldChange. mapBindings walks the root and fills 14 slots, and each slot is then cast to
     * the view type this layout places there.
     */
    public ActivityOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.carRealInfo = (android.widget.FrameLayout) bindings[9];
        this.clAlarm = (android.support.constraint.ConstraintLayout) bindings[3];
        // Views found through their binding tag have that tag cleared after lookup; id-only views
        // such as carRealInfo keep their tags.
        this.clAlarm.setTag(null);
        this.imCloseDoor = (android.widget.ImageView) bindings[6];
        this.imCloseDoor.setTag(null);
        this.imOpenDoor = (android.widget.ImageView) bindings[4];
        this.imOpenDoor.setTag(null);
        this.imageArrow = (android.widget.ImageView) bindings[8];
        this.llUserGuide = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.orderInfo = (android.widget.FrameLayout) bindings[7];
        this.orderScan = (android.widget.RelativeLayout) bindings[2];
        this.orderScan.setTag(null);
        this.tvAlarmInfo = (android.widget.TextView) bindings[12];
        this.tvAlarmTitle = (android.widget.TextView) bindings[10];
        this.tvFinishOrder = (android.widget.TextView) bindings[5];
        this.tvFinishOrder.setTag(null);
        this.viewLine = (android.view.View) bindings[11];
        // Links this binding to the root view, so DataBindingUtil.getBinding can later return it
        // from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the full-refresh bit only after the callback fields exist, because the binding pass
        // it triggers attaches those fields as listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. Because 0x80 falls inside the 0x90 mask, a
     * full invalidate also recomputes alarm visibility. With no order set, isGroupAlarm stays 0
     * and the panel is hidden.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true for any non-zero flag. That includes the all-ones starting value, before the
     * first binding pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. Passing the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setRequestCode((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setCarControl((com.evrolio.yifeng.business.CarControlBusiness) variable);
        }
        else if (5 == variableId) {
            setBmsIds((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setBatteryService((com.evrolio.yifeng.battery.service.BatteryService) variable);
        }
        else if (20 == variableId) {
            setNetOrder((com.evrolio.yifeng.entity.netentity.NetOrder) variable);
        }
        else if (7 == variableId) {
            setCarControlListener((com.evrolio.yifeng.business.CarControlBusiness.CarControlListener) variable);
        }
        else if (26 == variableId) {
            setOrderDetailActivity((com.evrolio.yifeng.activity.OrderDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 drives nothing in executeBindings. The request code matters only when source id 2 is
     * clicked, and it is read at that moment.
     */
    public void setRequestCode(@Nullable java.lang.Integer RequestCode) {
        this.mRequestCode = RequestCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getRequestCode() {
        return mRequestCode;
    }

    /**
     * Bit 0x2 drives nothing in executeBindings. The car-control object is used only by the door
     * clicks (source ids 3 and 5).
     */
    public void setCarControl(@Nullable com.evrolio.yifeng.business.CarControlBusiness CarControl) {
        this.mCarControl = CarControl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.business.CarControlBusiness getCarControl() {
        return mCarControl;
    }

    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and nothing else in this class reads mBmsIds.
     */
    public void setBmsIds(@Nullable java.lang.String BmsIds) {
        this.mBmsIds = BmsIds;
    }
    @Nullable
    public java.lang.String getBmsIds() {
        return mBmsIds;
    }

    /**
     * Like setBmsIds, this only stores the value, with no dirty bit, notification or rebind.
     */
    public void setBatteryService(@Nullable com.evrolio.yifeng.battery.service.BatteryService BatteryService) {
        this.mBatteryService = BatteryService;
    }
    @Nullable
    public com.evrolio.yifeng.battery.service.BatteryService getBatteryService() {
        return mBatteryService;
    }

    /**
     * Bit 0x10 is part of the 0x90 mask, so a new order, or null, recomputes the alarm panel's
     * visibility on the next pass.
     */
    public void setNetOrder(@Nullable com.evrolio.yifeng.entity.netentity.NetOrder NetOrder) {
        this.mNetOrder = NetOrder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.entity.netentity.NetOrder getNetOrder() {
        return mNetOrder;
    }

    /**
     * Bit 0x20 drives nothing in executeBindings. The listener is read only when a door icon is
     * clicked.
     */
    public void setCarControlListener(@Nullable com.evrolio.yifeng.business.CarControlBusiness.CarControlListener CarControlListener) {
        this.mCarControlListener = CarControlListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.business.CarControlBusiness.CarControlListener getCarControlListener() {
        return mCarControlListener;
    }

    /**
     * Bit 0x40 drives nothing in executeBindings. The activity is read only by click source ids 1,
     * 2 and 4.
     */
    public void setOrderDetailActivity(@Nullable com.evrolio.yifeng.activity.OrderDetailActivity OrderDetailActivity) {
        this.mOrderDetailActivity = OrderDetailActivity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.activity.OrderDetailActivity getOrderDetailActivity() {
        return mOrderDetailActivity;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies the flags and clears them inside one lock. A setter that runs during this pass
     * therefore sets fresh bits and schedules another pass, and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer requestCode = mRequestCode;
        com.evrolio.yifeng.business.CarControlBusiness carControl = mCarControl;
        com.evrolio.yifeng.entity.netentity.NetOrder netOrder = mNetOrder;
        com.evrolio.yifeng.business.CarControlBusiness.CarControlListener carControlListener = mCarControlListener;
        com.evrolio.yifeng.activity.OrderDetailActivity orderDetailActivity = mOrderDetailActivity;
        boolean netOrderIsGroupAlarmInt0 = false;
        int netOrderIsGroupAlarmInt0ViewGONEViewVISIBLE = 0;
        int netOrderIsGroupAlarm = 0;

        // Runs when the order changed (0x10) or on a full refresh (0x80). A null order leaves
        // isGroupAlarm at 0. For example, isGroupAlarm 1 makes the comparison false and the panel
        // VISIBLE, while 0 or a null order gives GONE.
        if ((dirtyFlags & 0x90L) != 0) {



                if (netOrder != null) {
                    // read netOrder.isGroupAlarm
                    netOrderIsGroupAlarm = netOrder.getIsGroupAlarm();
                }


                // read netOrder.isGroupAlarm == 0
                netOrderIsGroupAlarmInt0 = (netOrderIsGroupAlarm) == (0);
            if((dirtyFlags & 0x90L) != 0) {
                if(netOrderIsGroupAlarmInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read netOrder.isGroupAlarm == 0 ? View.GONE : View.VISIBLE
                netOrderIsGroupAlarmInt0ViewGONEViewVISIBLE = ((netOrderIsGroupAlarmInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Applied under the same 0x90 mask as the computation, so the visibility is never set
            // from a value that was not recomputed in this pass.
            this.clAlarm.setVisibility(netOrderIsGroupAlarmInt0ViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full refresh, because the callback objects are final
        // and never change. Since the callbacks read variables at click time, variable changes
        // need no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imCloseDoor.setOnClickListener(mCallback12);
            this.imOpenDoor.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback8);
            this.orderScan.setOnClickListener(mCallback9);
            this.tvFinishOrder.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies the fields into locals first, so a setter on another thread cannot
        // swap a value between the null check and its use.
        switch(sourceId) {
            // The top image finishes the activity. If no activity is set, the click does nothing.
            case 1: {
                // localize variables for thread safety
                // orderDetailActivity
                com.evrolio.yifeng.activity.OrderDetailActivity orderDetailActivity = mOrderDetailActivity;
                // orderDetailActivity != null
                boolean orderDetailActivityJavaLangObjectNull = false;



                orderDetailActivityJavaLangObjectNull = (orderDetailActivity) != (null);
                if (orderDetailActivityJavaLangObjectNull) {
                    orderDetailActivity.finish();
                }
                break;
            }
            // The order-scan area passes the activity, order and request code as they stand to
            // ActivityIntent.startBmsConfigActivity. Nulls are not checked in this branch.
            case 2: {
                // localize variables for thread safety
                // orderDetailActivity
                com.evrolio.yifeng.activity.OrderDetailActivity orderDetailActivity = mOrderDetailActivity;
                // netOrder
                com.evrolio.yifeng.entity.netentity.NetOrder netOrder = mNetOrder;
                // requestCode
                java.lang.Integer requestCode = mRequestCode;



                // callback binding used 3 fields [orderDetailActivity:mOrderDetailActivity, requestCode:mRequestCode, netOrder:mNetOrder]
                com.evrolio.yifeng.activity.ActivityIntent.startBmsConfigActivity(orderDetailActivity, netOrder, requestCode);
                break;
            }
            // The open-door icon acts only when both the car-control object and the order are
            // non-null. It passes the order id and VIN; the listener is passed even if it is null.
            case 3: {
                // localize variables for thread safety
                // carControl
                com.evrolio.yifeng.business.CarControlBusiness carControl = mCarControl;
                // netOrder
                com.evrolio.yifeng.entity.netentity.NetOrder netOrder = mNetOrder;
                // carControlListener
                com.evrolio.yifeng.business.CarControlBusiness.CarControlListener carControlListener = mCarControlListener;
                // carControl != null
                boolean carControlJavaLangObjectNull = false;



                carControlJavaLangObjectNull = (carControl) != (null);
                if (carControlJavaLangObjectNull) {
                    // netOrder != null
                    boolean netOrderJavaLangObjectNull = false;

                    netOrderJavaLangObjectNull = (netOrder) != (null);
                    if (netOrderJavaLangObjectNull) {
                        // netOrder.getId()
                        java.lang.String netOrderId = netOrder.getId();
                        // netOrder.getVehicleVin()
                        java.lang.String netOrderVehicleVin = netOrder.getVehicleVin();



                        // callback binding used 3 fields [carControl:mCarControl, netOrder:mNetOrder, carControlListener:mCarControlListener]
                        carControl.openCarDoor(netOrderId, netOrderVehicleVin, carControlListener);
                    }
                }
                break;
            }
            // The finish-order text asks the activity to show its finish dialog. If no activity is
            // set, the click does nothing.
            case 4: {
                // localize variables for thread safety
                // orderDetailActivity
                com.evrolio.yifeng.activity.OrderDetailActivity orderDetailActivity = mOrderDetailActivity;
                // orderDetailActivity != null
                boolean orderDetailActivityJavaLangObjectNull = false;



                orderDetailActivityJavaLangObjectNull = (orderDetailActivity) != (null);
                if (orderDetailActivityJavaLangObjectNull) {
                    orderDetailActivity.showFinishDialog();
                }
                break;
            }
            // The close-door icon has the same null checks and arguments as the open-door branch,
            // but calls closeCarDoor.
            case 5: {
                // localize variables for thread safety
                // carControl
                com.evrolio.yifeng.business.CarControlBusiness carControl = mCarControl;
                // netOrder
                com.evrolio.yifeng.entity.netentity.NetOrder netOrder = mNetOrder;
                // carControlListener
                com.evrolio.yifeng.business.CarControlBusiness.CarControlListener carControlListener = mCarControlListener;
                // carControl != null
                boolean carControlJavaLangObjectNull = false;



                carControlJavaLangObjectNull = (carControl) != (null);
                if (carControlJavaLangObjectNull) {
                    // netOrder != null
                    boolean netOrderJavaLangObjectNull = false;

                    netOrderJavaLangObjectNull = (netOrder) != (null);
                    if (netOrderJavaLangObjectNull) {
                        // netOrder.getId()
                        java.lang.String netOrderId = netOrder.getId();
                        // netOrder.getVehicleVin()
                        java.lang.String netOrderVehicleVin = netOrder.getVehicleVin();



                        // callback binding used 3 fields [carControl:mCarControl, netOrder:mNetOrder, carControlListener:mCarControlListener]
                        carControl.closeCarDoor(netOrderId, netOrderVehicleVin, carControlListener);
                    }
                }
                break;
            }
        }
    }

    /**
     * Uses the application-wide default binding component.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding through its registered
        // mapping. The layout can then be attached to root or only sized against it.
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's binding tag. A view from another layout, or one whose tag
     * was changed, makes this throw a RuntimeException before any binding is built.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
