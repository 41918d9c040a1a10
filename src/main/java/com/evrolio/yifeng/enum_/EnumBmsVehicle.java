/*
 * Pairs each vehicle type with a display name and a byte code, from 0 for TYPE_NOT_SET to 6, in
 * declaration order.
 */
package com.evrolio.yifeng.enum_;

public enum EnumBmsVehicle {
    TYPE_NOT_SET("不设置",(byte)0),
    TYPE_330EV2("330EV2",(byte)1),
    TYPE_820EV("820EV",(byte)2),
    TYPE_650EV2("650EV2",(byte)3),
    TYPE_330EV3("330EV3",(byte)4),
    TYPE_650EV1("650EV1",(byte)5),
    TYPE_330EV4("330EV4",(byte)6);

    EnumBmsVehicle(String vehicleName,byte vehicleValue){
        this.vehicleName=vehicleName;
        this.vehicleValue=vehicleValue;
    }

    private String vehicleName;

    public String getVehicleName() {
        return vehicleName;
    }

    /**
     * Enum constants are single shared instances, so this setter, like setVehicleValue, changes
     * the name for every user in the process.
     */
    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public byte getVehicleValue() {
        return vehicleValue;
    }

    public void setVehicleValue(byte vehicleValue) {
        this.vehicleValue = vehicleValue;
    }

    private byte vehicleValue;
}
