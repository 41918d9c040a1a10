/*
 * Shows a non-cancelable progress dialog. Once the window appears, a bar and a percentage animate
 * from 0 to 100 over twelve seconds, and a random tip is shown that differs from the previous one.
 * One static instance is shared through showDialog and dismissDialog, and dismiss clears it so the
 * next show builds a new one. The animator is created in onCreate, started by the show listener
 * and cancelled in onStop.
 */
package com.evrolio.yifeng.views.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.databinding.DialogReplaceBatteryPressBinding;

import java.util.Random;

public class ReplaceButteryPressDialog extends DialogFragment {
    private final String TAG = "ReplaceButteryPressDialog";
    /**
     * Serves both as the animator's end value and, in seconds, as its duration.
     */
    float MAX_PROGRESS = 12f;
    DialogReplaceBatteryPressBinding dialogReplaceBatteryPressBinding;
    ValueAnimator valueAnimator;
    float progressValue=0f;
    /**
     * Static so that avoiding a repeated tip carries across separate dialog instances.
     */
    static int lastTipsItem=-1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The animated value runs from 0 to 12, and updateProgress converts it to a percentage.
        valueAnimator = ValueAnimator.ofFloat(0, MAX_PROGRESS);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                 progressValue = value;
                updateProgress(progressValue);
            }
        });
        // Back and outside touches do not close the dialog, so it closes only through dismiss or
        // dismissDialog.
        setCancelable(false);
         // The cast applies to MAX_PROGRESS before the multiply: 12f becomes 12, giving 12000 ms;
         // a value of 12.5f would also give 12000.
         valueAnimator.setDuration((long) MAX_PROGRESS*1000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogReplaceBatteryPressBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_replace_battery_press, container, false);
        return dialogReplaceBatteryPressBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.setStyle(DialogFragment.STYLE_NORMAL, 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Starting in the show listener runs the animation only once the window is displayed and
        // the binding from onCreateView exists.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                startAnimation();
            }
        });
        return dialog;
    }

    private void startAnimation() {
        valueAnimator.start();
        dialogReplaceBatteryPressBinding.tvTipsText.setText(selectTips());
    }

    // picks a random tip, avoiding the one shown last time
    String selectTips(){
        // Redraws until the index differs from the last one, so with four tips and last 2, drawing
        // 2 redraws and drawing 3 is stored and returned. With one tip it may repeat; an empty
        // array makes nextInt throw.
        String [] progressTips = getResources().getStringArray(R.array.progressTips);
        int item=new Random().nextInt(progressTips.length);
        if (item==lastTipsItem && progressTips.length > 1){
            return selectTips();
        }
        lastTipsItem=item;
        return progressTips[item];
    }

    private void updateProgress(float progressValue) {
        // For example, 6f gives 6 / 12 * 100 = 50, shown as "50%"; the int cast truncates, so
        // 11.99 gives 99.
        int value = (int) ((progressValue / MAX_PROGRESS) * 100);
        // The animated setProgress overload exists only from API 24 (N); older versions jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialogReplaceBatteryPressBinding.pbReplace.setProgress(value, true);
        } else {
            dialogReplaceBatteryPressBinding.pbReplace.setProgress(value);
        }
        dialogReplaceBatteryPressBinding.tvProgressValue.setText(value + "%");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference makes the next showDialog create a fresh instance.
        replaceButteryPressDialog = null;
    }

    public void stopAnimation() {
        // Cancelling leaves the bar at its current value and sends no further updates.
        valueAnimator.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAnimation();
    }
    /**
     * The single shared instance; non-null from its creation in showDialog until dismiss.
     */
    public static ReplaceButteryPressDialog replaceButteryPressDialog;
    public static void showDialog(FragmentManager fragmentManager) {
        if (replaceButteryPressDialog == null) {
            replaceButteryPressDialog = new ReplaceButteryPressDialog();
        } else if (replaceButteryPressDialog.isAdded()) {
            return;
        }
        // Reuses the existing instance if one was not dismissed; if it is still shown, nothing
        // more is done.
        replaceButteryPressDialog.show(fragmentManager,"replace");
    }

    public static void dismissDialog() {
        // Does nothing when no instance exists.
        if (replaceButteryPressDialog!=null){
            replaceButteryPressDialog.dismiss();
        }
    }
}
