/*
 * Shows a data-bound menu dialog over a transparent window. The binding is inflated in
 * onCreateView, and onActivityCreated then attaches a click listener to it, so the listener exists
 * only once the view is built. Choosing item 1 opens the battery group info screen with the list
 * held in the host activity's BmsNotOneGroupViewModel, and any choice then dismisses the dialog.
 */
package com.evrolio.yifeng.views.dialog;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.databinding.DialogScanBatteryNotOneGroupBinding;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.viewmodel.BmsNotOneGroupViewModel;

import java.util.List;

public class BmsIdsNotOneGroupDialog extends DialogFragment {
    DialogScanBatteryNotOneGroupBinding dialogScanBatteryNotOneGroupBinding;
    DialogMenueClickListener dialogMenueClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogScanBatteryNotOneGroupBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_scan_battery_not_one_group, container, false);
        return dialogScanBatteryNotOneGroupBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every menu value closes the dialog, but only 1 first opens the group info screen, so a
        // value of 0 just dismisses it.
        dialogMenueClickListener=item->{
          if (item==1){
              showBatteryGroupInfo();
          }
          dismiss();
        };
        dialogScanBatteryNotOneGroupBinding.setDialogMenueClick(dialogMenueClickListener);
    }

    private void showBatteryGroupInfo() {
        // The view model is scoped to the host activity, so this reads whatever list another part
        // of that activity stored there; getValue takes the current value once, without observing
        // later changes.
        List<BmsBatteryGroupInfo> bmsIdsGroupInfo = ViewModelProviders.of(getActivity()).get(BmsNotOneGroupViewModel.class).getBmsIds().getValue();
        ActivityIntent.startBatteryGroupInfoActivity(getActivity(), bmsIdsGroupInfo);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog builds the Dialog, so the theme applies to
        // the window created there.
        this.setStyle(DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Material_Dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // An alpha of 00 makes the window background fully transparent, so only the layout's own
        // drawing is visible.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#00ffffff")));
        return dialog;
    }

    /**
     * Callback the layout's binding invokes with the chosen menu item number.
     */
    public interface DialogMenueClickListener {
        void onMenuClick(int which);
    }
}
