/*
 * Binds the order detail layout. Four text views show fields of the NetOrder variable, a fifth
 * shows onlineInfo, and a sixth view carries a click listener that asks the OrderBusniess variable
 * to cancel the order. Each setter records its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then rewrites only the texts whose bits are set, or all of them when the
 * full-invalidate bit 0x10 is set. orderBusiness and iCancelControl never change a view; they are
 * read only when the click arrives, so they can be set in any order before the user taps.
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
 * Binding for R.layout.fragment_order_detail. It shows the order's plate, car type, station and car
 * address plus the online text, and sends the cancel click to orderBusiness.cancelWorkOrder with the
 * order id and iCancelControl, both read at click time.
 */
public class FragmentOrderDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through its binding tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 6 hold, in slot order, hphm, vehicletypename, onlineInfo, stationname,
     * caraddress, and the view that receives the click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.evrolio.yifeng.entity.netentity.NetOrder mOrder;
    @Nullable
    private java.lang.String mOnlineInfo;
    /**
     * Read only inside the click handler, never during binding.
     */
    @Nullable
    private com.evrolio.yifeng.business.OrderBusniess mOrderBusiness;
    @Nullable
    private com.evrolio.yifeng.controller.ICancelWorkOrder mICancelControl;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six views at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with 0x10 and schedules the first full pass, which fills every
        // text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits one above the four variable bits, and every branch of executeBindings
            // tests it.
            mDirtyFlags = 0x10L;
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
        // Ids 23, 22, 24 and 16 match the ids the four setters pass to notifyPropertyChanged. An
        // object of the wrong type under a known id throws ClassCastException from the cast.
        if (23 == variableId) {
            setOrder((com.evrolio.yifeng.entity.netentity.NetOrder) variable);
        }
        else if (22 == variableId) {
            setOnlineInfo((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setOrderBusiness((com.evrolio.yifeng.business.OrderBusniess) variable);
        }
        else if (16 == variableId) {
            setICancelControl((com.evrolio.yifeng.controller.ICancelWorkOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.evrolio.yifeng.entity.netentity.NetOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x1 drives the four order texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.entity.netentity.NetOrder getOrder() {
        return mOrder;
    }

    public void setOnlineInfo(@Nullable java.lang.String OnlineInfo) {
        this.mOnlineInfo = OnlineInfo;
        synchronized(this) {
            // 0x2 drives only mboundView3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getOnlineInfo() {
        return mOnlineInfo;
    }

    public void setOrderBusiness(@Nullable com.evrolio.yifeng.business.OrderBusniess OrderBusiness) {
        this.mOrderBusiness = OrderBusiness;
        synchronized(this) {
            // 0x4 is never tested in executeBindings, so this pass writes nothing new; the next
            // click uses the value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.business.OrderBusniess getOrderBusiness() {
        return mOrderBusiness;
    }

    public void setICancelControl(@Nullable com.evrolio.yifeng.controller.ICancelWorkOrder ICancelControl) {
        this.mICancelControl = ICancelControl;
        synchronized(this) {
            // Like 0x4, 0x8 only triggers a pass that changes no view; the click reads the current
            // value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.controller.ICancelWorkOrder getICancelControl() {
        return mICancelControl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setter racing with this pass sets
        // new bits and queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // order
        com.evrolio.yifeng.entity.netentity.NetOrder order = mOrder;
        // onlineInfo
        java.lang.String onlineInfo = mOnlineInfo;
        // order.hphm
        java.lang.String orderHphm = null;
        // order.vehicletypename
        java.lang.String orderVehicletypename = null;
        // order.stationname
        java.lang.String orderStationname = null;
        // order.caraddress
        java.lang.String orderCaraddress = null;

        // 0x11 is order (0x1) or a full invalidate (0x10). With no order the four texts are
        // cleared.
        if ((dirtyFlags & 0x11L) != 0) {



                if (order != null) {
                    // read order.hphm
                    orderHphm = order.getHphm();
                    // read order.vehicletypename
                    orderVehicletypename = order.getVehicletypename();
                    // read order.stationname
                    orderStationname = order.getStationname();
                    // read order.caraddress
                    orderCaraddress = order.getCaraddress();
                }
        }
        // For example, setOnlineInfo alone leaves the flags at 0x2. Then 0x2 & 0x11 is 0, so the
        // order texts are not rewritten, while 0x2 & 0x12 is 0x2, so mboundView3 updates.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderHphm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderVehicletypename);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderStationname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderCaraddress);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, onlineInfo);
        }
        // The listener is attached once per full invalidate; setting a new order does not
        // re-attach it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView6.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderBusiness
        com.evrolio.yifeng.business.OrderBusniess orderBusiness = mOrderBusiness;
        // order
        com.evrolio.yifeng.entity.netentity.NetOrder order = mOrder;
        // iCancelControl
        com.evrolio.yifeng.controller.ICancelWorkOrder iCancelControl = mICancelControl;
        // orderBusiness != null
        boolean orderBusinessJavaLangObjectNull = false;



        // The three fields were copied into locals above, so the null checks and the
        // cancelWorkOrder call use the same references even if a setter runs in between.
        orderBusinessJavaLangObjectNull = (orderBusiness) != (null);
        // A click does nothing unless both orderBusiness and order are set. iCancelControl may
        // still be passed as null.
        if (orderBusinessJavaLangObjectNull) {
            // order != null
            boolean orderJavaLangObjectNull = false;

            // A set orderBusiness with a null order also skips the call, so no id is ever read
            // from a missing order.
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                // order.getId()
                java.lang.String orderId = order.getId();



                // callback binding used 3 fields [orderBusiness:mOrderBusiness, order:mOrder, iCancelControl:mICancelControl]
                orderBusiness.cancelWorkOrder(orderId, iCancelControl);
            }
        }
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attachToRoot flag through DataBindingUtil, then casts
        // the result to this class.
        return (FragmentOrderDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, a null tag included, throws before any view is cast.
        if (!"layout/fragment_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): onlineInfo
        flag 2 (0x4L): orderBusiness
        flag 3 (0x8L): iCancelControl
        flag 4 (0x10L): null
    flag mapping end*/
}
