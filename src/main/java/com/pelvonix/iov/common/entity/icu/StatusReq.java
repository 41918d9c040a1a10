/*
 * Decodes a vehicle status report, either field by field through the @Serialize-annotated members
 * and setters, or all at once from a raw frame in the byte-array constructor. The frame is laid
 * out as follows: bytes 10-13 hold the report time and byte 14 the vehicle status. Bytes 15 and 16
 * are bit-packed status bytes that are unpacked into enums. Byte 18 is the battery reading and
 * byte 19 the alarm count. From byte 20 on come the alarm codes, followed by an optional GSM RSSI
 * byte. The alarm count must be known before the codes can be split off, so both decoding paths
 * read alarmNum first.
 */
package com.pelvonix.iov.common.entity.icu;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.common.util.ByteArrayUtil;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.MessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.request.Request;
import com.pelvonix.iov.common.entity.icu.enums.BluetoothStatus;
import com.pelvonix.iov.common.entity.icu.enums.CanBusStatus;
import com.pelvonix.iov.common.entity.icu.enums.CarLockShakeWarn;
import com.pelvonix.iov.common.entity.icu.enums.DoorStatus;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.IcuMessageType;
import com.pelvonix.bluetooth.simplevnmp.entity.messagetype.EnumIcuMessageType;
import com.pelvonix.iov.common.entity.icu.enums.FireKeyPosition;
import com.pelvonix.iov.common.entity.icu.enums.HandBrakeStatus;
import com.pelvonix.iov.common.entity.icu.enums.LocationSatelliteStatus;
import com.pelvonix.iov.common.entity.icu.enums.SignalLamp;
import com.pelvonix.iov.common.entity.icu.enums.WifiStatus;

import java.util.Date;

@Serialize(lenOffset=0, lenSize = 2, sign = 0, unit = "byte")
public class StatusReq extends Request{

	private static final long serialVersionUID = -660527538467943662L;
	
	/**
	 * Shared by every instance; the no-argument constructor copies it into the inherited msgType.
	 */
	public static final MessageType msgType = new IcuMessageType(EnumIcuMessageType.STATUS_REQ);
	
	/**
	 * 上报的车辆状态时间
	 */
	@Serialize(offset=10, size=4)
	public Date time;
	/**
	 * 车辆状态
	 */
	@Serialize(offset=14, size=1)
	public byte vehicleStatus;
	/**
	 * GSM Rssi
	 */
	public int gprsRssi;
	
	/**
	 * 蓄电池电量
	 */
	@Serialize(offset=18, size=1, coefficient=0.1)
	public float dpdy;
	/**
	 * 故障字节
	 */
	@Serialize(offset=19, size=1)
	public byte alarmNum;
	/**
	 * 故障码
	 */
	public byte[] alarmCode;

	
	/**
	 * 车辆状态设置
	 */
	public DoorStatus doorStatus;
	/**
	 * Bit 0x04 of byte 15 sets this to lock, and a clear bit sets it to unlock; the next four
	 * fields take bits 0x08, 0x10, 0x20 and 0x40 in declaration order.
	 */
	public FireKeyPosition acc;
	public HandBrakeStatus handBrakeStatus;
	public CanBusStatus canBusStatus;
	public CarLockShakeWarn carLockShakeWarn;
	public SignalLamp signalLamp;
	
	/**
	 * 设备状态设置
	 */
	public BluetoothStatus bluetoothStatus;
	/**
	 * Bit 0x01 of byte 16; bluetoothStatus takes bits 0x02 and 0x04 and wifiStatus bit 0x08.
	 */
	public LocationSatelliteStatus locationSatelliteStatus;
	public WifiStatus wifiStatus;
	
