/*
 * Callback that passes an int vkeyStatus and the vkey string, without any error.
 */
package com.evrolio.yifeng.controller;

public interface GetVkeyk {
    void onGetVkeyk(int vkeyStatus,String vkey);
}
