/*
 * Empties a directory tree and reports free space on external storage in megabytes.
 */
package com.evrolio.yifeng.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除目录下的所有文件(保留目录本身)
     */
    public static void deleteAllFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a directory that is not
                // empty.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }

    /**
     * SD卡剩余空间, 单位MB
     */
    public static long getSDFreeSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // The long cast comes before the multiply, so blocks times block size is computed in long;
        // the divisions truncate to whole MB.
        return (long) statFs.getAvailableBlocks() * statFs.getBlockSize() / 1024 / 1024;
    }
}
