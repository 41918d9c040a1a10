package com.evrolio.yifeng.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Umeng 微信回调
 */
public class WXEntryActivity extends WXCallbackActivity {
}
