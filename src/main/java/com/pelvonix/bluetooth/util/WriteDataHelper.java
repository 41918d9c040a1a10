package com.pelvonix.bluetooth.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of packets being written one at a time, with a retry count for the current packet.
 */
public class WriteDataHelper {
    /**
     * isOverRetryCount turns true from the third increase on.
     */
    private static final int MAX_RETRY = 3;
    /**
     * Sent packets stay in the list; index marks the next one, and only clearBuffer empties the
     * list.
     */
    private final List<byte[]> writeDataList = new ArrayList<>();
    private int index;
    private int retryCount;

    /**
     * New packets go behind the pending ones; index is kept.
     */
    public synchronized void addSendData(List<byte[]> data) {
        writeDataList.addAll(data);
    }

    public List<byte[]> getWriteDataList() {
        // The live list, not a copy; changes through it shift what getSendData returns.
        return writeDataList;
    }

    /**
     * The packet due now, or null when all are sent.
     */
    public synchronized byte[] getSendData() {
        return index < writeDataList.size() ? writeDataList.get(index) : null;
    }

    public synchronized void increaseIndex() {
        // Leaves retryCount as it is; the caller resets it for the next packet.
        index++;
    }

    public synchronized boolean isSendOver() {
        return index >= writeDataList.size();
    }

    public synchronized void clearBuffer() {
        writeDataList.clear();
        index = 0;
        retryCount = 0;
    }

    public void increaseRetryCount() {
        retryCount++;
    }

    public boolean isOverRetryCount() {
        return retryCount >= MAX_RETRY;
    }

    public void resetRetryCount() {
        retryCount = 0;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
