/*
 * Base for scan services. It holds the result callback, the list of scanned strings, the storage
 * key and the context. Subclasses decide how a scan is checked and how an entry is removed. This
 * class stores a string list as JSON in the "scanData" shared preferences and fills blank slots in
 * that list.
 */
package com.evrolio.yifeng.service.zxingscan;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public abstract class ZxingScanService {
    ScanResult scanResult;
    /**
     * Entries may be "", marking slots that were removed and can be filled again.
     */
    List<String> scanDatas = new ArrayList<>();
    String saveKey;
    Context context;

    public ZxingScanService(Context context,String saveKey) {
        this.saveKey = saveKey;
        this.context = context;
    }

    public abstract void checkScanData(String scanData);
    public  abstract void removeData(String key,int removeDataIndex);

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    /**
     * Returns true whenever context and key are usable, whatever commit returns; a null list is
     * stored as "".
     */
    boolean savaData(Context context, String key, List<String> data) {
		boolean flag = false;
		if (context != null && key != null && !"".equals(key)) {
			flag = true;
			SharedPreferences sharedPreferences = getSp(context);
			if (data == null) {
				sharedPreferences.edit().putString(key, "").commit();
			} else {
				Gson gson = new Gson();
				String gsongString = gson.toJson(data);
				sharedPreferences.edit().putString(key, gsongString).commit();
			}
		}
		return flag;
    }
    public static SharedPreferences getSp(Context context){
        return context.getSharedPreferences("scanData", Context.MODE_PRIVATE);
    }
    @Nullable
    List<String>  getData(Context context, String key){
        List<String> jsonData ;
        if (context == null || key == null ||"".equals(key)) {
            return new ArrayList<>();
        }else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("scanData", Context.MODE_PRIVATE);
            String jsonGsonString = sharedPreferences.getString(key,"");
            jsonData = new ArrayList<>();
            if(!"".equals(jsonGsonString)){
                Gson gson = new Gson();
                jsonData = gson.fromJson(jsonGsonString,new TypeToken<ArrayList<String>>(){}.getType());
            }
            return  jsonData;
        }

    }
    public List<String> getScanDatas(){
        return scanDatas;
    }

    /**
     * 填入第一个空位,没有空位则追加到末尾,返回所在位置
     */
    int  addDataTofirst(String data) {
        for (int i = 0; i < scanDatas.size(); i++) {
            if ("".equals(scanDatas.get(i))) {
                scanDatas.set(i, data);
                return i;
            }
        }
        scanDatas.add(data);
        return scanDatas.size() - 1;
    }

    public interface ScanResult{
        /**
         * isok marks success or failure, and result carries the text shown for it.
         */
        void onScanchekResult(ZxingScanService zxingScanService, boolean isok, String result);
    }

}
