/*
 * Holds one vehicle status snapshot as public fields: device id, battery and motor readings, and
 * status enums. Three getters derive a value when the stored one is null, zero or negative. Speed
 * comes from motor speed, charge level from bus voltage, and range from that charge level, so
 * getXhlc depends on getDcdl. Boxed readings start at 0.0F, which these getters treat as not
 * reported, and reportedTime starts at construction time.
 */
package com.pelvonix.iov.common.entity.can;

import com.pelvonix.iov.common.entity.can.bmd.enums.DW;
import com.pelvonix.iov.common.entity.icu.enums.BluetoothStatus;
import com.pelvonix.iov.common.entity.icu.enums.CanBusStatus;
import com.pelvonix.iov.common.entity.icu.enums.CarLockShakeWarn;
import com.pelvonix.iov.common.entity.icu.enums.DoorStatus;
import com.pelvonix.iov.common.entity.icu.enums.FireKeyPosition;
import com.pelvonix.iov.common.entity.icu.enums.HandBrakeStatus;
import com.pelvonix.iov.common.entity.icu.enums.LocationSatelliteStatus;
import com.pelvonix.iov.common.entity.icu.enums.SignalLamp;
import com.pelvonix.iov.common.entity.icu.enums.WifiStatus;

import java.util.Date;

public class VehData {

	public Long deviceId;
	/**
	 * 车辆状态 0:电池安全 1:电池故障
	 */
	public byte vehicleStatus;
	/**
	 * GPS信号状态 0:GPS无效 1:GPS有效
	 */
	public LocationSatelliteStatus locationSatelliteStatus;
	/**
	 * 充电状态 0:停止充电 1:开始充电
	 */
	public Boolean cdzt = false;
	/**
	 * 点火状态 0:熄火状态 1:点火状态
	 */
	public FireKeyPosition acc;
	/**
	 * 总电压
	 */
	public float dpdy;
	/**
	 * 总电流
	 */
	public int gnbz;

	/** 电机电压 **/
	public Float djdy = 0.0F;
	/** 电机电流 **/
	public Float djdl = 0.0F;
	/** 电机转速 **/
	public Float djzs = 0.0F;
	/** 电机温度 **/
	public Float djwd = 0.0F;
	/** 控制器温度 **/
	public Float kzqwd = 0.0F;
	/** 母线电压 **/
	public Float mxdy = 0.0F;
	/** 母线电流 **/
	public Float mxdl = 0.0F;
	/** 电机转向**/
	public DW dw = DW.N;

    public Float nlhsbl = 0.0F;
    /**
     * 加速踏板位置
     */
    public Float jstbwz = 0.0F;
    /**
     * 刹车踏板位置
     */
    public Float sctbwz = 0.0F;
    /**
     * 电机功率百分比
     */
    public Float djyxpl = 0.0F;
    /**
     * 电机扭矩
     */
    public Float kzqzlsrgl = 0.0F;

    /**
     * 行驶速度：未上报时由电机转速推算
     */
    public Float getXssd() {
        // A stored speed is used only when positive; the 0.0F default falls through to the
        // estimate.
        if(xssd != null && xssd.floatValue() > 0) return xssd;
        // With no motor speed to derive from, null is returned rather than a number.
        if(djzs == null) return null;
        // A motor speed of 1000 gives 1000 × π × 60 × 1.125 / 8500, about 24.95; the double result
        // is narrowed to float.
        return (float) (djzs.floatValue() * Math.PI * 60 * 1.125 / 8500);
    }

    public Float xssd = 0.0F;
    /**
     * 电池电量：未上报时由母线电压推算，范围0.01~1
     */
    public float getDcdl() {
        // The null check comes first, so unboxing dcdl for the comparison cannot throw.
        if(dcdl != null && dcdl > 0)  return dcdl;
        // Without a bus voltage, the lowest level, 0.01, is reported.
        if(mxdy == null) return 0.01f;
        // Maps bus voltage linearly: a voltage of 72 gives (72 − 64) / 16 = 0.5.
        float dl = (mxdy - 64) / 16;
        // Voltages above 80 would exceed 1, so the result is capped: 90 gives 1.625, which is
        // returned as 1.
        if(dl > 1) dl = 1;
        // Voltages below 64 give a negative result, which becomes 0.01; exactly 64 gives 0, which
        // passes through unchanged.
        if(dl < 0) dl = 0.01f;
        return dl;
    }

    public Float dcdl = 0.0F;
    /**
     * 续航里程
     */
    public float getXhlc() {
        // Without a positive stored range, range is the charge level times 150: a derived level of
        // 0.5 gives 75.
        return xhlc != null && xhlc > 0 ? xhlc : getDcdl() * 150;
    }

    public Float xhlc = 0.0F;

    /** 累积里程 **/
    public Float ljlc = 0.0F;
    /**
     * 续航时间
     */
    public Float xhsd = 0.0F;

    /**
     * 续驶里程
     */
    public Float xjlc = 0.0F;

    /**
     * 续航状态
     */
    public Boolean xhzt;
    /**
     * 旋变信号异常
     */
    public Boolean wnjrxhzt;
    /**
     * 相环电流不平衡
     */
    public Boolean xhdmzt;
    /**
     * 车门状态 0:关闭
     */
    public DoorStatus cmzt = DoorStatus.unknown;
    /**
     * 信号强度
     */
    public SignalLamp signalLamp;
    /**
     * 手刹状态  0 :拉起
     */
    public HandBrakeStatus handBrakeStatus;
    /**
     * Wifi 状态
     */
    public WifiStatus wifiStatus;
    /**
     * 震动及防盗告警
     */
    public CarLockShakeWarn carLockShakeWarn;
    /**
     * 蓝牙状态
     */
    public BluetoothStatus bluetoothStatus;
    /**
     * 总线状态
     */
    public CanBusStatus canBusStatus;

    /**
     * 停止状态
     */
    public Boolean zxzt = false;

    /**
     * Defaults to the moment the object is built, and keeps that value unless a caller overwrites
     * it.
     */
    public Date reportedTime = new Date();
}
