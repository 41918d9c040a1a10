/*
 * Runs a camera QR scanner whose results are checked and stored by a ZxingScanService, picked from
 * the launching intent's extras, and lists the stored results for review and removal. onCreate
 * binds the views and calls initArg to pick the service and preload its data into arrayList. It
 * then builds the adapter over that same list. Each decoded code goes from onScanQRCodeSuccess to
 * checkScanData and then to the result callback set in initArg, which either reloads arrayList or
 * shows an error dialog. The finish button and the back key both return arrayList to the caller as
 * the "data" extra.
 */
package com.evrolio.yifeng.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.service.zxingscan.ReplaceButteryScanService;
import com.evrolio.yifeng.service.zxingscan.StartCarScanService;
import com.evrolio.yifeng.service.zxingscan.ZxingScanService;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.SimpelAlterDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ScanActivity extends Base_Activity implements QRCodeView.Delegate {


    /**
     * SCAN_TYPE carries an int matched against ScanType values. SAVE_KEY carries the storage key
     * that replaces the default saveKey.
     */
    public static final String SCAN_TYPE = "SCAN_TYPE";
    public static final String SAVE_KEY = "SAVE_KEY";//保存key
    public static final String BATTERY_DATA = "BATTERY_DATA";
    /**
     * Tracks only what the light button last asked for; the camera's real flashlight state is
     * never read back.
     */
    public  boolean lightIsOpen =false; //灯光是否打开
    /**
     * Passed to the service's constructor and to removeData, so results are stored and removed
     * under this key.
     */
    public  String saveKey = "scan_data";
    @InjectView(R.id.tv_default_text)
    TextView tvDefaultText;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.bt_open_light)
    Button btOpenLight;
    @InjectView(R.id.bt_finish_scan)
    Button btFinishScan;
    @InjectView(R.id.qr_Code)
    ZXingView qrCode;
    @InjectView(R.id.ll_scan_group)
    LinearLayout llScanGroup;
    @InjectView(R.id.tv_scan_group_tip)
    TextView tvScanGroupTip;


    /**
     * Backing list for recyclerAdapter, and convert reads from it by position. It is refilled in
     * place with clear then addAll and never reassigned, so the adapter always sees the current
     * contents.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    CommonAdapter<String> recyclerAdapter;
    /**
     * Assigned only when the extra is BATTERY or GROUP; any other value leaves it null.
     */
    ZxingScanService zxingScanService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_scan_list);
        ButterKnife.inject(this);
        // initArg must run after ButterKnife.inject, because it hides bound views. It must also
        // run before initAdapter, so the list already holds stored results when the adapter is
        // built.
        initArg();
        qrCode.setDelegate(this);
        initAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(recyclerAdapter);
        // On API 23 and above without camera permission, this asks for it with request code 100,
        // and onRequestPermissionsResult restarts the camera once it is granted.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        }
    }


    private void initArg() {
        Bundle dataBundle = getIntent().getExtras();
        if (dataBundle != null) {
            saveKey = dataBundle.getString(SAVE_KEY, saveKey);
            // getInt returns 0 when the extra is missing, which matches neither type.
            int scanType = dataBundle.getInt(SCAN_TYPE);
            if (scanType == ScanType.BATTERY.getValue()) {
                zxingScanService = new ReplaceButteryScanService(this, saveKey);
                // Battery scans do not use the group section, so its container and tip are hidden.
                llScanGroup.setVisibility(View.GONE);
                tvScanGroupTip.setVisibility(View.GONE);
            }
            if (scanType == ScanType.GROUP.getValue()) {
                zxingScanService = new StartCarScanService(this, saveKey);
            }
            // The service reports back here. Success reloads the list; failure shows a dialog with
            // the service's message.
            zxingScanService.setScanResult((scanService, ok, info) -> {
                setLoadingViewShow(false);
                if (ok) {
                    scanScucessData();
                } else {
                    scanDifeate(info);
                }
            });
            // Preloads the results already stored under saveKey, so a reopened scan shows earlier
            // entries.
            arrayList.addAll(zxingScanService.getScanDatas());
        }
        showDefault();
    }

    private void initAdapter() {
        recyclerAdapter = new CommonAdapter<String>(getContext(), R.layout.item_scan_result, arrayList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // The displayed index is 1-based: position 0 shows "1".
                holder.setText(R.id.tv_scan_index, Integer.toString(position + 1));
                holder.setText(R.id.tv_scan_result, arrayList.get(position));
                Button remove = holder.getView(R.id.btn_delete_result);
                // The tag stores this row's position at bind time, and the click handler reads it
                // back from the tag.
                remove.setTag(position);
                remove.setOnClickListener(v -> {
                    int resultPosition = (int) v.getTag();
                    // Empty entries cannot be removed. After a removal the list is reloaded from
                    // the service instead of being edited locally, so the shown order matches the
                    // stored order.
                    if (!"".equals(arrayList.get(resultPosition))) {
                        zxingScanService.removeData(saveKey, resultPosition);
                        arrayList.clear();
                        arrayList.addAll(zxingScanService.getScanDatas());
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and spotting run only between onStart and onStop; onStop stops spotting
        // before it releases the camera.
        qrCode.startCamera();
        qrCode.startSpot();
    }

    @Override
    protected void onStop() {
        qrCode.stopSpot();
        qrCode.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Turns the flashlight off before the scanner view is destroyed.
        qrCode.closeFlashlight();
        qrCode.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.bt_open_light, R.id.bt_finish_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_open_light:
                if (lightIsOpen) {
                    qrCode.closeFlashlight();
                } else {
                    qrCode.openFlashlight();
                }
                // Flips the flag after acting on it: if it was false, the light is opened and the
                // flag becomes true.
                lightIsOpen = !lightIsOpen;
                break;
            case R.id.bt_finish_scan:
                finishScan();
                break;
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Shows loading and vibrates for 200 ms, then hands the raw text to the service. Spotting
        // resumes only in scanScucessData or in the error dialog's callback.
        setLoadingViewShow(true);
        vibrate();
        zxingScanService.checkScanData(result);
    }

    private void scanScucessData() {
        showDefault();
        // showDefault can show the placeholder when the old list is empty, so it is hidden again
        // here once a scan succeeds.
        tvDefaultText.setVisibility(View.GONE);
        arrayList.clear();
        arrayList.addAll(zxingScanService.getScanDatas());
        recyclerAdapter.notifyDataSetChanged();
        qrCode.startSpot();
    }

    private void scanDifeate(String errorInfo) {
        // Scanning stays paused until the dialog's callback restarts spotting.
        new SimpelAlterDialog(this, errorInfo, view -> qrCode.startSpot()).show();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.d(TAG, "onScanQRCodeOpenCameraError() returned: ");
    }

    private void showDefault() {
        if (!arrayList.isEmpty()) {
            tvDefaultText.setVisibility(View.GONE);
        } else {
            tvDefaultText.setVisibility(View.VISIBLE);
        }
    }

    private void finishScan() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the collected results from the "data" extra.
        bundle.putStringArrayList("data", arrayList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= 23) {
            // If code 100 comes back with the camera granted, scanning starts. Any other request
            // code, or a denial, shows a toast and opens this app's system settings page.
            if (requestCode == 100 && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                qrCode.startCamera();
                qrCode.startSpot();
            } else {
                ToastUtils.makeText("请开启张相机权限");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back returns the results just as the finish button does, and returns true to consume
            // the key.
            case KeyEvent.KEYCODE_BACK:
                finishScan();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * The ints 1 and 2 are the values callers put under SCAN_TYPE.
     */
    public enum ScanType {
        BATTERY(1),
        GROUP(2);
        int value;

        ScanType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
