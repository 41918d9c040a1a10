/*
 * Maps a car-type code to a message id for command builders. Two groups of EnumCarType codes
 * select between the subclass's getTypeOneId and getTypeTwoId.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.bmsreq;

import com.pelvonix.bluetooth.simplevnmp.entity.enums.EnumCarType;

public abstract class BaseBmsCmd {

    /***
     * 通过车类型，获取Id
     *
     * @param carType 车类型
     * @return id
     */
    protected int getIdByCarType(int carType) {
        // Codes outside both groups keep id at 0, so the builders then write zero bytes where the
        // id goes.
        int id = 0;
        if (carType == EnumCarType.CAR_TYPE_330EV2.getCode() || carType == EnumCarType.CAR_TYPE_650EV1.getCode()) {
            //一类车
            id = getTypeOneId();
        } else if (carType == EnumCarType.CAR_TYPE_330EV3.getCode() || carType == EnumCarType.CAR_TYPE_330EV4.getCode() ||
                carType == EnumCarType.CAR_TYPE_330EV5.getCode() || carType == EnumCarType.CAR_TYPE_650EV2.getCode() ||
                carType == EnumCarType.CAR_TYPE_650EV3.getCode() || carType == EnumCarType.CAR_TYPE_820EV.getCode()) {
            //二类车
            id = getTypeTwoId();
        }
        return id;
    }

    /**
     * 获取一类车Id
     *
     * @return 类型ID
     */
    protected abstract int getTypeOneId();

    /**
     * 获取二类车Id
     *
     * @return 类型ID
     */
    protected abstract int getTypeTwoId();
}