	/**
	 * 上报的车辆故障代码(可一次上报多个)
	 */
	@Serialize(offset=20, size=-1)
	public void setAlarmCode(byte[] src) {
		int lenSrc = src.length;
		// alarmNum is read as unsigned, so 0xFF means 255, and the copy is capped by the bytes
		// actually present. If alarmNum has not been set yet it is 0, nothing is copied, and
		// alarmCode keeps its old value.
		int alarmLen = Math.min(alarmNum & 0xFF, lenSrc);
		if (alarmLen != 0) {
			// 解析故障码
			byte[] alarmCode = new byte[alarmLen];
			System.arraycopy(src, 0, alarmCode, 0, alarmLen);
			this.alarmCode = alarmCode;
		}
		
        // Any byte beyond the alarm codes counts as RSSI, and the last byte of src is used; e.g.
        // alarmNum 2 with a 4-byte src copies src[0..1] and takes src[3]. An empty src changes
        // nothing.
        if (lenSrc > alarmLen) {
			// 解析GPRS RSSI
			byte b = src[lenSrc - 1];
	        if (b > Byte.MAX_VALUE) {
	            b = Byte.MAX_VALUE;
	        }
	        if (b < Byte.MIN_VALUE) {
	            b = Byte.MIN_VALUE;
	        }
	        gprsRssi = b;
        }
	}
	
	
	/**
	 * Leaves every status field at its default and sets only the inherited message type.
	 */
	public StatusReq() {
		super.msgType = StatusReq.msgType;
	}
	
	public StatusReq(byte[] data) {
		// data must hold at least 20 bytes, since offsets 10 through 19 are read without a length
		// check and a shorter array throws ArrayIndexOutOfBoundsException.
		super(data);
		
		// 解析上报的车辆状态时间
        long timetmp = ByteArrayUtil.toLong(data, 10, 4);
        // The 4-byte value is in seconds, as in the codec's decode.
        this.time = new Date(timetmp * 1000);
        
        //车辆状态
        this.vehicleStatus = data[14];
        //设备状态
        this.setDeviceStatus1(data[15]);
        this.setDeviceStatus2(data[16]);
        //蓄电池电量
        this.dpdy = (float) (ByteArrayUtil.toShort(data[18]) * 0.1);
        
        //解析故障码
        this.alarmNum = data[19];
        // The remaining length is clamped at 0, so a 20-byte frame gives alarmLen 0 and leaves
        // alarmCode null. For example, alarmNum 3 with a 22-byte frame gives min(3, 2) = 2, which
        // copies data[20] and data[21] and leaves no RSSI byte.
        int alarmLen = Math.min(alarmNum & 0xFF, Math.max(data.length - 20, 0));
        if (alarmLen!=0) {
            byte[] alarmCode = new byte[alarmLen];
            System.arraycopy(data, 20, alarmCode, 0, alarmLen);
            this.alarmCode = alarmCode;
		}
        

        // 解析GPRS RSSI
        if (20 + alarmLen < data.length) {
            // The RSSI follows the alarm codes. With alarmLen 2 it reads data[22].
            byte b = data[20 + alarmLen];
            if (b > Byte.MAX_VALUE) {
                b = Byte.MAX_VALUE;
            }
            if (b < Byte.MIN_VALUE) {
                b = Byte.MIN_VALUE;
            }
            gprsRssi = b;
        }
        
    }
	
	/**
	 * D0-D1车门状态 ，D2ACC状态 ，D3手刹状态,D4 CANBUS状态，D5车锁震动报警,D6车灯状态
	 * @return
	 */
	@Serialize(offset = 15, size = 1)
	public byte getDeviceStatus1() {
		// The door state goes in D0-D1, and the other states go in bits D2 to D6.
		String bin = "";
		// A null doorStatus falls to the last branch and encodes as 01, the same as unknown.
		if (doorStatus == DoorStatus.open) {
			bin = "00";
		}else if (doorStatus == DoorStatus.unknown) {
			bin = "01";
		}else if (doorStatus == DoorStatus.unlock) {
			bin = "10";
		}else if (doorStatus == DoorStatus.lock) {
			bin = "11";
		}else{
			bin = "01";
		}
		
		// The two-character string parses as base 2, so lock gives 3. Adding acc lock and
		// signalLamp unlight gives 3 | 0x04 | 0x40 = 0x47.
		int i= Integer.valueOf(bin,2);
		// A flag field that is null or holds the other value leaves its bit clear.
		if (acc == FireKeyPosition.lock) i |= 0x04;
		if (handBrakeStatus == HandBrakeStatus.unclasped) i |= 0x08;
		if (canBusStatus == CanBusStatus.activated) i |= 0x10;
		if (carLockShakeWarn == CarLockShakeWarn.warn) i |= 0x20;
		if (signalLamp == SignalLamp.unlight) i |= 0x40;
		return ByteArrayUtil.toBytes(i)[3];
	}

