/*
 * Stores five integer readings under short field names with plain accessors, and treats the CTR
 * value alone as the error flag.
 */
package com.evrolio.yifeng.bms;

import java.io.Serializable;

public class BMSError18FF0A80 implements Serializable {
    int HV;
    int LV;
    int HA;
    int HC;
    int CTR;

    public int getHV() {
        return HV;
    }

    public void setHV(int HV) {
        this.HV = HV;
    }

    public int getLV() {
        return LV;
    }

    public void setLV(int LV) {
        this.LV = LV;
    }

    public int getHA() {
        return HA;
    }

    public void setHA(int HA) {
        this.HA = HA;
    }

    public int getHC() {
        return HC;
    }

    public void setHC(int HC) {
        this.HC = HC;
    }

    public int getCTR() {
        return CTR;
    }

    public void setCTR(int CTR) {
        this.CTR = CTR;
    }

    @Override
    public String toString() {
        return "BMSError18FF0A80{" +
                "HV=" + HV +
                ", LV=" + LV +
                ", HA=" + HA +
                ", HC=" + HC +
                ", CTR=" + CTR +
                '}';
    }

    /**
     * Only a CTR of exactly 1 counts as an error. A CTR of 0, 2 or any other value returns false,
     * and the other four fields are never consulted.
     */
    public boolean hasError() {
        return getCTR() == 1 ;
    }

}
