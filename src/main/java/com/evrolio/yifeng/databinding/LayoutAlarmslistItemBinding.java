/*
 * Binds one alarm row: a LinearLayout holding three TextViews for the alarm's bound stock followed
 * by a fixed string, its license, and an online or offline label. setAlarm marks the row texts
 * dirty, and executeBindings rewrites all three together. setIndex and setAlarmClickListener only
 * store values, which the click callback reads at click time. The row's click listener is attached
 * in the first binding pass after construction or invalidateAll. Clicks then route through
 * _internalCallbackOnClick to the listener with the current index.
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
 * Binding for R.layout.layout_alarmslist_item, one row of the alarm list. It shows the alarm's stock,
 * plate and online state; a click on the row reports its index to alarmClickListener.
 */
public class LayoutAlarmslistItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts or id lookups, so the four views are found by their binding
     * tags.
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
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.evrolio.yifeng.entity.business.alarm.Alarm mAlarm;
    @Nullable
    private int mIndex;
    @Nullable
    private com.evrolio.yifeng.fragment.StockAlarmListFragment.ClickAlarmListener mAlarmClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Clears each view's tag after mapBindings locates it and stores this binding on the root. The
     * click wrapper is created before invalidateAll, so the first pass has a listener to attach.
     */
    public LayoutAlarmslistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit 0x8, which both the text mask 0x9 and the listener mask
            // 0x8 include.
            mDirtyFlags = 0x8L;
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
        // Ids match those the setters pass to notifyPropertyChanged. Id 17 is unboxed from Integer
        // into the int setter, and an unknown id returns false with nothing changed.
        if (1 == variableId) {
            setAlarm((com.evrolio.yifeng.entity.business.alarm.Alarm) variable);
        }
        else if (17 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setAlarmClickListener((com.evrolio.yifeng.fragment.StockAlarmListFragment.ClickAlarmListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is the only variable bit the text mask 0x9 covers, so changing the alarm is what
     * refreshes the three texts.
     */
    public void setAlarm(@Nullable com.evrolio.yifeng.entity.business.alarm.Alarm Alarm) {
        this.mAlarm = Alarm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.entity.business.alarm.Alarm getAlarm() {
        return mAlarm;
    }

    /**
     * Example: setIndex(5) sets the flags to 0x2. Both 0x2 & 0x9 and 0x2 & 0x8 are 0, so the next
     * pass touches no view. The next click still reports 5, because the callback reads mIndex at
     * that moment.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    /**
     * Bit 0x4 matches no mask in executeBindings, so a new listener takes effect at the next
     * click, not on a rebind.
     */
    public void setAlarmClickListener(@Nullable com.evrolio.yifeng.fragment.StockAlarmListFragment.ClickAlarmListener AlarmClickListener) {
        this.mAlarmClickListener = AlarmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.fragment.StockAlarmListFragment.ClickAlarmListener getAlarmClickListener() {
        return mAlarmClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock the setters use, so a change made
            // during this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // alarm
        com.evrolio.yifeng.entity.business.alarm.Alarm alarm = mAlarm;
        // alarm.boundStock
        java.lang.String alarmBoundStock = null;
        // alarm.boundStock + @string/alerter
        java.lang.String alarmBoundStockMboundView1AndroidStringAlerter = null;
        // alarm.license
        java.lang.String alarmLicense = null;
        // alarm.onLine
        boolean alarmOnLine = false;
        // alarm.onLine ? @string/online : @string/offline
        java.lang.String alarmOnLineMboundView3AndroidStringOnlineMboundView3AndroidStringOffline = null;

        // 0x9 is alarm (0x1) or a full invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With no alarm, every read keeps its default, so onLine stays false and the third
                // text becomes the offline string.
                if (alarm != null) {
                    // read alarm.boundStock
                    alarmBoundStock = alarm.getBoundStock();
                    // read alarm.license
                    alarmLicense = alarm.getLicense();
                    // read alarm.onLine
                    alarmOnLine = alarm.getOnLine();
                }


                // read alarm.boundStock + @string/alerter
                alarmBoundStockMboundView1AndroidStringAlerter = (alarmBoundStock) + (this.mboundView1.getResources().getString(R.string.alerter));
                // read alarm.onLine ? @string/online : @string/offline
                alarmOnLineMboundView3AndroidStringOnlineMboundView3AndroidStringOffline = ((alarmOnLine) ? (this.mboundView3.getResources().getString(R.string.online)) : (this.mboundView3.getResources().getString(R.string.offline)));
        }
        // The row listener is attached only on a full invalidate; the callback reads index and
        // alarmClickListener when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All three texts are written under the same mask that computed them, so they reflect
            // the same alarm snapshot.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, alarmBoundStockMboundView1AndroidStringAlerter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, alarmLicense);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, alarmOnLineMboundView3AndroidStringOnlineMboundView3AndroidStringOffline);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // index
        int index = mIndex;
        // alarmClickListener
        com.evrolio.yifeng.fragment.StockAlarmListFragment.ClickAlarmListener alarmClickListener = mAlarmClickListener;
        // alarmClickListener != null
        boolean alarmClickListenerJavaLangObjectNull = false;



        // Index and listener were copied to locals first, so a concurrent setter cannot swap them
        // between this null check and the call. With no listener, the click is ignored.
        alarmClickListenerJavaLangObjectNull = (alarmClickListener) != (null);
        if (alarmClickListenerJavaLangObjectNull) {



            // Receives the row position last set through setIndex, or 0 if it was never set, since
            // that is the int field's default.
            alarmClickListener.onClickAlarmListener(index);
        }
    }

    @NonNull
    public static LayoutAlarmslistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAlarmslistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout, attaching the view to root only when
        // attachToRoot is true.
        return (LayoutAlarmslistItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_alarmslist_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAlarmslistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAlarmslistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, and wraps it through bind.
        return bind(inflater.inflate(R.layout.layout_alarmslist_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutAlarmslistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAlarmslistItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this tag, null included, throws rather than producing a binding
        // for the wrong layout.
        if (!"layout/layout_alarmslist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAlarmslistItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): alarm
        flag 1 (0x2L): index
        flag 2 (0x4L): alarmClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