	/**
	 * D0-D1车门状态 ，D2ACC状态 ，D3手刹状态,D4 CANBUS状态，D5车锁震动报警,D6车灯状态
	 */
	@Serialize(offset = 15, size = 1)
	public void setDeviceStatus1(byte deviceStatus) {
		// Bit 0x02 is the high door bit and 0x01 the low one, matching the getter's table: 0x03
		// lock, 0x02 unlock, 0x01 unknown, 0x00 open.
		if ((deviceStatus&0x02)==0x02) {
			if ((deviceStatus & 0x01) == 0x01) {
				this.doorStatus = DoorStatus.lock;
			} else {
				this.doorStatus = DoorStatus.unlock;
			}
		} else {
			if ((deviceStatus & 0x01) == 0x01) {
				this.doorStatus = DoorStatus.unknown;
			} else {
				this.doorStatus = DoorStatus.open;
			}
		}
		
		// Every flag field is overwritten whether its bit is set or not, and bit 0x80 is ignored.
		if ((deviceStatus&0x04) == 0x04) {
			this.acc = FireKeyPosition.lock;
		}else{
			this.acc = FireKeyPosition.unlock;
		}
		
		if ((deviceStatus&0x08) == 0x08) {
			this.handBrakeStatus = HandBrakeStatus.unclasped;
		}else{
			this.handBrakeStatus = HandBrakeStatus.clasped;
		}
		
		if ((deviceStatus&0x10) == 0x10) {
			this.canBusStatus = CanBusStatus.activated;
		}else{
			this.canBusStatus = CanBusStatus.slept;
		}
		
		if ((deviceStatus&0x20) == 0x20) {
			this.carLockShakeWarn = CarLockShakeWarn.warn;
		}else{
			this.carLockShakeWarn = CarLockShakeWarn.unwarn;
		}
		
		if ((deviceStatus&0x40) == 0x40) {
			this.signalLamp = SignalLamp.unlight;
		}else{
			this.signalLamp = SignalLamp.light;
		}
	}
	
	 /** 
	 * D0gps状态 ，D1-D2蓝牙状态 ,D3wifi开关
	 */
	@Serialize(offset = 16, size = 1)
	public void setDeviceStatus2(byte deviceStatus) {
	    if ((deviceStatus&0x01) == 0x01) {
            this.locationSatelliteStatus = LocationSatelliteStatus.online;
        }else{
            this.locationSatelliteStatus = LocationSatelliteStatus.offline;
        }
	    
	  // Bits 0x02 and 0x04 together pick one of four states, and the branches cover every
	  // combination. For example, 0x0B sets 0x01, 0x02 and 0x08 but not 0x04, which gives online,
	  // ready and wifi enabled.
	  if ((deviceStatus&0x02) == 0x02&&(deviceStatus&0x04) == 0x04) {
            this.bluetoothStatus = BluetoothStatus.connected;
      } else  if ((deviceStatus&0x04) == 0x04&&(deviceStatus&0x02) != 0x02) {
        this.bluetoothStatus = BluetoothStatus.paired;
      }else  if ((deviceStatus&0x04) != 0x04&&(deviceStatus&0x02) == 0x02) {
        this.bluetoothStatus = BluetoothStatus.ready;
      }else  if ((deviceStatus&0x04) != 0x04&&(deviceStatus&0x02) != 0x02) {
        this.bluetoothStatus = BluetoothStatus.poweroff;
      }
	    
      if ((deviceStatus&0x08) == 0x08) {
            this.wifiStatus = WifiStatus.enabled;
      }else{
        this.wifiStatus = WifiStatus.disabled;
      }
	  
	}
	
}
