/*
 * Version reply mapping four fixed-length byte arrays back to back after the result byte: 5 bytes
 * at 11–15, 5 at 16–20, 3 at 21–23 and 3 at 24–26. Like ResponseICUCheck, it declares its own int
 * result at offset 10, which hides the inherited byte.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.respond;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;

import java.io.Serializable;

/**
 * ICU版本信息查询
 */
@Serialize(lenOffset = 0, lenSize = 2, unit = "byte")
public class ResponseICUVersion extends Respond implements Serializable {

    @Serialize(offset = 10, size = 1)
    public int result;


    @Serialize(offset = off_respond + 0 , size = 5)
    public byte[] s87Version;

    @Serialize(offset = off_respond + 5 , size = 5)
    public byte[] mcuVersion;

    /**
     * 11 + 10 = 21, directly after the two 5-byte arrays.
     */
    @Serialize(offset = off_respond + 10 , size = 3)
    public byte[] bootVersion;

    @Serialize(offset = off_respond + 13 , size = 3)
    public byte[] icuVersion;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public byte[] getS87Version() {
        return s87Version;
    }

    /**
     * Stores the caller's array reference as is, so later changes to that array show through this
     * object; the other array setters behave the same.
     */
    public void setS87Version(byte[] s87Version) {
        this.s87Version = s87Version;
    }

    public byte[] getMcuVersion() {
        return mcuVersion;
    }

    public void setMcuVersion(byte[] mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public byte[] getBootVersion() {
        return bootVersion;
    }

    public void setBootVersion(byte[] bootVersion) {
        this.bootVersion = bootVersion;
    }

    public byte[] getIcuVersion() {
        return icuVersion;
    }

    public void setIcuVersion(byte[] icuVersion) {
        this.icuVersion = icuVersion;
    }

    @Override
    public String toString() {
        return "ResponseICUVersion{" +
                "result=" + result +
                ", s87Version='" + s87Version + '\'' +
                ", mcuVersion='" + mcuVersion + '\'' +
                ", bootVersion='" + bootVersion + '\'' +
                ", icuVersion='" + icuVersion + '\'' +
                '}';
    }
}
