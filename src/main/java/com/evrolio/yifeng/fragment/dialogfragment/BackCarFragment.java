/*
 * A dialog that takes the return mileage for the vehicle in use, checks the battery state, then
 * reports the return to the server. On creation it reads the saved start-car-to-work record, asks
 * WorkManageService for a discharge alarm and keeps the button disabled until that answer arrives.
 * A click validates the mileage, runs StartCartToWorkStatusControl behind a progress dialog, and
 * on success calls backCar, whose reply comes back through onBackCar. A successful return clears
 * the license's stored data, posts a BackCarEvent and may open the close-alarm dialog; each
 * failure goes to onBackCarFiled, which counts it in fildCount.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.battery.service.StartCartToWorkStatusControl;
import com.evrolio.yifeng.business.WorkManageService;
import com.evrolio.yifeng.controller.BackCarControl;
import com.evrolio.yifeng.entity.business.StartCarToWorkInfo;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.eventbus.BackCarEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.zxingscan.StartCarScanService;
import com.evrolio.yifeng.utils.DisplayUtil;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.utils.VersionUtil;
import com.evrolio.yifeng.views.dialog.ReplaceButteryPressDialog;

public class BackCarFragment extends DialogFragment implements BackCarControl {

    public static BackCarFragment newInstance() {
        return new BackCarFragment();
    }

    @InjectView(R.id.et_back_car_mileage)
    EditText etBackCarMileage;
    @InjectView(R.id.btn_back_car)
    Button btnBackCar;
    @InjectView(R.id.cl_alarm)
    ConstraintLayout clAlarm;
    @InjectView(R.id.tv_alarm_info)
    TextView tvAlarmInfo;
    WorkManageService workManageService;
    int fildCount = 0;
    StartCartToWorkStatusControl startCartToWorkStatusControl;
    StartCarToWorkInfo startCarToWorkInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content view is set, so it comes before
        // the layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        final View rootView = inflater.inflate(R.layout.dialog_back_car, container);
        // Waits for the first layout pass, removes itself so it runs once, then makes the window
        // 304 dp wide with wrapped height and a transparent background.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from Jelly Bean on; older systems need
                // the deprecated name.
                if (VersionUtil.hasJellyBean()) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                Dialog dialog = getDialog();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                dialog.getWindow().setLayout(DisplayUtil.dip2px(getContext(), 304), ActionBar.LayoutParams.WRAP_CONTENT);

                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        // Injection must come before initData, which disables btnBackCar.
        ButterKnife.inject(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        workManageService = new WorkManageService(getContext());
        String info = SpUtils.getdata(getContext(), "start_car_to_work_info");
        // With no saved record, startCarToWorkInfo stays null, no alarm query is made and the
        // button stays enabled.
        if (!TextUtils.isEmpty(info)) {
            Gson gson = new Gson();
            startCarToWorkInfo = gson.fromJson(info, StartCarToWorkInfo.class);
            workManageService.queryDischargeAlarm(startCarToWorkInfo.getId(), dischargeAlarm);
            // Stays disabled until dischargeAlarm answers and enables it again.
            btnBackCar.setEnabled(false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the view fields are null, which the callbacks below check before touching
        // views.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_back_car)
    public void onClick() {
        // fildCount reaches 4 only after four failures, e.g. failures at counts 0, 1 and 2 offer a
        // retry, the one at 3 shows the contact-admin text and raises it to 4; a click after that
        // just closes the dialog.
        if (fildCount == 4) {
            dismiss();
        } else {
            if (startCarToWorkInfo != null) {
                vehicleId = startCarToWorkInfo.getId();
            }
            inMileage = etBackCarMileage.getText().toString();
            try {
                // Double.valueOf throws NumberFormatException for text such as "12a", caught
                // below; "0" and "0.0" both equal 0 and are rejected with the empty-or-zero toast.
                if (!TextUtils.isEmpty(inMileage) && Double.valueOf(inMileage) != 0) {
                    // Marks the button busy so no second check starts; failure paths re-enable it.
                    btnBackCar.setText("收车检测中");
                    btnBackCar.setEnabled(false);
                    ReplaceButteryPressDialog.showDialog(getChildFragmentManager());
                    startCartToWorkStatusControl = new StartCartToWorkStatusControl(getContext(), startCarToWorkInfo.getLicense(), StartCartToWorkStatusControl.BatteryStatus.alldown, "");
                    startCartToWorkStatusControl.setStartCarToWorkStatusControlListenler(new StartCartToWorkStatusControl.StartCarToWorkStatusControlListenler() {
                        @Override
                        public void postResult(boolean isSuccess, NetError netError) {
                            // The progress dialog closes on either outcome; success sends the
                            // vehicle id and mileage taken at click time to the server.
                            ReplaceButteryPressDialog.dismissDialog();
                            if (isSuccess) {
                                workManageService.backCar(vehicleId, inMileage, BackCarFragment.this);
                            } else {
                                onBackCarFiled(netError);
                            }
                        }
                    });
                    startCartToWorkStatusControl.start();
                } else {
                    ToastUtils.makeText(getContext(), "收车里程不能为空或0");
                }
            } catch (NumberFormatException ex) {
                ToastUtils.makeText(getContext(), "请输入正确的数字");
            } catch (Exception e) {
                // Any other exception undoes the busy state set above.
                ReplaceButteryPressDialog.dismissDialog();
                btnBackCar.setEnabled(true);
                btnBackCar.setText("收车");
                ToastUtils.makeText(getContext(), "服务器异常，请重试");
            }

        }
    }

    /**
     * Kept as fields so the asynchronous status listener reads the values captured by the click.
     */
    String vehicleId = "";
    String inMileage = "";

    @Override
    public void onBackCar(NetResponsBody responsBody, NetError netError) {
        if (netError == null) {
            // Re-reads the saved record so its license is current before clearing the
            // license-keyed data.
            String info = SpUtils.getdata(getContext(), "start_car_to_work_info");
            if (!TextUtils.isEmpty(info)) {
                Gson gson = new Gson();
                startCarToWorkInfo = gson.fromJson(info, StartCarToWorkInfo.class);
            }
            if (startCarToWorkInfo != null) {
                // Empties the entry stored under the license and the alarm scan cache for that
                // license.
                SpUtils.savedata(getContext(), startCarToWorkInfo.getLicense(), "");
                StartCarScanService.saveAlarmScanData2SpCatch(getContext(), startCarToWorkInfo.getLicense(), null);
            }
            new BackCarEvent().post();

            // The close-alarm dialog opens only when a status check ran and did not end in
            // NO_ALERTOR.
            if (startCartToWorkStatusControl != null && StartCartToWorkStatusControl.StartCarStatus.NO_ALERTOR != startCartToWorkStatusControl.getStartCarStatus()) {
                // Shown on the host's fragment manager rather than the child one, so it is not
                // removed with this dialog.
                new CloseAlarmDialogFragmenty().show(getFragmentManager(), "");
            }
            dismiss();
        } else {
            onBackCarFiled(netError);
        }
    }

    void onBackCarFiled(NetError netError) {
        // A reply that arrives after the view was destroyed is dropped without counting it.
        if (btnBackCar == null) {
            return;
        }
        // The first three failures show the server message and offer a retry; later ones show a
        // fixed message.
        if (fildCount < 3) {
            ToastUtils.makeText(getContext(), netError.getErrorInfo());
            btnBackCar.setEnabled(true);
            btnBackCar.setText(netError.getErrorInfo() + "，点击重试");
        } else {
            btnBackCar.setEnabled(true);
            btnBackCar.setText("多次尝试失败，请联系管理员");
        }
        fildCount++;
    }

    /**
     * Receives the answer to the alarm query started in initData and re-enables the button either
     * way.
     */
    public WorkManageService.DischargeAlarm dischargeAlarm = new WorkManageService.DischargeAlarm() {
        @Override
        public void onDischargeAlarm(String alarmGroupInfo, NetError err) {
            // clAlarm is null once the view is reset, so a late answer changes nothing.
            if (clAlarm != null) {
                btnBackCar.setEnabled(true);
                // Shows the alarm panel only for a non-null group text with no error, appending
                // that text to the fixed notice.
                if (alarmGroupInfo != null && err == null) {
                    clAlarm.setVisibility(View.VISIBLE);
                    tvAlarmInfo.setText("因在本轮使用中组内压差≥6V，以下电池组请移交站长或充电员处理：" + alarmGroupInfo);
                } else {
                    clAlarm.setVisibility(View.GONE);
                }
            }
        }
    };

}
