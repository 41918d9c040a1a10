package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * Reminder after returning a car that has an alarm device: switch the alarm off.
 */
public class CloseAlarmDialogFragmenty extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button has no listener. Tapping it only dismisses the dialog, so nothing is
        // switched off here.
        return new AlertDialog.Builder(getActivity())
                .setTitle("收车成功")
                .setMessage("此车装有报警器，请关闭报警器")
                .setPositiveButton("知道了", null)
                .create();
    }
}
