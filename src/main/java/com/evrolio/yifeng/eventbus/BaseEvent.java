/*
 * Carries an optional typed payload, an int event type and a Bundle of int extras. Setters return
 * this so calls can chain before post() hands the object to the default EventBus.
 */
package com.evrolio.yifeng.eventbus;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

public class BaseEvent<T> {
    /**
     * Defaults to 0, so isRefresh() is false until setRefresh() or refresh() runs.
     */
    private int evenTtype;
    private T mData;

    public final static int REFRESHVIEW=1;

    public BaseEvent(){}
    private Bundle bundle=new Bundle();
    /**
     * Same effect as refresh(); both return the raw BaseEvent type, so chained calls lose the
     * subclass type.
     */
    public BaseEvent setRefresh(){
        evenTtype= REFRESHVIEW;
        return this;
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so a stored 0 and an absent key look the same.
     */
    public int getBunld(String key){
        return bundle.getInt(key);
    }

    private void putInt(String key,int i){
        bundle.putInt(key,i);
    }
    public BaseEvent putBundle(String key,int position){
        putInt(key, position);
        return this;
    }
    public boolean isRefresh(){
        return evenTtype==REFRESHVIEW;
    }
    public void post(){
        EventBus.getDefault().post(this);
    }

    public BaseEvent refresh(){
        evenTtype=REFRESHVIEW;
        return this;
    }

    public T getmData() {
        return mData;
    }

    public BaseEvent setmData(T mData) {
        this.mData = mData;
        return this;
    }


}
