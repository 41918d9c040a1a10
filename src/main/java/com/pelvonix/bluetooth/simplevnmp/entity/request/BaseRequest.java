/*
 * Builds the common part of every request sent from MessageNode.smp to MessageNode.icu: message
 * type, endpoints and sequence, then two 20-byte id blocks. The Serialize annotations lay out a
 * 2-byte length at offset 0, smpId at offset 10 and vkey at offset 30, so subclass payloads start
 * at offset 50.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.request;

import android.text.TextUtils;

import com.pelvonix.bluetooth.simplevnmp.entity.MessageNode;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumSmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.SmpMessageType;
import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;

import java.util.Arrays;

@Serialize(lenOffset = 0, lenSize = 2)
public class BaseRequest extends Request {
    public static final String DEFAULT_VKEY = "00000000000000000000";
    public static final String DEFAULT_SMPID = null;

    @Serialize(offset = 10, size = 20)
    public byte[] smpId;
    @Serialize(offset = 30, size = 20)
    public byte[] vkey;

    /**
     * Sets the type, both endpoints and a fresh sequence from Head, then fills vkey and smpId
     * last.
     */
    public BaseRequest(EnumSmpMessageType reqeusttype, String vkey, String smpid) {
        this.msgType = new SmpMessageType(reqeusttype);
        this.dest = MessageNode.icu;
        this.src = MessageNode.smp;
        super.generateSequence();
        setSmpIdTime(vkey, smpid);
    }

    public byte[] getSmpId() {
        return smpId;
    }

    public void setSmpId(byte[] smpId) {
        this.smpId = smpId;
    }

    public byte[] getVkey() {
        return vkey;
    }

    public void setVkey(byte[] vKey) {
        this.vkey = vKey;
    }

    /**
     * vkey is copied into the front of a zeroed 20-byte block and must decode to at most 20 bytes,
     * or arraycopy throws; smpid must be decimal digits that fit a long, or parseLong throws
     * NumberFormatException.
     */
    private void setSmpIdTime(String vkey, String smpid) {
        this.vkey = new byte[20];
        if (!TextUtils.isEmpty(vkey)) {
            byte[] temp = ByteArrayUtil.toBytes(vkey);
            System.arraycopy(temp, 0, this.vkey, 0, temp.length);
        } else {
            Arrays.fill(this.vkey, (byte) 0);
        }
        //smpid不是杂合十进制和十六进制，所以转换要准确呐
        if(!TextUtils.isEmpty(smpid)) {
            long smpIdLong = Long.parseLong(smpid, 10);
            byte[] smpIdBytes = ByteArrayUtil.toBytes(smpIdLong);
            // The id bytes go in from offset 12, so at most 8 of them fit in the 20-byte block.
            smpId = new byte[20];
            //尾部追加
            System.arraycopy(smpIdBytes, 0, smpId, 12, smpIdBytes.length);
        }else {
            //发送的时候，smpid是必须要有的啊，所以这里手动弥补一个\0出来
            smpId = new byte[20];
        }
        //填充智能手机数据以当前时间（单位：秒）
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeBytes = ByteArrayUtil.toBytes(time);
        System.arraycopy(timeBytes, 0, smpId, 0, 4);
    }
}
