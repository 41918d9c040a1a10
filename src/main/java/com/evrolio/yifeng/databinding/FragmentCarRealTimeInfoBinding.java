/*
 * Shows one status snapshot of a car as six HorizontalLineMapTextView rows. executeBindings
 * unpacks a NetCarRunTimeInfo set through setCarRealTimeInfo. The door, key and hand-brake fields
 * are turned into text by static helpers on NetCarRunTimeInfo, and the voltage gets a unit string
 * appended. Each row is then filled with setValueStr. The carRealInfo LinearLayout and the
 * refreshCarRealTimeInfo TextView are found by id and exposed as public fields for the owning
 * code; no value is bound to them here. Setting the info sets bit 0x1, and invalidateAll sets 0x2;
 * either one rewrites every row on the next pass, while bits 0x4 and 0x8 choose the branch of the
 * voltage text.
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

public class FragmentCarRealTimeInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 7 and 8 are the slots these id-only views take in the array from mapBindings,
        // after the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.carRealInfo, 7);
        sViewsWithIds.put(R.id.refreshCarRealTimeInfo, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout carRealInfo;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView1;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView2;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView3;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView4;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView5;
    @NonNull
    private final com.evrolio.yifeng.views.HorizontalLineMapTextView mboundView6;
    @NonNull
    public final android.widget.TextView refreshCarRealTimeInfo;
    // variables
    @Nullable
    private com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo mCarRealTimeInfo;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentCarRealTimeInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots in all: the root FrameLayout, the six value rows and the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.carRealInfo = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.evrolio.yifeng.views.HorizontalLineMapTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshCarRealTimeInfo = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The first pass after construction or invalidateAll sees only 0x2, which the 0x3
            // tests below still match, so all six rows are written even if no info object was ever
            // set.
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
        boolean variableSet = true;
        // Variable id 8 is the only one accepted; passing an object of another type for it fails
        // with a ClassCastException in the cast.
        if (8 == variableId) {
            setCarRealTimeInfo((com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarRealTimeInfo(@Nullable com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo CarRealTimeInfo) {
        // Null is allowed. The next pass then writes null to the soc and dwName rows and the bare
        // unit to the voltage row. The status rows get whatever the helpers return for 0 or null.
        this.mCarRealTimeInfo = CarRealTimeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo getCarRealTimeInfo() {
        return mCarRealTimeInfo;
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
        // localize variables for thread safety
        // carRealTimeInfo
        com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo carRealTimeInfo = mCarRealTimeInfo;
        // carRealTimeInfo.yaoShi
        java.lang.String carRealTimeInfoYaoShi = null;
        // carRealTimeInfo.upVoltage == null
        boolean carRealTimeInfoUpVoltageJavaLangObjectNull = false;
        // carRealTimeInfo.cheMen
        int carRealTimeInfoCheMen = 0;
        // carRealTimeInfo.handBrakeStatus
        int carRealTimeInfoHandBrakeStatus = 0;
        // carRealTimeInfo.dwName
        java.lang.String carRealTimeInfoDwName = null;
        // carRealTimeInfo.upVoltage
        java.lang.String carRealTimeInfoUpVoltage = null;
        // carRealTimeInfo.soc
        java.lang.String carRealTimeInfoSoc = null;
        // carRealTimeInfo.upVoltage == null ? @string/voltage_unit : carRealTimeInfo.upVoltage + @string/voltage_unit
        java.lang.String carRealTimeInfoUpVoltageJavaLangObjectNullCarRealTimeInfoUpVoltageVoltageUnit = null;
        java.lang.String upVoltageCarRealTimeInfoVoltageUnit = null;
        // com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getHandBrakeStatus(carRealTimeInfo.handBrakeStatus)
        java.lang.String comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetHandBrakeStatusCarRealTimeInfoHandBrakeStatus = null;
        // com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getDoorStatus(carRealTimeInfo.cheMen)
        java.lang.String comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetDoorStatusCarRealTimeInfoCheMen = null;
        // com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getCarKeyStatus(carRealTimeInfo.yaoShi)
        java.lang.String comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetCarKeyStatusCarRealTimeInfoYaoShi = null;

        // A change of the info (0x1) or a full invalidation (0x2) recomputes every derived value;
        // there is no tracking per field, so every getter and helper runs each time.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no info object, the locals keep their defaults, 0 for cheMen and
                // handBrakeStatus and null for the strings, and these defaults still pass through
                // the static helpers below.
                if (carRealTimeInfo != null) {
                    carRealTimeInfoCheMen = carRealTimeInfo.getCheMen();
                    carRealTimeInfoUpVoltage = carRealTimeInfo.getUpVoltage();
                    carRealTimeInfoSoc = carRealTimeInfo.getSoc();
                    carRealTimeInfoYaoShi = carRealTimeInfo.getYaoShi();
                    carRealTimeInfoDwName = carRealTimeInfo.getDwName();
                    carRealTimeInfoHandBrakeStatus = carRealTimeInfo.getHandBrakeStatus();
                }


                // com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getDoorStatus(carRealTimeInfo.cheMen)
                comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetDoorStatusCarRealTimeInfoCheMen = com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getDoorStatus(carRealTimeInfoCheMen);


                // carRealTimeInfo.upVoltage == null
                carRealTimeInfoUpVoltageJavaLangObjectNull = (carRealTimeInfoUpVoltage) == (null);


                // com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getCarKeyStatus(carRealTimeInfo.yaoShi)
                comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetCarKeyStatusCarRealTimeInfoYaoShi = com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getCarKeyStatus(carRealTimeInfoYaoShi);


                // com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getHandBrakeStatus(carRealTimeInfo.handBrakeStatus)
                comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetHandBrakeStatusCarRealTimeInfoHandBrakeStatus = com.evrolio.yifeng.entity.netentity.NetCarRunTimeInfo.getHandBrakeStatus(carRealTimeInfoHandBrakeStatus);

            // The two added bits record which side of the voltage expression is needed: 0x8 when
            // upVoltage is null and 0x4 when it is present. This way the concatenation below runs
            // only for a non-null value.
            if ((dirtyFlags & 0x3L) != 0) {
                if(carRealTimeInfoUpVoltageJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // For example, an upVoltage of "48" becomes "48" followed by the voltage_unit string,
            // which is read from the resources of the voltage row's view.
            upVoltageCarRealTimeInfoVoltageUnit = carRealTimeInfoUpVoltage + this.mboundView2.getResources().getString(R.string.voltage_unit);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null upVoltage shows the unit on its own, so the row never reads "null"
                // followed by the unit.
                carRealTimeInfoUpVoltageJavaLangObjectNullCarRealTimeInfoUpVoltageVoltageUnit = ((carRealTimeInfoUpVoltageJavaLangObjectNull) ? (this.mboundView2.getResources().getString(R.string.voltage_unit)) : (upVoltageCarRealTimeInfoVoltageUnit));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Rows one to six get, in order: soc as given, the voltage text, the door text, the
            // key text, the hand-brake text and dwName as given.
            this.mboundView1.setValueStr(carRealTimeInfoSoc);
            this.mboundView2.setValueStr(carRealTimeInfoUpVoltageJavaLangObjectNullCarRealTimeInfoUpVoltageVoltageUnit);
            this.mboundView3.setValueStr(comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetDoorStatusCarRealTimeInfoCheMen);
            this.mboundView4.setValueStr(comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetCarKeyStatusCarRealTimeInfoYaoShi);
            this.mboundView5.setValueStr(comEvrolioYifengEntityNetentityNetCarRunTimeInfoGetHandBrakeStatusCarRealTimeInfoHandBrakeStatus);
            this.mboundView6.setValueStr(carRealTimeInfoDwName);
        }
    }
    @NonNull
    public static FragmentCarRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCarRealTimeInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_real_time_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCarRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_car_real_time_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCarRealTimeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarRealTimeInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException that quotes the tag it found.
        if (!"layout/fragment_car_real_time_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCarRealTimeInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): carRealTimeInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): carRealTimeInfo.upVoltage == null ? @string/voltage_unit : carRealTimeInfo.upVoltage + @string/voltage_unit
        flag 3 (0x8L): carRealTimeInfo.upVoltage == null ? @string/voltage_unit : carRealTimeInfo.upVoltage + @string/voltage_unit
    flag mapping end*/
}
