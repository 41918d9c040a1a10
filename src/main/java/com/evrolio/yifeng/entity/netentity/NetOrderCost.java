/*
 * Serializable cost record for one order, holding charging, service, rescue and other fees as
 * floats, plus pick-up and drop-off battery readings, QR payment codes and vehicle details. Apart
 * from getTotalFee, which derives its value from four of the fee fields, every member is a plain
 * getter or setter over its own field. The class declares no serialVersionUID, so the runtime
 * computes one from the class shape. Adding or removing fields changes that value and breaks
 * deserialization of instances serialized earlier.
 */
package com.evrolio.yifeng.entity.netentity;

import java.io.Serializable;
import java.util.Date;

public class NetOrderCost implements Serializable{

    /**
     * Values meant for taxiOrderType, matching the 1 and 2 listed in that field's comment. Nothing
     * in this class checks that taxiOrderType holds one of them, and its default is 0.
     */
    public static final int TAXI_RESERVE_ORDER = 1;//租车订单
    public static final int TAXI_RESCUE_ORDER = 2;//救援订单

    private String downGroupNo;
    private String upGroupNo; //上车组号

    String id;
    String workOrderId;
    /**
     * The float fees and quantities from here on default to 0 when never set, so a missing
     * component fee adds nothing to getTotalFee instead of failing.
     */
    float supplyElectric;
    float electricFee;
    float kwhFee;
    float serviceFee;
    /**
     * sureFee is stored and returned but is not part of getTotalFee.
     */
    float sureFee;
    /**
     * Written only by setTotalFee; getTotalFee computes its result from the component fees instead
     * of reading this field.
     */
    float totalFee;
    String payType;
    Date createTime;
    String costNo;
    String aliQrCode;
    String wxQrCode;
    /**
     * Battery readings at pick-up and drop-off are kept as strings, so any arithmetic on them
     * needs parsing first and may meet null or non-numeric text.
     */
    String downElectric;//下车电量
    String downVoltage;//下车电压
    String upElectric;
    String upVoltage;
    String ownCompany;
    String license;
    String vehicleId;
    String remark;
    String payStatus;

    float otherFee; //其他费用
    float rescueFee; //救援费
    /**
     * The isTaxiOrder getter and setTaxiOrder setter expose this as the JavaBeans property
     * taxiOrder, not isTaxiOrder.
     */
    private boolean isTaxiOrder; //是否确认为出租车订单
    private int taxiOrderType;//1租车费用2救援费用
    /**
     * A double, unlike the float fees, and left out of getTotalFee.
     */
    private double subsist; //电子组牌金额


    public String getCostNo() {
        return costNo;
    }

    public void setCostNo(String costNo) {
        this.costNo = costNo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getOwnCompany() {
        return ownCompany;
    }

    public void setOwnCompany(String ownCompany) {
        this.ownCompany = ownCompany;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }




    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getAliQrCode() {
        return aliQrCode;
    }

    public void setAliQrCode(String aliQrCode) {
        this.aliQrCode = aliQrCode;
    }

    public String getDownElectric() {
        return downElectric;
    }

    public void setDownElectric(String downElectric) {
        this.downElectric = downElectric;
    }

    public String getDownVoltage() {
        return downVoltage;
    }

    public void setDownVoltage(String downVoltage) {
        this.downVoltage = downVoltage;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }




    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getSupplyElectric() {
        return supplyElectric;
    }

    public void setSupplyElectric(float supplyElectric) {
        this.supplyElectric = supplyElectric;
    }

    public float getElectricFee() {
        return electricFee;
    }

    public void setElectricFee(float electricFee) {
        this.electricFee = electricFee;
    }

    public float getKwhFee() {
        return kwhFee;
    }

    /**
     * Sums the electric, service, rescue and other fees; kwhFee, sureFee, subsist and the stored
     * totalFee play no part. For example, electricFee 12.5, serviceFee 3.0, rescueFee 0 and
     * otherFee 1.5 give 17.0. The sum uses float arithmetic, so fractional amounts may carry small
     * rounding errors.
     */
    public float getTotalFee() {
        return electricFee + serviceFee + rescueFee + otherFee ;
    }

    public void setKwhFee(float kwhFee) {
        this.kwhFee = kwhFee;
    }

    public float getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
    }

    public float getSureFee() {
        return sureFee;
    }

    public void setSureFee(float sureFee) {
        this.sureFee = sureFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public String getUpElectric() {
        return upElectric;
    }

    public void setUpElectric(String upElectric) {
        this.upElectric = upElectric;
    }

    public String getUpVoltage() {
        return upVoltage;
    }

    public void setUpVoltage(String upVoltage) {
        this.upVoltage = upVoltage;
    }

    public String getWxQrCode() {
        return wxQrCode;
    }

    public void setWxQrCode(String wxQrCode) {
        this.wxQrCode = wxQrCode;
    }

    public String getDownGroupNo() {
        return downGroupNo;
    }

    public void setDownGroupNo(String downGroupNo) {
        this.downGroupNo = downGroupNo;
    }

    public String getUpGroupNo() {
        return upGroupNo;
    }

    public void setUpGroupNo(String upGroupNo) {
        this.upGroupNo = upGroupNo;
    }

    public float getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(float otherFee) {
        this.otherFee = otherFee;
    }

    public float getRescueFee() {
        return rescueFee;
    }

    public void setRescueFee(float rescueFee) {
        this.rescueFee = rescueFee;
    }

    public boolean isTaxiOrder() {
        return isTaxiOrder;
    }

    public void setTaxiOrder(boolean taxiOrder) {
        isTaxiOrder = taxiOrder;
    }

    public int getTaxiOrderType() {
        return taxiOrderType;
    }

    public void setTaxiOrderType(int taxiOrderType) {
        this.taxiOrderType = taxiOrderType;
    }

    public double getSubsist() {
        return subsist;
    }

    public void setSubsist(double subsist) {
        this.subsist = subsist;
    }
}
