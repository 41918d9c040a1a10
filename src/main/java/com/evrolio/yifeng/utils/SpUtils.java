/*
 * Saves and reads string values under keys in one private SharedPreferences file named "vkey";
 * values written by savedata are read back by getdata.
 */
package com.evrolio.yifeng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存数据
 */

public class SpUtils  {


    public static  final void savedata(Context context, String key, String json) {
        SharedPreferences sp = context.getSharedPreferences("vkey", Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread before returning.
        sp.edit().putString(key, json).commit();
    }

    public static final String getdata(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences("vkey", Context.MODE_PRIVATE);
        // An absent key returns an empty string, not null.
        return sp.getString(key,"");

    }
}
