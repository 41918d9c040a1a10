/*
 * Lists system messages through SimpleListViewActivity's list with a SystemMessageAdapter. On
 * create it starts a message update through SystemMessageBusniess. The adapter reloads on every
 * resume and whenever a SystemMessageEvent arrives.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.SystemMessageAdapter;
import com.evrolio.yifeng.business.SystemMessageBusniess;
import com.evrolio.yifeng.eventbus.SystemMessageEvent;

public class SystemMessageActivity extends SimpleListViewActivity {

  public static final String CLICK_NOTIFY_SYSTEM_MESSAGE = "clickMessage";

  SystemMessageBusniess systemMessageBusniess;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("我的消息");

    systemMessageBusniess = new SystemMessageBusniess(this);
    // Started before the adapter is set; results arriving later reach the list through the event
    // handler.
    systemMessageBusniess.updateMessage();

    setSimpleListViewAdapter(new SystemMessageAdapter(this, R.layout.item_system_message));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on each return to this screen, for example after viewing a message detail.
    getSimpleListViewAdapter().onrefressh();
  }

  // The sync stores new messages after the list was first read.
  public void onEventMainThread(SystemMessageEvent event) {
    getSimpleListViewAdapter().onrefressh();
  }
}
