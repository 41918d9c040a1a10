/*
 * Battery status on the vehicle, with a display name and a protocol byte; getBatteryStatus maps a
 * received byte to a constant.
 */
package com.pelvonix.bluetooth.simplevnmp.entity.enums;

/**
 * <p>电池状态</p> 
 */
public enum EnumBatteryStatus {  
	
	NOT_SET("未设置",  (byte)0),  
    BATTERY_DOWN("已下车",  (byte)0x01),  
    BATTERY_UP("已上车", (byte)0x02), 
    DEFAULT("无", (byte)-1);  
    
    // 成员变量  
    private byte code;
    private String name;
      
    private EnumBatteryStatus(String name, byte code) {  
    	this.code = code;
        this.name = name;  
    }  
    
    public byte getCode() {
		return code;
	}

	/**
	 * Setters change the shared constant for all users, and getBatteryStatus compares against the
	 * current codes.
	 */
	public void setCode(byte code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
     * 根据状态码获取电池状态，未匹配时返回DEFAULT
     */  
    public static EnumBatteryStatus getBatteryStatus(byte batteryStatus) {  
    	// Checks codes 0, 1 and 2 in turn; any other byte, such as 5, falls to DEFAULT, whose own
    	// code is -1.
    	return NOT_SET.getCode() == batteryStatus ? NOT_SET : 
    		   BATTERY_DOWN.getCode() == batteryStatus ? BATTERY_DOWN : 
    		   BATTERY_UP.getCode() == batteryStatus ? BATTERY_UP: DEFAULT;
    } 
}
