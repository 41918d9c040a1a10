/*
 * Lists which battery and controller checks are in fault and which are normal. initArg reads up to
 * two serializable status objects from the launching intent's extras and hands them to
 * analysisError. analysisError turns each flag into a labelled line and sorts it into either an
 * error list or a normal list, and the two lists fill the two text views. Either object may be
 * absent, and then its lines are simply left out.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.bms.BMSError;
import com.evrolio.yifeng.bms.BMSError18FF0A80;

public class BMSErrorDetailActivity extends Base_Activity {


    /**
     * Extra keys under which the caller puts the two status objects; a value of another type makes
     * the cast in initArg fail.
     */
    public static final String BMSERROR_STATEERROR = "bmserror_state";
    public static final String BMSERROR_18FF0A80 = "bmserror_18ff0a80";
    @InjectView(R.id.activity_back)
    ImageView activityBack;
    @InjectView(R.id.activity_title)
    TextView activityTitle;
    String errorStr;
    String successStr;
    @InjectView(R.id.bms_error_info)
    TextView bmsErrorInfo;
    @InjectView(R.id.bms_success_info)
    TextView bmsSuccessInfo;
    BMSError mBMSError;
    BMSError18FF0A80 mBmsError18FF0A80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bms_error_detail);
        ButterKnife.inject(this);
        // Runs after inject because setting the title makes the activity call onTitleChanged,
        // which writes into activityTitle.
        setTitle("告警信息");
        initArg();

    }


    /**
     * 设置参数
     */
    public void initArg() {
        Bundle extras = getIntent().getExtras();
        // Without extras both objects stay null and analysisError leaves both text views empty.
        if (extras != null) {
            mBmsError18FF0A80 = (BMSError18FF0A80) extras.getSerializable(BMSERROR_18FF0A80);
            mBMSError = (BMSError) extras.getSerializable(BMSERROR_STATEERROR);
        }
        analysisError(mBMSError, mBmsError18FF0A80);

    }

    @OnClick(R.id.activity_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Mirrors every title change into the screen's own title view.
        activityTitle.setText(title);
    }


    private void analysisError(BMSError mBMSError, BMSError18FF0A80 mBms18ff0a80) {
        StringBuilder errorStrBuilder = new StringBuilder();
        StringBuilder successStrBuilder = new StringBuilder();
        // Each flag is first turned into text by getErrorStr; when that text is 无 the check counts
        // as normal, and any other text is a fault.
        if (mBMSError != null) {
            //温度过高
            if (mBMSError.getErrorStr(mBMSError.getBMS_HTempFlt()).equals("无")) {
                successStrBuilder.append("温度过高－正常" + "\n");
            } else {
                errorStrBuilder.append("温度过高－" + mBMSError.getErrorStr(mBMSError.getBMS_HTempFlt()) + "\n");
            }
            //温度过低
            if (mBMSError.getErrorStr(mBMSError.getBMS_LTempFlt()).equals("无")) {
                successStrBuilder.append("温度过低－正常" + "\n");
            } else {
                errorStrBuilder.append("温度过低－" + mBMSError.getErrorStr(mBMSError.getBMS_LTempFlt()) + "\n");
            }

            //电芯压差
            if (mBMSError.getErrorStr(mBMSError.getBMS_CellHVoltDifFlt()).equals("无")) {
                successStrBuilder.append("电芯压差告警－正常" + "\n");
            } else {
                // Unlike the neighbouring checks, this fault line shows a fixed fault label
                // instead of the flag's text.
                errorStrBuilder.append("电芯压差告警-故障" + "\n");
            }


            //电池过压
            if (mBMSError.getErrorStr(mBMSError.getBMS_CellHVoltFlt()).equals("无")) {
                successStrBuilder.append("电池过压告警-正常" + "\n");
            } else {
                errorStrBuilder.append("电池过压告警－" + mBMSError.getErrorStr(mBMSError.getBMS_CellHVoltFlt()) + "\n");
            }

            //电池欠压
            if (mBMSError.getErrorStr(mBMSError.getBMS_CellLVoltFlt()).equals("无")) {
                successStrBuilder.append("电池欠压告警- 正常" + "\n");
            } else {
                errorStrBuilder.append("电池欠压告警" + mBMSError.getErrorStr(mBMSError.getBMS_CellLVoltFlt()) + "\n");
            }

            //BMS子板通信故障
            if (mBMSError.getErrorStr(mBMSError.getBMS_SlaveCANFlt()).equals("无")) {
                successStrBuilder.append("BMS子板通信故障- 正常" + "\n");
            } else {
                // The fault text here comes from getEngergyState, although getErrorStr still
                // decides between normal and fault.
                errorStrBuilder.append("BMS子板通信故障" + mBMSError.getEngergyState(mBMSError.getBMS_SlaveCANFlt()) + "\n");
            }

            //温度传感器故障
            if (mBMSError.getErrorStr(mBMSError.getBMS_TempSensorFlt()).equals("无")) {
                successStrBuilder.append("温度传感器故障- 正常" + "\n");
            } else {

                errorStrBuilder.append("温度传感器故障" + mBMSError.getEngergyState(mBMSError.getBMS_TempSensorFlt()) + "\n");
            }

            // Extra fault detail from the status object is added after all the per-flag lines,
            // even when every flag is normal.
            errorStrBuilder.append(mBMSError.getBatteryErroInfo());

        }
        // For the second object each field is a plain number: 0 is normal and any other value is a
        // fault, so for example an HA of 1 adds the controller overcurrent fault line.
        if (mBms18ff0a80 != null) {
            //过流故障
            if (mBms18ff0a80.getHA() == 0) {
                successStrBuilder.append("控制器过流- 正常" + "\n");
            } else {
                errorStrBuilder.append("控制器过流- 故障" + "\n");
            }
            //欠压故障
            if (mBms18ff0a80.getLV() == 0) {
                successStrBuilder.append("控制器欠压- 正常" + "\n");
            } else {
                errorStrBuilder.append("控制器欠压- 故障" + "\n");
            }

            //过压故障
            if (mBms18ff0a80.getHV() == 0) {
                successStrBuilder.append("控制器过压- 正常" + "\n");
            } else {
                errorStrBuilder.append("控制器过压- 故障" + "\n");
            }

            //电机系统故障
            if (mBms18ff0a80.getCTR() == 0) {
                successStrBuilder.append("电机系统故障- 正常" + "\n");
            } else {
                errorStrBuilder.append("电机系统故障- 故障" + "\n");
            }

            //控制器过温
            if (mBms18ff0a80.getHC() == 0) {
                successStrBuilder.append("控制器过温- 正常" + "\n");
            } else {
                errorStrBuilder.append("控制器过温- 故障" + "\n");
            }


        }

        // Both texts are replaced rather than appended, so only the lines built in this call are
        // shown.
        bmsErrorInfo.setText(errorStrBuilder.toString());
        bmsSuccessInfo.setText(successStrBuilder.toString());
    }
}
