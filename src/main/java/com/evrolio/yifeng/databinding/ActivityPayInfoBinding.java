/*
 * Binds the pay-info screen to a PayInfoActivity, whose only use here is as the target of two
 * clicks. The constructor finds seven views, wraps two click callbacks with source ids 1 and 2,
 * and sets the full-refresh bit. The first binding pass then attaches those callbacks to an image
 * and a button. A click reaches _internalCallbackOnClick, which reads the activity at that moment
 * and either finishes it or calls sureInfo.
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

public class ActivityPayInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views (title bar, two fragment containers and the change-order frame) fill
        // slots 3 to 6; slots 0 to 2 hold the root, the image and the button.
        sViewsWithIds.put(R.id.activity_title, 3);
        sViewsWithIds.put(R.id.payOrderInfoFragment, 4);
        sViewsWithIds.put(R.id.payCostInfoFragment, 5);
        sViewsWithIds.put(R.id.fl_change_order, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout activityTitle;
    @NonNull
    public final android.widget.FrameLayout flChangeOrder;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    public final android.widget.FrameLayout payCostInfoFragment;
    @NonNull
    public final android.widget.FrameLayout payOrderInfoFragment;
    // variables
    @Nullable
    private com.evrolio.yifeng.activity.PayInfoActivity mPayInfoActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * mCallback17 carries source id 1 (finish) and mCallback18 carries source id 2 (sureInfo).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Seven slots are filled from the root; a super argument of 0 means no observable fields are
     * tracked.
     */
    public ActivityPayInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityTitle = (android.widget.RelativeLayout) bindings[3];
        this.flChangeOrder = (android.widget.FrameLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.payCostInfoFragment = (android.widget.FrameLayout) bindings[5];
        this.payOrderInfoFragment = (android.widget.FrameLayout) bindings[4];
        // Links this binding to the root, so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // listeners
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x2, which is the full-refresh bit checked in executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, so listeners are re-attached on the next pass even if no
     * variable changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Only variable id 27 is accepted; any other id returns false. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setPayInfoActivity((com.evrolio.yifeng.activity.PayInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings acts only on 0x2, so the pass this triggers changes no
     * view. Clicks still use the new activity, because they read the field when they fire.
     */
    public void setPayInfoActivity(@Nullable com.evrolio.yifeng.activity.PayInfoActivity PayInfoActivity) {
        this.mPayInfoActivity = PayInfoActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.activity.PayInfoActivity getPayInfoActivity() {
        return mPayInfoActivity;
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and clears the flags in one lock, so a setter running during the pass schedules a new
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrolio.yifeng.activity.PayInfoActivity payInfoActivity = mPayInfoActivity;
        // Listeners are attached only on a full refresh; the callback objects never change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mPayInfoActivity into a local before checking it for null, so a
        // concurrent setter cannot change it between the check and the call.
        switch(sourceId) {
            // The image finishes the activity. If none is set, the click does nothing.
            case 1: {
                // localize variables for thread safety
                // payInfoActivity
                com.evrolio.yifeng.activity.PayInfoActivity payInfoActivity = mPayInfoActivity;
                // payInfoActivity != null
                boolean payInfoActivityJavaLangObjectNull = false;



                payInfoActivityJavaLangObjectNull = (payInfoActivity) != (null);
                if (payInfoActivityJavaLangObjectNull) {
                    payInfoActivity.finish();
                }
                break;
            }
            // The button calls sureInfo on the activity. If none is set, the click does nothing.
            case 2: {
                // localize variables for thread safety
                // payInfoActivity
                com.evrolio.yifeng.activity.PayInfoActivity payInfoActivity = mPayInfoActivity;
                // payInfoActivity != null
                boolean payInfoActivityJavaLangObjectNull = false;



                payInfoActivityJavaLangObjectNull = (payInfoActivity) != (null);
                if (payInfoActivityJavaLangObjectNull) {
                    payInfoActivity.sureInfo();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding through its registered
        // mapping.
        return (ActivityPayInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_pay_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPayInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's binding tag on its root makes this throw a RuntimeException
        // before the constructor runs.
        if (!"layout/activity_pay_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payInfoActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
