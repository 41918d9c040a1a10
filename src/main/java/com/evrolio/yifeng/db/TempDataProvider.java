/*
 * Keeps objects in one static map for the whole process, and getDAta returns null for a missing
 * key and casts without a check.
 */
package com.evrolio.yifeng.db;

import java.util.HashMap;

public class TempDataProvider {
    public static HashMap<String,Object> data=new HashMap<>();
    public static  final void putData(String key,Object ruseObject){
        data.put(key,ruseObject);
    };
    public static  final<T> T getDAta(Class<T> tClass,String key){
        return (T) data.get(key);
    };
}
