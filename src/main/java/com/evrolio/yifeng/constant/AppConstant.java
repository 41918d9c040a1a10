/*
 * Builds absolute paths on external storage once, when the class loads: a picture root, a
 * StartWork folder with three photo slots that each have a compressed twin, and a download folder
 * with the APK path.
 */
package com.evrolio.yifeng.constant;

import android.os.Environment;

import java.io.File;

public class AppConstant {
    //图片地址根目录
    public static final String PICTURE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pic" + File.separator;

    /**
     * Ends with the separator, so the slot file names below are appended directly with no extra
     * separator.
     */
    public static final String START_CAR_TO_WORK_PICTURE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "StartWork" + File.separator;
    //开工车拍照
    public static final String START_CAR_PICTURE_ONE = START_CAR_TO_WORK_PICTURE_PATH + "picture_1.jpg";
    public static final String START_CAR_PICTURE_ONE_COMPRESS = START_CAR_TO_WORK_PICTURE_PATH + "picture_1_compress.jpg";
    public static final String START_CAR_PICTURE_TWO = START_CAR_TO_WORK_PICTURE_PATH + "picture_2.jpg";
    public static final String START_CAR_PICTURE_TWO_COMPRESS = START_CAR_TO_WORK_PICTURE_PATH + "picture_2_compress.jpg";
    public static final String START_CAR_PICTURE_THREE = START_CAR_TO_WORK_PICTURE_PATH + "picture_3.jpg";
    public static final String START_CAR_PICTURE_THREE_COMPRESS = START_CAR_TO_WORK_PICTURE_PATH + "picture_3_compress.jpg";
    //下载的apk存放路径
    public static final String APP_FOLDER = Environment.getExternalStorageDirectory() +  "/esbp/" ;
    /**
     * APP_FOLDER already ends in a slash, so this resolves to yifeng.apk inside the esbp folder.
     */
    public static final String APK_FILE_PATH =APP_FOLDER +   "yifeng.apk" ;
}
