/*
 * Decodes the door and lock status field into constants and Chinese labels. Unlike the byte-based
 * enums beside it, it uses int codes, so callers pass an Integer. valueOf never throws: null or an
 * unlisted code gives unknown. Both toChiness forms fall back to the unknown-status label for
 * unlisted codes.
 */
package com.pelvonix.iov.common.entity.icu.enums;

/**
 * 车门状态
 */
/*0x00：车门打开 
0x01：未知状态
0x02：车锁开
0x03：车锁关*/
public enum DoorStatus {
    open(0x00),//车门打开
    unknown(0x01),
    unlock(0x02),//车锁打开
    lock(0x03);//车锁关闭

    private int value;
    private DoorStatus(int value){
        this.value=value;
    }

    public Integer getValue() {
        return value;
    }

    public static DoorStatus valueOf(Integer value){
        DoorStatus DoorStatus = unknown;
        // This null check is what lets a missing field decode to unknown; without it, unboxing in
        // the switch would throw NullPointerException.
        if(value!=null){
            switch (value){
                case 0x00:
                    DoorStatus = open;
                    break;
                case 0x01:
                    DoorStatus = unknown;
                    break;
                case 0x02:
                    DoorStatus = unlock;
                    break;
                case 0x03:
                    DoorStatus = lock;
                    break;
                default:
                    DoorStatus = unknown;
                    break;
            }
        }

        return DoorStatus;
    }

    public String toChiness(){

        String doorStatus ="未知状态";

        switch (value){

            case 0x00:
                doorStatus = "车门打开";
                break;
            case 0x01:
                doorStatus = "未知状态";
                break;
            case 0x02:
                doorStatus = "车锁打开";
                break;
            case 0x03:
                doorStatus = "车锁关闭";
                break;
            default:
                doorStatus = "未知状态";
                break;
        }
        return doorStatus;
    }

    /**
     * Has no null guard, so a null argument throws NullPointerException on unboxing. Any other
     * unlisted code, such as 7, returns the unknown-status label.
     */
    public static String toChiness(Integer value){

        String doorStatus ="未知状态";

        switch (value){

            case 0x00:
                doorStatus = "车门打开";
                break;
            case 0x01:
                doorStatus = "未知状态";
                break;
            case 0x02:
                doorStatus = "车锁打开";
                break;
            case 0x03:
                doorStatus = "车锁关闭";
                break;
            default:
                doorStatus = "未知状态";
                break;
        }
        return doorStatus;
    }
}
