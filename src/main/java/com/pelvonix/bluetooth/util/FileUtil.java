/*
 * Appends timestamped lines to a log file when enabled through the shared instance. Each call
 * opens the file in append mode and closes it again.
 */
package com.pelvonix.bluetooth.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bluetooth log file (bluetooth_log.txt on external storage); writes nothing until setWriteLog(true).
 */
public class FileUtil {
    private static final FileUtil INSTANCE = new FileUtil();
    private boolean writeLog = false;

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    public void setWriteLog(boolean writeLog) {
        this.writeLog = writeLog;
    }

    /**
     * synchronized so that lines from several threads are written whole, one after another; a
     * failed write is only printed.
     */
    public synchronized void writeFile(String line) {
        if (!writeLog) {
            return;
        }
        File file = new File(Environment.getExternalStorageDirectory(), "bluetooth_log.txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date())
                    + " " + line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
