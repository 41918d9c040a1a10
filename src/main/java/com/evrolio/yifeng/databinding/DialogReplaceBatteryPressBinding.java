/*
 * Holds typed references to the battery-replacement dialog's root layout, progress bar and two
 * text views, all found by view id. The class has no variables, so setVariable always reports
 * false and executeBindings only clears the dirty flags. Every visible change is therefore made by
 * whoever holds the public fields, not by this class. Instances come from the static inflate and
 * bind methods, which need this layout's root tag.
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
 * Binding for R.layout.dialog_replace_battery_press. The progress bar and the two texts are found by
 * id; the dialog drives them itself.
 */
public class DialogReplaceBatteryPressBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns: pb_replace 1,
     * tv_progress_value 2, tv_tips_text 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_replace, 1);
        sViewsWithIds.put(R.id.tv_progress_value, 2);
        sViewsWithIds.put(R.id.tv_tips_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbReplace;
    @NonNull
    public final android.widget.TextView tvProgressValue;
    @NonNull
    public final android.widget.TextView tvTipsText;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogReplaceBatteryPressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id-mapped views keep their tags; only the root's tag is cleared above.
        this.pbReplace = (android.widget.ProgressBar) bindings[1];
        this.tvProgressValue = (android.widget.TextView) bindings[2];
        this.tvTipsText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1 with the single flag 0x1; the pass this schedules has nothing to
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. It just marks a pending pass so hasPendingBindings reports
            // true until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is rejected and the object is ignored.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears pending state only; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogReplaceBatteryPressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogReplaceBatteryPressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attachToRoot flag through DataBindingUtil, then casts
        // the result to this class.
        return (DialogReplaceBatteryPressBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_replace_battery_press, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogReplaceBatteryPressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogReplaceBatteryPressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind so the
        // tag is checked.
        return bind(inflater.inflate(R.layout.dialog_replace_battery_press, null, false), bindingComponent);
    }
    @NonNull
    public static DialogReplaceBatteryPressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogReplaceBatteryPressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, a null tag included, throws before the constructor runs.
        if (!"layout/dialog_replace_battery_press_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogReplaceBatteryPressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
