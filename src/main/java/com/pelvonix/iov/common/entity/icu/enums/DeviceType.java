/*
 * Names the supported terminal models by integer code and implements BaseEnum<Integer>, overriding
 * its getValue and toChiness. valueOf falls back to none for any unlisted code, and toChiness
 * returns an empty string for none.
 */
package com.pelvonix.iov.common.entity.icu.enums;

import com.pelvonix.iov.common.enums.BaseEnum;

public enum DeviceType implements BaseEnum<Integer> {
    none(0),
    lf_330EV(1),
    lf_620(2),
    ;

    private Integer value;
    private DeviceType(Integer value){
        this.value=value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public static DeviceType valueOf(Integer value){
        DeviceType deviceType ;
        // Unboxing the Integer in this switch throws NullPointerException when value is null. 0
        // and every other unlisted number fall to none.
        switch (value){
            case 1:
                deviceType = lf_330EV;
                break;
            case 2:
                deviceType = lf_620;
                break;
            default:
                deviceType = none;
                break;
        }

        return deviceType;
    }

    @Override
    public String toChiness(){

        String doorStatus ="";

        switch (value){

            case 1:
                doorStatus = "力帆 330EV";
                break;
            case 2:
                doorStatus = "力帆 620";
                break;
            default:
                doorStatus = "";
                break;
        }
        return doorStatus;
    }
}
