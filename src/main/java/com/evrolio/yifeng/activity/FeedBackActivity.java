/*
 * Collects user feedback made of one of four tag categories, a typed reason, and photos taken with
 * the camera. Tapping the photo grid either adds a photo at the end or opens a dialog to retake or
 * delete one; currentIndex remembers the tapped slot and is read again when permission is granted
 * and when the upload returns. Each photo passes a camera permission check, goes through the
 * camera app, is shrunk and uploaded, and its returned URL is kept in mImageList. publish sends
 * the category, reason and comma-joined URLs through QuestionFeedbackBusiness, and onFeedBack
 * clears the photo folder and closes the screen on success.
 */
package com.evrolio.yifeng.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.PicGridViewAdapter;
import com.evrolio.yifeng.business.FileUploadBusiness;
import com.evrolio.yifeng.business.QuestionFeedbackBusiness;
import com.evrolio.yifeng.constant.AppConstant;
import com.evrolio.yifeng.controller.FileUploadControl;
import com.evrolio.yifeng.controller.QuestionFeedbackControl;
import com.evrolio.yifeng.entity.business.ImageItem;
import com.evrolio.yifeng.entity.netentity.NetFileUpload;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.BitmapUtil;
import com.evrolio.yifeng.utils.DateUtil;
import com.evrolio.yifeng.utils.FileUtil;
import com.evrolio.yifeng.utils.ToastUtils;
import com.evrolio.yifeng.views.flowlayout.FlowLayout;
import com.evrolio.yifeng.views.flowlayout.TagAdapter;
import com.evrolio.yifeng.views.flowlayout.TagFlowLayout;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends Base_Activity implements QuestionFeedbackControl, AdapterView.OnItemClickListener {
    @InjectView(R.id.btn_sure)
    Button btnSure;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_station_name)
    TextView tvStationName;
    @InjectView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @InjectView(R.id.et_reason)
    EditText etReason;
    @InjectView(R.id.gv_image)
    GridView gvImage;
    private QuestionFeedbackBusiness business;
    private TagFlowLayout mFlowLayout;
    /**
     * Labels for the four feedback categories shown as tags; publish sends the first entry of the
     * layout's selected list.
     */
    private String[] mVals = new String[]
            {"功能异常", "用着不爽", "新功能建议", "其他",};
    /**
     * Path the camera writes the full-size photo to. It is set before each capture and saved
     * across recreation so onActivityResult can still find the photo.
     */
    private String filePath;
    private FileUploadBusiness fileUploadBusiness;
    private PicGridViewAdapter picAdapter;
    /**
     * Grid slot tapped last: equal to the list size for a new photo, or the index of an existing
     * photo to replace.
     */
    private int currentIndex =0;
    /**
     * Uploaded photos in grid order, each holding the returned URL (read back by getImageURL) and
     * the local photo path.
     */
    public List<ImageItem> mImageList = new ArrayList<ImageItem>();

    private AlertDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_feedback);
        ButterKnife.inject(this);
        // Restores the pending photo path if the activity was recreated, for example while the
        // camera app was in front.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        initView();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    private void initView() {
        business = new QuestionFeedbackBusiness(this);
        fileUploadBusiness = new FileUploadBusiness(getContext());
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayout.setAdapter(new TagAdapter(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Inflated with attachToRoot false, so the returned view is the TextView itself
                // and can be cast directly.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(o.toString());
                return tv;
            }
        });

        // Preselects the first category so a type is chosen by default.
        flowlayout.setSelect(0);

        picAdapter = new PicGridViewAdapter(this, mImageList);
        gvImage.setAdapter(picAdapter);
        gvImage.setOnItemClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                publish();
                break;
        }
    }


    private void publish() {
        String reason = etReason.getText().toString();
        // Checks run in order: a selected category first, then a non-empty reason. Only when both
        // pass is the loading view shown and the request sent. The text is not trimmed, so a
        // reason made only of spaces passes.
        if (flowlayout.getSelectedList().size() == 0) {
            ToastUtils.makeText(this, "请选择反馈问题类型");
        } else if ("".equals(reason)) {
            ToastUtils.makeText(this, "请输入原因");
        } else {
            setLoadingViewShow(true);
            // Joins the image URLs with commas and no trailing comma. For example, URLs a and b
            // give "a,b", and a single URL gives just "a".
            String url = "";
            if(mImageList.size()>0){
                for (int i=0;i<mImageList.size();i++){
                    if (i == mImageList.size()-1) {
                        url = url + mImageList.get(i).getImageURL();
                    }else {
                        url = url + mImageList.get(i).getImageURL() + ",";
                    }
                }
            }

            // Sends null rather than an empty string when no photo is attached; the result comes
            // back through onFeedBack.
            business.questionFeedback(flowlayout.getSelectedList().get(0), reason, mImageList.size()>0?url:null, this);
        }
    }

    @Override
    public void onFeedBack(NetError netError) {
        setLoadingViewShow(false);
        if (netError != null) {
            ToastUtils.makeText(this, netError.toString());

        } else {
            ToastUtils.makeText(this, "提交成功");
            // After a successful submit the files in the local photo folder are deleted, since
            // their URLs have already been sent.
            File file = new File(AppConstant.START_CAR_TO_WORK_PICTURE_PATH);
            FileUtil.deleteAllFiles(file);
            finish();
        }
    }

    private void takePhotoFromCamera(int index) {
        // The file name is the current time in milliseconds, so each capture gets a new path.
        // filePath is overwritten even if a later check aborts.
        filePath = AppConstant.START_CAR_TO_WORK_PICTURE_PATH + DateUtil.getMillis() + ".jpg";
        if (!Environment.isExternalStorageEmulated()) {
            ToastUtils.makeText(getContext(), "未发现存储卡");
            return;
        }
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.makeText("存储卡不可用");
            return;
        }

        if (FileUtil.getSDFreeSize() < 200) {
            ToastUtils.makeText("磁盘空间不足，无法拍照");
            return;
        }

        File dir = new File(AppConstant.START_CAR_TO_WORK_PICTURE_PATH);
        // mkdirs returns false both on failure and when the folder already exists, so isDirectory
        // tells the two apart and only a real failure aborts.
        if (!dir.mkdirs()) {
            if (!dir.isDirectory()) {
                Log.e("FeedBackActivity", "创建文件夹失败");
                return;
            }
        }
        Intent take_photo_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File picture = new File(filePath);
        // With this file URI as EXTRA_OUTPUT, the camera app writes the full-size image to the
        // file instead of returning only a thumbnail.
        Uri pictureUri = Uri.fromFile(picture);
        take_photo_intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        take_photo_intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        // resolveActivity checks that some app can handle the capture intent, because
        // startActivityForResult would throw without one. The slot index is used as the request
        // code, and onActivityResult passes it on to the upload.
        if (take_photo_intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(take_photo_intent, index);
        } else {
            ToastUtils.makeText(getContext(), "未发现相机");
        }
    }

    /**
     * Must equal the code handled by the permission proxy and named in the annotations on
     * requestCameraSuccess and requestCameraFailed.
     */
    private final int REQUEST_CAMERA_PERMISSION = 100;

    private void requestCameraPermission() {
        // Runtime permissions exist only from Android 6.0; on earlier versions they are granted at
        // install, so the camera opens at once. Only CAMERA is checked, but when it is missing
        // both CAMERA and external storage write are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                requestCameraSuccess();
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, REQUEST_CAMERA_PERMISSION);
            }
        } else {
            requestCameraSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens only when every requested permission is granted; otherwise the denial
        // handler runs.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            boolean isGrantAll = true;
            // Grant state is read again with checkSelfPermission instead of being taken from
            // grantResults. If permissions is empty the loop does nothing and the camera path
            // runs.
            for (String permission : permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        isGrantAll = false;
                        break;
                    }
                }
            }

            if (isGrantAll) {
                requestCameraSuccess();
            } else {
                requestCameraFailed();
            }


        }
    }

    @PermissionGrant(REQUEST_CAMERA_PERMISSION)
    public void requestCameraSuccess() {

        // Uses the slot saved by onItemClick, so a retake replaces that slot and a new photo is
        // appended.
        takePhotoFromCamera(currentIndex);
    }

    @PermissionDenied(REQUEST_CAMERA_PERMISSION)
    public void requestCameraFailed() {
        ToastUtils.makeText(getContext(), "请授权拍照权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled capture, leaves the list unchanged.
        // The photo is scaled down by BitmapUtil into a second time-stamped file, and that file is
        // uploaded with the request code, which is the slot index.
        if (resultCode == Activity.RESULT_OK) {
            String compssPath = AppConstant.START_CAR_TO_WORK_PICTURE_PATH + DateUtil.getMillis() + ".jpg";
            BitmapUtil bitmapUtil = new BitmapUtil();
            bitmapUtil.saveBitmapToFile(bitmapUtil.getSmallBitmap(filePath), compssPath);
            fileUploadBusiness.uploadStartCarPicture(new File(compssPath), requestCode, new FileUploadControl() {
                @Override
                public void onFileUpload(int request, NetFileUpload netFileUpload, NetError netError) {
                    if (netFileUpload != null) {
                        String url = netFileUpload.getReturnUrl();
                        // Reads currentIndex as it stands when the upload returns: at the list
                        // size the item is appended, otherwise the item at that slot is replaced.
                        // For example, with 3 photos, retaking slot 1 removes item 1 and inserts
                        // the new one at 1. The stored local path is the full-size filePath, not
                        // the compressed copy.
                        if(currentIndex ==getDataSize()){
                            mImageList.add(new ImageItem(url,filePath));
                            picAdapter.notifyDataSetChanged();
                        }else{
                            mImageList.remove(currentIndex);
                            mImageList.add(currentIndex,new ImageItem(url,filePath));
                            picAdapter.notifyDataSetChanged();
                        }
                        Log.e("StartCarToWorkFragment", "onFileUpload() url " + url);
                    } else {
                       // A null upload result counts as a failure, and its error text is shown.
                       ToastUtils.makeText(getContext(),netError.getErrorInfo());
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 2 photos, position 2 is the slot past the last photo and takes a new picture, while
        // positions 0 and 1 open the retake/delete dialog.
        currentIndex = position;
        if (position == getDataSize()) {
            requestCameraPermission();
        } else {
            showManagerDialog(position);
        }
    }

    private void showManagerDialog(final int index) {
        // The dialog is shown before its window content is set, and it is dismissed at once if it
        // has no window.
        dialog = new android.app.AlertDialog.Builder(getContext()).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            dialog.dismiss();
            return;
        }
        window.setContentView(R.layout.layout_choose_navigation);
        window.setWindowAnimations(R.style.bottom_menu_style);
        // The three buttons of the reused layout are relabelled as retake, delete and cancel.
        Button btnTakePhoto = (Button) window.findViewById(R.id.btn_baidu_map);
        Button btnDeletePhoto = (Button) window.findViewById(R.id.btn_gaode_map);
        Button cancel = (Button) window.findViewById(R.id.cancel_btn);
        btnTakePhoto.setText(R.string.take_photo_again);
        btnDeletePhoto.setText(R.string.delete_photo);
        cancel.setText(R.string.cancel);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retaking goes through the permission check with currentIndex still set to this
                // slot, so the new upload replaces it.
                requestCameraPermission();
                dialog.dismiss();
            }
        });
        btnDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured when the dialog opens; after the removal, later photos shift
                // down by one.
                mImageList.remove(index);
                picAdapter.notifyDataSetChanged();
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

    private int getDataSize() {
        // Treats a null list as empty.
        return mImageList == null ? 0 : mImageList.size();
    }
}
