package com.pelvonix.bluetooth.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteUtil {

    /**
     * data cut into packets of at most size bytes, in order.
     */
    public List<byte[]> splitByteArray(byte[] data, int size) {
        List<byte[]> list = new ArrayList<>();
        // The last packet may be shorter: 10 bytes with size 4 give 4, 4 and 2. Empty data gives
        // an empty list. size must be positive.
        for (int i = 0; i < data.length; i += size) {
            list.add(Arrays.copyOfRange(data, i, Math.min(i + size, data.length)));
        }
        return list;
    }
}
