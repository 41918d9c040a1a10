/*
 * Holds a key string and a value string, each with its own dirty bit in mDirtyFlags, and writes
 * them to the two public TextViews in executeBindings on a pass that requestRebind schedules. The
 * constructor maps three views (root at 0, key at 1, value at 2) and calls invalidateAll. The
 * first pass therefore writes both texts, which are null if nothing was set yet. Nothing here
 * handles clicks or observable fields, so the texts change only through setKeyStr, setValueStr or
 * setVariable.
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
 * Binding for R.layout.view_horizontal_text_view, the key and value texts of a
 * HorizontalLineMapTextView. Each text is rewritten only when its own variable changes.
 */
public class ViewHorizontalTextViewBinding extends ViewDataBinding  {

    /**
     * There are no included layouts or id-only views, so mapBindings fills just the three tagged
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView horizontalKey;
    /**
     * Public, so callers can reach the view directly. Text set on it by hand is replaced on the
     * next pass carrying bit 0x2 or 0x4.
     */
    @NonNull
    public final android.widget.TextView horizontalValue;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private java.lang.String mKeyStr;
    @Nullable
    private java.lang.String mValueStr;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * bind has already checked the root's tag before this runs.
     */
    public ViewHorizontalTextViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.horizontalKey = (android.widget.TextView) bindings[1];
        this.horizontalKey.setTag(null);
        this.horizontalValue = (android.widget.TextView) bindings[2];
        this.horizontalValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x4, which both text masks include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit with 0x4. That bit alone selects both text branches, so nothing
            // pending is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and after any setter until
            // the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is keyStr and 32 is valueStr, the ids the setters pass to notifyPropertyChanged. A
        // non-String value throws ClassCastException at the cast.
        if (19 == variableId) {
            setKeyStr((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setValueStr((java.lang.String) variable);
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyStr(@Nullable java.lang.String KeyStr) {
        // For example, setKeyStr("A") sets 0x1. On the next pass 0x1 & 0x5 is nonzero and 0x1 &
        // 0x6 is zero, so only the key text is rewritten.
        this.mKeyStr = KeyStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getKeyStr() {
        return mKeyStr;
    }

    public void setValueStr(@Nullable java.lang.String ValueStr) {
        // Sets 0x2, which only the value mask 0x6 tests.
        this.mValueStr = ValueStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getValueStr() {
        return mValueStr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (super gets 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during the pass marks the next
            // pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // keyStr
        java.lang.String keyStr = mKeyStr;
        // valueStr
        java.lang.String valueStr = mValueStr;

        // 0x5 is keyStr (0x1) or a full invalidate (0x4); 0x6 is valueStr (0x2) or a full
        // invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.horizontalKey, keyStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.horizontalValue, valueStr);
        }
    }

    @NonNull
    public static ViewHorizontalTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHorizontalTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHorizontalTextViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_horizontal_text_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHorizontalTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHorizontalTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout params are not applied against any parent.
        return bind(inflater.inflate(R.layout.view_horizontal_text_view, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHorizontalTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHorizontalTextViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. The constructor clears it, so a
        // second bind on the same view throws.
        if (!"layout/view_horizontal_text_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHorizontalTextViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): keyStr
        flag 1 (0x2L): valueStr
        flag 2 (0x4L): null
    flag mapping end*/
}
