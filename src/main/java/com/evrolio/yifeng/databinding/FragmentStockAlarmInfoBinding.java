/*
 * Binds an Alarm to the alarm info screen's header. It fills a name line and an online or offline
 * status line, and exposes the back image, tab bar and pager as public fields. setAlarm stores the
 * object, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * runs the update when either bit is set. It reads boundStock and onLine from the alarm and pushes
 * the two resulting strings into the text views. The alarm is read only during a binding pass, so
 * changes made inside the same object appear only after setAlarm or invalidateAll.
 */
package com.evrolio.yifeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.alarm.Alarm;

public class FragmentStockAlarmInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The back image, tab layout and pager are found by id at indices 3 to 5. The two text
        // views at 1 and 2 are found through layout tags, which are cleared after mapping.
        sViewsWithIds.put(R.id.fragment_back, 3);
        sViewsWithIds.put(R.id.tl_stock_alarm_info_item, 4);
        sViewsWithIds.put(R.id.vp_stock_alarm_info_content, 5);
    }

    @NonNull
    public final ImageView fragmentBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tlStockAlarmInfoItem;
    @NonNull
    public final TextView tvAlarmName;
    @NonNull
    public final TextView tvAlarmStatus;
    @NonNull
    public final ViewPager vpStockAlarmInfoContent;
    // values
    @Nullable
    private Alarm mAlarm;

    public FragmentStockAlarmInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 the root LinearLayout, 1 the name text, 2 the status text, 3 the back
        // image, 4 the tabs and 5 the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fragmentBack = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tlStockAlarmInfoItem = (TabLayout) bindings[4];
        this.tvAlarmName = (TextView) bindings[1];
        this.tvAlarmName.setTag(null);
        this.tvAlarmStatus = (TextView) bindings[2];
        this.tvAlarmStatus.setTag(null);
        this.vpStockAlarmInfoContent = (ViewPager) bindings[5];
        setRootTag(root);
        // The first pass fills both texts, even before any alarm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough. executeBindings tests the mask 0x3, so either bit rebuilds
            // both texts.
            mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted, and anything else returns false. A non-Alarm value fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        // 1: alarm
        if (1 == variableId) {
            setAlarm((Alarm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlarm(@Nullable Alarm Alarm) {
        this.mAlarm = Alarm;
        synchronized(this) {
            // Bit 0x1 is set under the lock so a pass already copying the flags cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 1 changed before scheduling the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Alarm getAlarm() {
        return mAlarm;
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
        // Reads the field once, so the whole pass uses a single alarm reference even if setAlarm
        // runs during it.
        com.evrolio.yifeng.entity.business.alarm.Alarm alarm = mAlarm;
        java.lang.String alarmBoundStockTvAlarmNameAndroidStringAlerter = null;
        java.lang.String alarmBoundStock = null;
        boolean alarmOnLine = false;
        java.lang.String alarmOnLineTvAlarmStatusAndroidStringOnlineTvAlarmStatusAndroidStringOffline = null;

        // 0x3 covers both the alarm bit and the full-refresh bit, so either one recomputes both
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null alarm, boundStock stays null and onLine stays false. The name then
                // becomes the text "null" followed by the alerter string, and the status shows the
                // offline string.
                if (alarm != null) {
                    // read alarm.boundStock
                    alarmBoundStock = alarm.getBoundStock();
                    // read alarm.onLine
                    alarmOnLine = alarm.getOnLine();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(alarmOnLine) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (alarm.boundStock) + (@string/alerter)
                alarmBoundStockTvAlarmNameAndroidStringAlerter = (alarmBoundStock) + (tvAlarmName.getResources().getString(R.string.alerter));


                // read alarm.onLine ? @string/online : @string/offline
                alarmOnLineTvAlarmStatusAndroidStringOnlineTvAlarmStatusAndroidStringOffline = ((alarmOnLine) ? (tvAlarmStatus.getResources().getString(R.string.online)) : (tvAlarmStatus.getResources().getString(R.string.offline)));
        }
        // For example, a boundStock of "S01" with onLine true gives "S01" followed by the alerter
        // text, plus the online string. Both go through TextViewBindingAdapter, which skips the
        // write when the text has not changed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmName, alarmBoundStockTvAlarmNameAndroidStringAlerter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmStatus, alarmOnLineTvAlarmStatusAndroidStringOnlineTvAlarmStatusAndroidStringOffline);
        }
    }

    @NonNull
    public static FragmentStockAlarmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStockAlarmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding.
        return DataBindingUtil.<FragmentStockAlarmInfoBinding>inflate(inflater, R.layout.fragment_stock_alarm_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStockAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStockAlarmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_stock_alarm_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStockAlarmInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStockAlarmInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException, and the message includes the
        // tag it found.
        if (!"layout/fragment_stock_alarm_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStockAlarmInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alarm
        flag 1 (0x2L): null
        flag 2 (0x4L): alarm.onLine ? @string/online : @string/offline
        flag 3 (0x8L): alarm.onLine ? @string/online : @string/offline
    flag mapping end*/
}
