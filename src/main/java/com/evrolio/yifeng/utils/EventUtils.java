/*
 * Holds event codes: a mutable static Event_type that starts at -1, plus fixed constants for login
 * and refresh.
 */
package com.evrolio.yifeng.utils;

import android.os.Bundle;

/**
 * 事件消息类
 */

public class EventUtils<T> {

    /**事件类型*/
    public static int Event_type = -1;
    /**登录*/
    public static final int Evet_Login = 1;

    /**刷新*/
    public static final int Evetn_refresh =2;

    private Bundle mBundle;
}
