/*
 * Keeps a list of scanned battery codes, saved as JSON under saveKey. A new scan is first rejected
 * if it is already in the list, then checked with the server through BatteryService. Only a code
 * the server accepts is put into the first blank slot and saved again. Removing an entry blanks
 * its slot instead of shrinking the list, so the positions of the other entries stay the same.
 */
package com.evrolio.yifeng.service.zxingscan;

import android.content.Context;

import com.evrolio.yifeng.battery.service.BatteryService;

public class ReplaceButteryScanService extends ZxingScanService {
    BatteryService mBatteryService;
    public ReplaceButteryScanService(Context context, String saveKey) {
        super(context,saveKey);
        mBatteryService = new BatteryService(context);
        // Reloads the list saved under this key, so codes from earlier scans count for the
        // duplicate check.
        if (getData(context,saveKey) != null) {
            scanDatas = getData(context,saveKey);
        }
    }

    @Override
    public void checkScanData(String scanData) {
        for (String data  : scanDatas) {
            if (data.equals(scanData)) {
                scanResult.onScanchekResult(this,false,"录入失败"+scanData+"已经录入过");
                return;
            }
        }
        //检查服务器是否有记录
        checkBmsBattery(context, scanData, (ok, netError) -> {
            if (ok) {
                addDataTofirst(scanData);
				// The whole list is written back after each accepted code; the callback reports
				// whether that save worked.
				boolean flag = savaData(context,saveKey, scanDatas);
				if (scanResult != null) {
					if (flag) {
						scanResult.onScanchekResult(ReplaceButteryScanService.this, true, "数据存储成功");
					} else {
						scanResult.onScanchekResult(ReplaceButteryScanService.this, false, "数据存储错误,请重新扫描");
					}
				}
            } else {
                // Here ok is false, so the callback always gets the server's error text.
                scanResult.onScanchekResult(ReplaceButteryScanService.this,ok,ok?null:netError.getErrorInfo());
            }
        });
    }
    void  checkBmsBattery(Context context, String code, BatteryService.CheckBMSBattery getBmsBattery) {
        mBatteryService.checkBmsBattery(context,code,getBmsBattery);
    }

	@Override
	public void removeData(String key, int removeDataIndex) {
		// An index past the end of the list is ignored and no callback is sent.
		if (scanDatas != null && removeDataIndex <= scanDatas.size() - 1) {
			// Writing "" instead of removing keeps later indices valid, and addDataTofirst fills
			// this slot on the next accepted scan.
			scanDatas.set(removeDataIndex, "");
			savaData(context,key, scanDatas);
			if (scanResult != null) {
				scanResult.onScanchekResult(ReplaceButteryScanService.this, true, "删除成功");
			}
		}
	}
}
