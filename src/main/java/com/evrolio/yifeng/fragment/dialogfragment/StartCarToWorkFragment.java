/*
 * Runs a dialog in which a driver starts a work trip: choose a partner, a car and a direction,
 * type the starting mileage, take up to three photos and scan battery groups. When the view is
 * created, initData seeds each spinner list with a placeholder row and fires three asynchronous
 * loads, whose callbacks swap in server data. A photo tap goes through camera permission, the
 * camera intent, onActivityResult, compression and upload, and onFileUpload stores the returned
 * URL in mHashMapPictureURL under the slot number. The start button validates the inputs and runs
 * a battery status check. Only if that check succeeds does it submit the trip through
 * WorkManageService, whose reply either closes the dialog or feeds the failure counter.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.activity.ScanActivity;
import com.evrolio.yifeng.adapter.spinner.PartnerSpinnerAdapter;
import com.evrolio.yifeng.adapter.spinner.WorkCarSpinnerAdapter;
import com.evrolio.yifeng.adapter.spinner.WorkDirectionSpinnerAdapter;
import com.evrolio.yifeng.battery.service.StartCartToWorkStatusControl;
import com.evrolio.yifeng.business.FileUploadBusiness;
import com.evrolio.yifeng.business.PartnerBusiness;
import com.evrolio.yifeng.business.WorkManageService;
import com.evrolio.yifeng.business.my.car.MyCarBusniess;
import com.evrolio.yifeng.business.my.car.QueryMyCarListControl;
import com.evrolio.yifeng.constant.AppConstant;
import com.evrolio.yifeng.controller.FileUploadControl;
import com.evrolio.yifeng.controller.GetWorkDirectionControl;
import com.evrolio.yifeng.controller.PartnerListControl;
import com.evrolio.yifeng.controller.StartCarToWorkControl;
import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.entity.business.WorkDirection;
import com.evrolio.yifeng.entity.business.bms.BmsBatteryGroupInfo;
import com.evrolio.yifeng.entity.netentity.NetFileUpload;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStartCarToWork;
import com.evrolio.yifeng.eventbus.StartCarToWorkEvent;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.zxingscan.StartCarScanService;
import com.evrolio.yifeng.utils.BitmapUtil;
import com.evrolio.yifeng.utils.DisplayUtil;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.utils.VersionUtil;
import com.evrolio.yifeng.views.dialog.ReplaceButteryPressDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StartCarToWorkFragment extends DialogFragment implements FileUploadControl, PartnerListControl, GetWorkDirectionControl, QueryMyCarListControl, StartCarToWorkControl {
    private final String TAG = "StartCarToWorkFragment";
    @InjectView(R.id.sp_work_mate)
    Spinner spWorkMate;
    @InjectView(R.id.sp_work_car)
    Spinner spWorkCar;
    @InjectView(R.id.sp_start_car_direction)
    Spinner spStartCarDirection;
    @InjectView(R.id.et_start_work_mileage)
    EditText etStartWorkMileage;
    @InjectView(R.id.iv_pic_one)
    ImageView ivPicOne;
    @InjectView(R.id.iv_pic_two)
    ImageView ivPicTwo;
    @InjectView(R.id.iv_pic_three)
    ImageView ivPicThree;
    @InjectView(R.id.btn_start_work)
    Button btnStartWork;
    @InjectView(R.id.pb_pic_one)
    ContentLoadingProgressBar pbPicOne;
    @InjectView(R.id.pb_pic_two)
    ContentLoadingProgressBar pbPicTwo;
    @InjectView(R.id.pb_pic_three)
    ContentLoadingProgressBar pbPicThree;
    /**
     * The slot numbers 1 to 3 serve at once as mCurMode, the camera request code, the key in
     * mHashMapPictureURL and the request tag given to the upload, so every step of the photo flow
     * can tell which slot it serves.
     */
    private final int REQUEST_PICTURE_ONE_FROM_CAMERA = 1;
    private final int REQUEST_PICTURE_TWO_FROM_CAMERA = 2;
    private final int REQUEST_PICTURE_THREE_FROM_CAMERA = 3;
    /**
     * Kept apart from 1 to 3 because onActivityResult treats every other successful request code
     * as a photo slot.
     */
    private final int REQEUST_SCAN_ACTIVITY = 1000;
    FileUploadBusiness fileUploadBusiness;
    WorkManageService workManageService;
    PartnerBusiness partnerBusiness;
    MyCarBusniess myCarBusniess;
    /**
     * Holds the uploaded URL for each slot. A missing key means the photo was never taken and an
     * empty string means it was deleted; takePhoto treats both as no photo. The whole map goes
     * into the trip submission.
     */
    Map<Integer, String> mHashMapPictureURL;
    PartnerSpinnerAdapter workMateAdapter;
    WorkDirectionSpinnerAdapter workDirectionAdapter;
    /**
     * These lists are changed in place (clear, then addAll) and followed by notifyDataSetChanged
     * rather than given new adapters. The selected entry is read back by spinner position, so each
     * list index must match a spinner row.
     */
    List<Partner> mListWorkMate;
    List<WorkCar> mListWorkCar;
    WorkCarSpinnerAdapter workCarAdapter;
    List<WorkDirection> mListWorkDirection;
    private AlertDialog dialog;
    /*电池相关*/
    @InjectView(R.id.scan_battery)
    ImageView scanBattery;
    @InjectView(R.id.scan_battery_count)
    TextView scanBatteryCount;
    /**
     * The permission callback carries only the request code, so the slot chosen by the tap is
     * stored here beforehand and read again in requestCameraSuccess.
     */
    int mCurMode;
    /**
     * Must match the literal 0x64 in the permission proxy's switch cases, which is how a grant or
     * denial reaches the two annotated methods below.
     */
    private final int REQUEST_CAMERA_PERMISSION = 0x64;

    /**
     * Counts failed start attempts and is raised only by onStartCarfilde. When it equals exactly
     * 4, the start button closes the dialog instead of retrying.
     */
    private int filedCount = 0;

    public static StartCarToWorkFragment newInstance() {
        return new StartCarToWorkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Has to run before the dialog gets its content, which DialogFragment sets later from the
        // view returned here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final View rootView = inflater.inflate(R.layout.dialog_start_car_to_work, container);
        // The sizing runs in the first layout pass, and the listener removes itself first so later
        // layout passes leave the window alone. The window becomes 304dp wide with wrapped height,
        // a transparent background and the bottom_menu_style animation.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16; older releases offer just
                // removeGlobalOnLayoutListener.
                if (VersionUtil.hasJellyBean()) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                Dialog dialog = getDialog();
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                dialog.getWindow().setLayout(DisplayUtil.dip2px(getContext(), 304),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setWindowAnimations(R.style.bottom_menu_style);
            }
        });
        // initView needs both the injected spinners and the lists built in initData, so it has to
        // come last.
        ButterKnife.inject(this, rootView);
        initData();
        initView();
        return rootView;
    }

    /**
     * Seeds each list with one placeholder row so its spinner has something to show before data
     * arrives. The placeholder car gets only a license and the placeholder direction only a name;
     * startCarToWork and chekcEnergyCar look at ids to decide whether a real choice was made. The
     * three requests at the end answer later through onGetPartnerList, onGetWorkDirection and
     * controlQueryMyCarList.
     */
    private void initData() {
        fileUploadBusiness = new FileUploadBusiness(getContext());
        partnerBusiness = new PartnerBusiness(getContext());
        workManageService = new WorkManageService(getContext());
        myCarBusniess = new MyCarBusniess(getContext());
        mHashMapPictureURL = new HashMap<>();
        mListWorkMate = new ArrayList<>();
        Partner addPartner = new Partner();
        addPartner.setName("无");
        mListWorkMate.add(addPartner);
        /*车源*/
        mListWorkCar = new ArrayList<>();
        WorkCar addCar = new WorkCar();
        addCar.setLicense("请选择车辆");
        mListWorkCar.add(addCar);
        /*工作方向*/
        mListWorkDirection = new ArrayList<>();
        WorkDirection addWorkDirection = new WorkDirection();
        addWorkDirection.setName("请选择出车方向");
        mListWorkDirection.add(addWorkDirection);

        //获取列表数据
        partnerBusiness.getPartnerList(0, 10, this);
        workManageService.getWorkDirection(this);
        myCarBusniess.queryMyCar("0", this);
    }

    private void initView() {
        workMateAdapter = new PartnerSpinnerAdapter(getContext(), R.layout.layout_spinner,
                R.layout.layout_spinner_drop_down, mListWorkMate);
        spWorkMate.setAdapter(workMateAdapter);

        workCarAdapter = new WorkCarSpinnerAdapter(getContext(),
                R.layout.layout_spinner, R.layout.layout_spinner_drop_down, mListWorkCar);
        spWorkCar.setAdapter(workCarAdapter);
        // Every change of car, including a change back to the placeholder, reloads the battery
        // count for that car.
        spWorkCar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WorkCar _workCar = mListWorkCar.get(position);
                loadaCarBatterys(_workCar);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        workDirectionAdapter = new WorkDirectionSpinnerAdapter(getContext(), R.layout.layout_spinner,
                R.layout.layout_spinner_drop_down, mListWorkDirection);
        spStartCarDirection.setAdapter(workDirectionAdapter);
        // All three upload bars start hidden; showProgressBar later shows just the slot being
        // uploaded.
        hideAllProgressBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every injected field is null, which is why onStartCarfilde checks
        // btnStartWork before touching it.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.iv_pic_one, R.id.iv_pic_two, R.id.iv_pic_three, R.id.btn_start_work, R.id.scan_battery})
    public void onClick(View view) {
        // A photo slot tap only records the slot and asks for permission; the photo itself is
        // taken from requestCameraSuccess.
        switch (view.getId()) {
            case R.id.iv_pic_one:
                mCurMode = REQUEST_PICTURE_ONE_FROM_CAMERA;
                requestCameraPermission();
                break;
            case R.id.iv_pic_two:
                mCurMode = REQUEST_PICTURE_TWO_FROM_CAMERA;
                requestCameraPermission();
                break;
            case R.id.iv_pic_three:
                mCurMode = REQUEST_PICTURE_THREE_FROM_CAMERA;
                requestCameraPermission();
                break;
            case R.id.btn_start_work:
                // After four counted failures, a tap closes the dialog instead of running the
                // check again.
                if (filedCount == 4) {
                    dismiss();
                } else {
                    startCarToWork();
                }
                break;
            case R.id.scan_battery:

                // Scanning needs a real car because the scan screen is opened with that car's
                // license and the GROUP scan type. Its result comes back to onActivityResult under
                // REQEUST_SCAN_ACTIVITY.
                if (!chekcEnergyCar()) {
                    ToastUtils.makeText(getContext(), "请选择车辆");
                } else {
                    WorkCar workCar = mListWorkCar.get(spWorkCar.getSelectedItemPosition());
                    startActivityForResult(ActivityIntent.startScanActivityIntent(getContext(),
                            REQEUST_SCAN_ACTIVITY, workCar.getLicense(), ScanActivity.ScanType.GROUP), REQEUST_SCAN_ACTIVITY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Camera and external storage permissions are requested together under one code, because the
     * camera writes its full-size photo to a file path. The outcome returns through
     * onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        MPermissions.requestPermissions(StartCarToWorkFragment.this, REQUEST_CAMERA_PERMISSION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handing the result to MPermissions is what makes it call the permission proxy, which in
        // turn calls requestCameraSuccess or requestCameraFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CAMERA_PERMISSION)
    public void requestCameraSuccess() {
        takePhoto(mCurMode);
    }

    @PermissionDenied(REQUEST_CAMERA_PERMISSION)
    public void requestCameraFailed() {
        ToastUtils.makeText(getContext(), getContext().getString(R.string.request_camera_permission));
    }

    /**
     * Maps the slot to its photo file path. If the slot already holds a URL, the user is offered
     * retake or delete instead of going straight to the camera.
     */
    private void takePhoto(int mode) {
        String fileName = "";
        switch (mode) {
            case REQUEST_PICTURE_ONE_FROM_CAMERA:
                fileName = AppConstant.START_CAR_PICTURE_ONE;
                break;
            case REQUEST_PICTURE_TWO_FROM_CAMERA:
                fileName = AppConstant.START_CAR_PICTURE_TWO;
                break;
            case REQUEST_PICTURE_THREE_FROM_CAMERA:
                fileName = AppConstant.START_CAR_PICTURE_THREE;
                break;
            default:
                break;
        }
        /*如果之前已经拍过照，则弹出重拍/删除的选择框*/
        if (TextUtils.isEmpty(mHashMapPictureURL.get(mode))) {
            takePhotoFromCamera(fileName, mode);
        } else {
            showDialog(mode);
        }
    }

    private void takePhotoFromCamera(String fileName, int mode) {
        // Proceeds only when Environment reports emulated external storage. mkdirs returns false
        // for a folder that already exists, hence the isDirectory fallback.
        if (Environment.isExternalStorageEmulated()) {
            File _dir = new File(AppConstant.START_CAR_TO_WORK_PICTURE_PATH);
            if (_dir.mkdirs() || _dir.isDirectory()) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File _file = new File(fileName);
                Uri _uri = Uri.fromFile(_file);
                intent.putExtra("orientation", 0);
                // EXTRA_OUTPUT makes the camera app write the full photo to the slot's file, and
                // handlePhoto later reads it from that same path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, _uri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // The slot number is the request code, so onActivityResult knows which slot
                    // the photo belongs to.
                    startActivityForResult(intent, mode);
                } else {
                    ToastUtils.makeText(getContext(), "未发现相机");
                }
            }
        } else {
            ToastUtils.makeText(getContext(), "未发现存储卡");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are dropped, so a canceled retake keeps the slot's earlier
        // URL.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQEUST_SCAN_ACTIVITY) {
                handlBattery(requestCode, data);
            } else {
                // handleImageView runs as soon as the upload has been started, without waiting for
                // it to finish, so the next slot appears even if the upload later fails.
                handlePhoto(requestCode);
                handleImageView(requestCode);
            }
        }
    }

    /**
     * Shows the slot's progress bar and shrinks the camera file into the slot's _COMPRESS path. It
     * then uploads the compressed file tagged with the slot number, so onFileUpload can store the
     * URL under that key and hide the bar.
     */
    private void handlePhoto(int requestCode) {
        String loadFilePath = "";
        String compressFilePath = "";
        showProgressBar(requestCode);
        switch (requestCode) {
            case REQUEST_PICTURE_ONE_FROM_CAMERA:
                loadFilePath = AppConstant.START_CAR_PICTURE_ONE;
                compressFilePath = AppConstant.START_CAR_PICTURE_ONE_COMPRESS;
                break;
            case REQUEST_PICTURE_TWO_FROM_CAMERA:
                loadFilePath = AppConstant.START_CAR_PICTURE_TWO;
                compressFilePath = AppConstant.START_CAR_PICTURE_TWO_COMPRESS;
                break;
            case REQUEST_PICTURE_THREE_FROM_CAMERA:
                loadFilePath = AppConstant.START_CAR_PICTURE_THREE;
                compressFilePath = AppConstant.START_CAR_PICTURE_THREE_COMPRESS;
                break;
            default:
                break;
        }
        /*保存压缩图片*/
        BitmapUtil _bitmapUtil = new BitmapUtil();
        _bitmapUtil.saveBitmapToFile(_bitmapUtil.getSmallBitmap(loadFilePath), compressFilePath);
        fileUploadBusiness.uploadStartCarPicture(new File(compressFilePath), requestCode, this);

    }

    public void handlBattery(int requestCode, Intent data) {

        if (requestCode == REQEUST_SCAN_ACTIVITY) {
            // The scan screen returns its result as a string list under the extra key data.
            ArrayList<String> resoutBatterys = data.getExtras().getStringArrayList("data");
            changeBatterys(resoutBatterys);
        }
    }

    /**
     * Slot three has no follow-up, and a slot that is already visible is left as it is, so a
     * retake changes nothing here.
     */
    private void handleImageView(int requestCode) {
        /*现在规则是第一次点击刷出来第二个，第二次点击刷出来第三个*/
        switch (requestCode) {
            case REQUEST_PICTURE_ONE_FROM_CAMERA:
                if (ivPicTwo.getVisibility() != View.VISIBLE) {
                    ivPicTwo.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_PICTURE_TWO_FROM_CAMERA:
                if (ivPicThree.getVisibility() != View.VISIBLE) {
                    ivPicThree.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the layout_choose_navigation sheet and relabels its three buttons as retake, delete
     * and cancel.
     */
    private void showDialog(final int mode) {
        dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Without a window the sheet cannot be filled, so it is closed at once.
        if (window == null) {
            dialog.dismiss();
        } else {
            window.setContentView(R.layout.layout_choose_navigation);
            window.setWindowAnimations(R.style.bottom_menu_style);
            Button btnTakePhoto = (Button) window.findViewById(R.id.btn_baidu_map);
            Button btnDeletePhoto = (Button) window.findViewById(R.id.btn_gaode_map);
            Button cancel = (Button) window.findViewById(R.id.cancel_btn);
            btnTakePhoto.setText(R.string.take_photo_again);
            btnDeletePhoto.setText(R.string.delete_photo);
            cancel.setText(R.string.cancel);
            btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mode) {
                        case REQUEST_PICTURE_ONE_FROM_CAMERA:
                            // Goes straight to takePhotoFromCamera because this sheet is reached
                            // only through requestCameraSuccess, after permission was granted.
                            takePhotoFromCamera(AppConstant.START_CAR_PICTURE_ONE, REQUEST_PICTURE_ONE_FROM_CAMERA);
                            break;
                        case REQUEST_PICTURE_TWO_FROM_CAMERA:
                            takePhotoFromCamera(AppConstant.START_CAR_PICTURE_TWO, REQUEST_PICTURE_TWO_FROM_CAMERA);
                            break;
                        case REQUEST_PICTURE_THREE_FROM_CAMERA:
                            takePhotoFromCamera(AppConstant.START_CAR_PICTURE_THREE, REQUEST_PICTURE_THREE_FROM_CAMERA);
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                }
            });
            btnDeletePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mode) {
                        case REQUEST_PICTURE_ONE_FROM_CAMERA:
                            resetPhotoView(ivPicOne);
                            // An empty URL makes the next tap on this slot open the camera
                            // directly; the local photo file is left where it is.
                            mHashMapPictureURL.put(REQUEST_PICTURE_ONE_FROM_CAMERA, "");
                            break;
                        case REQUEST_PICTURE_TWO_FROM_CAMERA:
                            resetPhotoView(ivPicTwo);
                            mHashMapPictureURL.put(REQUEST_PICTURE_TWO_FROM_CAMERA, "");
                            break;
                        case REQUEST_PICTURE_THREE_FROM_CAMERA:
                            resetPhotoView(ivPicThree);
                            mHashMapPictureURL.put(REQUEST_PICTURE_THREE_FROM_CAMERA, "");
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void resetPhotoView(ImageView imageView) {
        imageView.setImageResource(R.drawable.camera_icon);
        imageView.setBackgroundResource(R.color.color_eeeeee);
    }

    /**
     * Checks the car, then the direction, then the mileage, and stops at the first missing one
     * with a toast. The partner is never required: a selected entry with an id of 0 or below is
     * rewritten in place to an empty name and id 0.
     */
    private void startCarToWork() {
        final Partner workMate = mListWorkMate.get(spWorkMate.getSelectedItemPosition());
        if (workMate.getPartnerid() <= 0) {
            workMate.setName("");
            workMate.setPartnerid(0);
        }
        /*判断车源*/
        if (!chekcEnergyCar()) {
            ToastUtils.makeText(getContext(), "请选择车辆");
        } else {//获取车源
            final WorkCar workCar = mListWorkCar.get(spWorkCar.getSelectedItemPosition());
            final WorkDirection workDirection = mListWorkDirection.get(spStartCarDirection.getSelectedItemPosition());
            if (TextUtils.isEmpty(workDirection.getId())) {
                ToastUtils.makeText(getContext(), "请选择出车方向");
            } else {
                final String outMileage = etStartWorkMileage.getText().toString();
                if (TextUtils.isEmpty(outMileage)) {
                    ToastUtils.makeText(getContext(), "请输入出车里程");
                } else {
                    // ***电池号码字符串类型 多个以逗号分开BmsNo***
                    final StringBuilder batteryids = new StringBuilder("");
                    // Joins the non-empty battery numbers with commas. For example, [A, "", B]
                    // gives "A,B", since an empty entry adds neither itself nor a comma.
                    if (!batterys.isEmpty()) {
                        for (int i = 0; i < batterys.size(); i++) {
                            String bmscodes = batterys.get(i);
                            if (!"".equals(bmscodes)) {
                                batteryids.append(bmscodes);
                                if (i < batterys.size() - 1) {
                                    batteryids.append(",");
                                }
                            }
                        }

                    }
                    // The button is disabled and relabeled while the check runs, which prevents a
                    // second submission; onStartCarfilde enables it again on failure.
                    btnStartWork.setEnabled(false);
                    btnStartWork.setText("出车检测中");
                    ReplaceButteryPressDialog.showDialog(getChildFragmentManager());
                    // The check gets the car's license, BatteryStatus.up and the joined battery
                    // numbers. Both handlers are set before start is called below.
                    StartCartToWorkStatusControl startCartToWorkStatusControl = new StartCartToWorkStatusControl(getActivity(), workCar.getLicense(), StartCartToWorkStatusControl.BatteryStatus.up, batteryids.toString());
                    startCartToWorkStatusControl.setCheckHasAlertorControl(new StartCartToWorkStatusControl.BatteryServiceHasAlertControlHandler(startCartToWorkStatusControl) {
                        @Override
                        public void HasAlertor(boolean isAlertor, NetError error) {

                            // When the check reports isAlertor true with no error but no batteries
                            // have been scanned, the result becomes a failure with code 500 and a
                            // scan prompt. Every other outcome passes through unchanged.
                            if (error == null) {
                                if (isAlertor) {
                                    if (batterys.isEmpty()) {
                                        ToastUtils.makeText(StartCarToWorkFragment.this, "请扫码携带电池");
                                        super.HasAlertor(false, new NetError("500", "请扫码携带电池"));
                                        return;
                                    }
                                }
                            }
                            super.HasAlertor(isAlertor, error);
                        }
                    });
                    startCartToWorkStatusControl.setStartCarToWorkStatusControlListenler(new StartCartToWorkStatusControl.StartCarToWorkStatusControlListenler() {
                        @Override
                        public void postResult(boolean isSuccess, NetError error) {
                            // Closes the progress dialog in either case. On success it submits the
                            // trip with the values captured when the button was tapped; on failure
                            // it goes to onStartCarfilde.
                            ReplaceButteryPressDialog.dismissDialog();
                            if (isSuccess) {
                                new WorkManageService(getContext()).startCarToWork(workCar, workMate, workDirection.getId(), outMileage, mHashMapPictureURL, batteryids.toString(), StartCarToWorkFragment.this);
                            } else {
                                onStartCarfilde(error);
                            }
                        }
                    });
                    startCartToWorkStatusControl.start();
                }
            }
        }
    }

    /**
     * Reads the car at the spinner's selected position and returns true only when both its vehicle
     * id and its license are non-empty.
     */
    private boolean chekcEnergyCar() {
        WorkCar _workCar = mListWorkCar.get(spWorkCar.getSelectedItemPosition());
        return !(TextUtils.isEmpty(_workCar.getVehicleid()) || TextUtils.isEmpty(_workCar.getLicense()));
    }

    @Override
    public void onFileUpload(int request, NetFileUpload netResult, NetError error) {
        // All three bars are hidden, not just this slot's, so a reply for one slot also hides a
        // bar still shown for another upload.
        hideAllProgressBar();
        if (netResult != null) {
            String url = netResult.getReturnUrl();
            // The URL is stored first, so the slot counts as taken. The picture then shown is the
            // local full-size file for the slot, not the returned URL.
            mHashMapPictureURL.put(request, url);
            String loadFilePath = "";
            ImageView ivHandle = null;
            switch (request) {
                case REQUEST_PICTURE_ONE_FROM_CAMERA:
                    ivHandle = ivPicOne;
                    loadFilePath = AppConstant.START_CAR_PICTURE_ONE;
                    break;
                case REQUEST_PICTURE_TWO_FROM_CAMERA:
                    ivHandle = ivPicTwo;
                    loadFilePath = AppConstant.START_CAR_PICTURE_TWO;
                    break;
                case REQUEST_PICTURE_THREE_FROM_CAMERA:
                    ivHandle = ivPicThree;
                    loadFilePath = AppConstant.START_CAR_PICTURE_THREE;
                    break;
                default:
                    break;
            }
            /*因为Glide是有机制的 当第二次加载同样的URL 图片图片不变，所以这边做了处理让第二次操作URL不一样，但是内容是一样的*/
            Glide.with(getContext())
                    .load(loadFilePath)
                    .signature(new StringSignature(UUID.randomUUID().toString()))
                    .into(ivHandle);
        } else {
            // On failure the URL map is untouched, so the slot keeps whatever state it had before
            // this upload.
            ToastUtils.makeText(getContext(), error.getErrorInfo());
        }
    }

    /**
     * Replaces the list with the server's partners and selects the first one with isdefault == 1,
     * then appends the 无 row at the end. For example, [P1, P2 default] becomes [P1, P2, 无] with
     * row 1 selected. An empty answer leaves only 无.
     */
    @Override
    public void onGetPartnerList(int count, List<Partner> data, NetError error) {
        if (data != null) {
            if (data.size() > 0) {
                mListWorkMate.clear();
                mListWorkMate.addAll(data);
                for (int i = 0; i < data.size(); i++) {
                    Partner partner = data.get(i);
                    if (partner.getIsdefault() == 1) {//默认合作伙伴
                        spWorkMate.setSelection(i);
                        break;
                    }
                }
                Partner addPartner = new Partner();
                addPartner.setName("无");
                mListWorkMate.add(addPartner);
            } else {
                mListWorkMate.clear();
                Partner addPartner = new Partner();
                addPartner.setName("无");
                mListWorkMate.add(addPartner);
            }
            workMateAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.makeText(getContext(), error.getErrorInfo());
        }
    }

    @Override
    public void onGetWorkDirection(List<WorkDirection> list, NetError error) {
        // An empty answer keeps the placeholder; a non-empty one replaces the whole list,
        // placeholder included.
        if (list != null) {
            if (list.size() > 0) {
                mListWorkDirection.clear();
                mListWorkDirection.addAll(list);
                workDirectionAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.makeText(getContext(), error.getErrorInfo());
        }
    }

    // 获取车辆信息列表
    @Override
    public void controlQueryMyCarList(List<WorkCar> cars, NetError error) {

        // Replaces the placeholder with the returned cars. If one is flagged as default, it is
        // selected and its battery count is loaded. An empty answer keeps the placeholder.
        if (cars != null) {
            if (cars.size() > 0) {

                mListWorkCar.clear();
                mListWorkCar.addAll(cars);
                workCarAdapter.notifyDataSetChanged();
                // setSelection comes before loadaCarBatterys because changeBatterys reads the car
                // from the spinner's selected position, which setSelection updates at once.
                for (int i = 0; i < cars.size(); i++) {
                    WorkCar car = cars.get(i);
                    if (car.getIsdefault() == 1) {
                        spWorkCar.setSelection(i);
                        loadaCarBatterys(car);
                        break;
                    }
                }

            }
        } else {
            ToastUtils.makeText(getContext(), error.getErrorInfo());
        }
    }

    /**
     * Looks up a JSON string list saved under the car's license with SpUtils, parses it with Gson,
     * and hands it to changeBatterys, or hands null when nothing is saved.
     */
    void loadaCarBatterys(WorkCar workCar) {
        String license = workCar.getLicense();
        String batteryidsStr = SpUtils.getdata(getContext(), license);
        if (batteryidsStr == null || "".equals(batteryidsStr)) {
            changeBatterys(null);
        } else {
            Gson gson = new Gson();
            ArrayList<String> spBatteriys = gson.fromJson(batteryidsStr, new TypeToken<ArrayList<String>>() {
            }.getType());
            changeBatterys(spBatteriys);
        }
    }

    /**
     * Holds the battery numbers sent with the trip. Only changeBatterys refills it, and it may
     * hold empty strings, which both the count and the join skip.
     */
    ArrayList<String> batterys = new ArrayList<>();

    /**
     * Rebuilds batterys from the scan cache that StartCarScanService keeps for the selected car's
     * license, taking every BmsNo from every cached group, then shows how many are non-empty. For
     * example, groups holding [B1, B2] and [""] give three entries and the text 2块.
     */
    void changeBatterys(ArrayList<String> batterys) {
        WorkCar workCar = mListWorkCar.get(spWorkCar.getSelectedItemPosition());
        Map<String, List<BmsBatteryGroupInfo>> spCatch = StartCarScanService.getAlarmScanSpCatchData(getContext(), workCar.getLicense());
        Set<String> groupIdSet = spCatch.keySet();
        StartCarToWorkFragment.this.batterys.clear();
        if (groupIdSet != null && !groupIdSet.isEmpty()) {
            for (String string : groupIdSet) {
                List<BmsBatteryGroupInfo> curBmsGroups = spCatch.get(string);
                if (curBmsGroups != null && !curBmsGroups.isEmpty()) {
                    for (int i = 0; i < curBmsGroups.size(); i++) {
                        BmsBatteryGroupInfo bmsBatteryGroupInfo = curBmsGroups.get(i);
                        StartCarToWorkFragment.this.batterys.add(bmsBatteryGroupInfo.getBmsNo());
                    }
                }
            }
        }
        int count = 0;
        for (String _string : StartCarToWorkFragment.this.batterys) {
            if (!"".equals(_string)) {
                count += 1;
            }
        }
        scanBatteryCount.setText(count + "块");
    }

    @Override
    public void onStartCarToWork(NetResponseStartCarToWork netResult, NetError error) {
        // Success closes the dialog and posts StartCarToWorkEvent; a failure takes the same retry
        // path as a failed status check.
        if (netResult != null) {
            dismiss();
            new StartCarToWorkEvent().post();
        } else {
            onStartCarfilde(error);
        }
    }

    /**
     * Shows the bar for slot 1, 2 or 3; any other number shows nothing.
     */
    private void showProgressBar(int mode) {
        switch (mode) {
            case REQUEST_PICTURE_ONE_FROM_CAMERA:
                pbPicOne.show();
                break;
            case REQUEST_PICTURE_TWO_FROM_CAMERA:
                pbPicTwo.show();
                break;
            case REQUEST_PICTURE_THREE_FROM_CAMERA:
                pbPicThree.show();
                break;
            default:
                break;
        }
    }

    private void hideAllProgressBar() {
        pbPicOne.hide();
        pbPicTwo.hide();
        pbPicThree.hide();
    }

    /**
     * The message on the first three failures offers a retry. After that it suggests restarting the
     * alarm device first. The counter goes up after the text is chosen.
     */
    void onStartCarfilde(NetError error) {
        // The views are null once ButterKnife.reset has run, so a reply that arrives after the
        // view is gone returns here without counting the failure.
        if (btnStartWork == null) {
            return;
        }
        if (filedCount < 3) {
            btnStartWork.setEnabled(true);
            btnStartWork.setText(error.getErrorInfo() + ",点击重试");
        } else {
            btnStartWork.setEnabled(true);
            btnStartWork.setText("多次尝试失败，建议重启告警器3分钟后重试");
        }
        filedCount++;

    }
}
