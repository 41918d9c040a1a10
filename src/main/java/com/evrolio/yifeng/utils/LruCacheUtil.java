/*
 * A process-wide singleton, created lazily under double-checked locking. It owns one LRU string
 * cache capped at about 1 MB of value bytes.
 */
package com.evrolio.yifeng.utils;

import android.support.v4.util.LruCache;

public class LruCacheUtil {
    private static LruCacheUtil mInstance;
    private final int STRING_CACHE_SIZE = 1024 * 1024; // 1 Mb
    private LruCache<String, String> mStringCache;

    private LruCacheUtil(){

    }

    public static LruCacheUtil getInstance(){
        if( mInstance == null){
            synchronized ( LruCacheUtil.class) {
                if(mInstance == null){
                    mInstance = new LruCacheUtil();
                }
            }
        }

        return mInstance;
    }

    public LruCache<String, String> getStringCache(){
        if(mStringCache == null){
            // The cache is created on first call and the same instance is returned afterwards.
            mStringCache = new LruCache<String, String>(STRING_CACHE_SIZE){
                @Override
                protected int sizeOf(String key, String value) {
                    // Entry size is the value's byte length in the platform default charset, so
                    // "ab" costs 2; keys do not count toward the limit.
                    return value.getBytes().length;
                }
            };
        }
        return mStringCache;
    }
}
