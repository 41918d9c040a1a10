/*
 * Builds its whole layout in code when created: a title, three number wheels and two equal-width
 * buttons. The year wheel spans ten years either side of the current one, and changing the year or
 * month resets the day wheel's maximum through updateDayRange. Confirming writes the three values
 * into the target field and dismisses; cancelling dismisses and leaves the field unchanged.
 */
package com.evrolio.yifeng.views.datepick;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date on three wheels (year, month, day) and writes it into the target field as
 * yyyy-MM-dd when confirmed. It starts at today.
 */
public class WheelViewDateDialog extends Dialog {
    private final String title;
    /**
     * The field that receives the date on confirm; it is never read, so its old text does not set
     * the starting date.
     */
    private final EditText target;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public WheelViewDateDialog(Context context, String title, EditText target) {
        super(context);
        this.title = title;
        this.target = target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView);

        Calendar date = Calendar.getInstance();
        int thisYear = date.get(Calendar.YEAR);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        yearWheel = addWheel(wheels, thisYear - 10, thisYear + 10, thisYear);
        // Calendar months count from 0, so one is added to match the 1 to 12 wheel.
        monthWheel = addWheel(wheels, 1, 12, date.get(Calendar.MONTH) + 1);
        // The day wheel starts with the current month's length; updateDayRange keeps it in step
        // afterwards.
        dayWheel = addWheel(wheels, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The number of days follows the chosen year and month, e.g. 29 for February 2024.
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> updateDayRange();
        yearWheel.setOnValueChangedListener(updateDays);
        monthWheel.setOnValueChangedListener(updateDays);
        content.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            // Locale.US keeps the digits ASCII; zero-padding gives e.g. 2024-03-05 for year 2024,
            // month 3, day 5.
            target.setText(String.format(Locale.US, "%04d-%02d-%02d", yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue()));
            dismiss();
        });
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        // Blocks focus to the wheel's inner text field, so the value is changed by scrolling
        // rather than by typing.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel);
        return wheel;
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // clear() and day 1 keep the current day and time from rolling the date over, e.g. setting
        // February on the 31st would otherwise land in March.
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        // Lowering the maximum below the current value moves the value down to it.
        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
