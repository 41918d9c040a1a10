/*
 * Wraps the inflated finish-order dialog layout and routes clicks on two of its views to
 * finishOrder or errorFinishOrder on the dialog variable. The constructor maps the three views and
 * builds two click listeners, one with source id 1 and one with id 2. Setters and invalidateAll
 * mark bits in mDirtyFlags under the object lock and then ask for a rebind. executeBindings takes
 * and clears those bits, and only the full-invalidate bit 0x2 does any work there: it attaches the
 * two listeners. Instances come from the static inflate and bind methods, which need a root view
 * carrying this layout's tag.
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
 * Binding for R.layout.dialog_do_finish_order. Its two actions call finishOrder and errorFinishOrder
 * on the dialog variable, read at click time; source ids 1 and 2 tell them apart.
 */
public class DialogDoFinishOrderBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView imFinishOrder;
    /**
     * The root is slot 0 of the mapped array; it is kept so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog mDialog;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 2 is attached to mboundView2, and source id 1 (mCallback13) to imFinishOrder;
     * _internalCallbackOnClick picks the action by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the views by slot and creates the listeners before the first invalidate, because
     * executeBindings attaches these final listener fields.
     */
    public DialogDoFinishOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has three slots, the highest view index (2) plus one, and each field below is
        // read back by its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imFinishOrder = (android.widget.TextView) bindings[1];
        // Clearing the tag once the view is mapped leaves no binding tag on it.
        this.imFinishOrder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 in mDirtyFlags with just 0x2 and schedules the first pass;
        // without that pass the listeners would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x1 is never read in executeBindings, so dropping
            // it changes nothing, and 0x2 alone re-attaches both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including from construction until the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is known, the same id setDialog reports through notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false. An object of the wrong type
        // under id 10 fails the cast with ClassCastException.
        if (10 == variableId) {
            setDialog((com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is set and a rebind requested, but executeBindings never tests 0x1, so no
            // view changes. The handlers pick up the new dialog on the next click, and a null
            // dialog makes both views do nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog getDialog() {
        return mDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter running during the
        // bind therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialog
        com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog dialog = mDialog;

        // Listeners are attached only on a full invalidate; the callbacks read the dialog when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imFinishOrder.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback13 on imFinishOrder.
            case 1: {
                // localize variables for thread safety
                // dialog
                com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.finishOrder();
                }
                break;
            }
            // Source id 2 comes from mCallback14 on mboundView2. Any other id falls through the
            // switch and does nothing.
            case 2: {
                // localize variables for thread safety
                // dialog
                com.evrolio.yifeng.fragment.dialogfragment.FinishOrderDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.errorFinishOrder();
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogDoFinishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDoFinishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attachToRoot flag through DataBindingUtil, then casts
        // the result to this class.
        return (DialogDoFinishOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_do_finish_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogDoFinishOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDoFinishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through bind so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.dialog_do_finish_order, null, false), bindingComponent);
    }
    @NonNull
    public static DialogDoFinishOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDoFinishOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, a null tag included, throws here before any view is cast.
        if (!"layout/dialog_do_finish_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDoFinishOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
