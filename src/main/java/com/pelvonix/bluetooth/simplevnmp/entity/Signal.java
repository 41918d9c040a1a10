/*
 * Holds the six-byte header shared by messages: a two-byte total length at offset 0, destination
 * and source node bytes at 2 and 3, and a two-byte sequence number at 4. The @Serialize
 * annotations on the fields and on the byte-valued dest/src accessors declare this layout. A
 * message is either parsed from raw bytes through the byte-array constructor or built empty and
 * numbered with generateSequence, which draws from one static counter shared by every instance.
 * The host, port, client and origin fields carry connection context beside the header, and Java
 * serialization skips the two transient ones.
 */
package com.pelvonix.bluetooth.simplevnmp.entity;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;

import java.io.Serializable;
import java.util.Date;

@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class Signal extends FlagBaseEntity implements Serializable {

    /**
     * 序列化版本
     */
    private static final long serialVersionUID = 1L;

    /**
     * 签名消息编号序列,全局递增
     */
    private static int sequence = 0;

    public transient IovSocketClient client;

    public transient byte[] origin;

    public String host;
    public int port;

    /**
     * 消息目的地（目标地址、目标设备类型）
     */
    public MessageNode dest = MessageNode.unknown;

    /**
     * 消息来源（来源地址、来源设备类型）
     */
    public MessageNode src = MessageNode.unknown;

    /**
     * 包含包头报文的全部长度，2个字节
     */
    @Serialize(offset = 0, size = 2)
    public short len;

    /**
     * 消息编号
     */
    @Serialize(offset = 4, size = 2)
    public int seq;

    /**
     * 创建此对象的时间
     */
    public Date reportedTime = new Date();

    /**
     * 默认构造方法
     */
    public Signal() {
    }

    /**
     * 特殊构造方法
     *
     * @param data 二进制报文
     */
    public Signal(byte[] data) {
        // Arrays shorter than offset_signal (6 bytes) leave dest and src as MessageNode.unknown
        // and seq at 0. The length field len is not read from the bytes here.
        if (data.length >= offset_signal) {
            dest = MessageNode.valueOf(data[2]);
            src = MessageNode.valueOf(data[3]);
            seq = ByteArrayUtil.toInt(data, 4, 2);
        }
    }

    /**
     * The getter and the setter share offset 2 so the annotation reader can both write and read
     * the destination byte, while the field itself keeps the MessageNode form.
     */
    @Serialize(offset = 2, size = 1)
    public byte getDest() {
        return dest.getValue();
    }

    @Serialize(offset = 2, size = 1)
    public void setDest(byte dest) {
        this.dest = MessageNode.valueOf(dest);
    }

    @Serialize(offset = 3, size = 1)
    public byte getSrc() {
        return src.getValue();
    }

    @Serialize(offset = 3, size = 1)
    public void setSrc(byte src) {
        this.src = MessageNode.valueOf(src);
    }


    @Override
    public String toString() {
        return "dest:" + dest.toString() + ",source:" + src.toString() + ",sequence:" + seq + ";";
    }

    /**
     * 为每条报文添加序列号,序列号最大为<code>0xFFFF</code>，超过最大后重新从0计数
     */
    public void generateSequence() {
        // Numbers run from 1 to 0xFFFE. When the shared counter reaches 0xFFFF, both it and seq
        // drop to 0. For example, after 0xFFFE the next call yields 0 and the call after that
        // yields 1.
        sequence++;
        if (sequence >= 0xFFFF) {
            sequence = 0;
            seq = 0;
        } else {
            seq = sequence;
        }
    }

    public static int getSequence() {
        return sequence;
    }

    public static void setSequence(int sequence) {
        Signal.sequence = sequence;
    }

    public short getLen() {
        return len;
    }

    public void setLen(short len) {
        this.len = len;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    protected static final int offset_signal = 6;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public static int getOffsetSignal() {
        return offset_signal;
    }

    public void setDest(MessageNode dest) {
        this.dest = dest;
    }

    public void setSrc(MessageNode src) {
        this.src = src;
    }

}
