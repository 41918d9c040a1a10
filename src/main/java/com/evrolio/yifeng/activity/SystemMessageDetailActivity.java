/*
 * Shows a system message as a web page. A message or a plain URL arrives in the intent extras.
 * onCreate binds views, reads the extras, enables JavaScript with a WebViewClient, then loads the
 * page. A message takes priority: news type 7 loads the alarm page with the message id and the
 * current time, and other types load the index page with the news id.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.db.tables.SystemMessage;

public class SystemMessageDetailActivity extends Base_Activity {

  @InjectView(R.id.activity_back)
  ImageView activityBack;
  @InjectView(R.id.activity_title)
  TextView activityTitle;
  @InjectView(R.id.activity_actionbar_line)
  RelativeLayout activityActionbarLine;
  @InjectView(R.id.webView)
  WebView webView;

  SystemMessage message;

  String webUrl;

  public static final String SYSTEM_MESSAGE = "SYSTEM_MESSAGE";

  public static final String SYSTEM_URL = "SYSTEM_URL";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_system_message_detail);
    ButterKnife.inject(this);
    // Clears the title; onTitleChanged copies it into the custom title view, so this must come
    // after ButterKnife.inject.
    setTitle("");
    initArg();
    initViewview();
    loadViewData(message);

  }

  void initArg() {
    // With no extras, both message and webUrl stay null and nothing is loaded.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      message = (SystemMessage) bundle.getSerializable(SYSTEM_MESSAGE);
      webUrl = bundle.getString(SYSTEM_URL);
    }
  }

  void loadViewData(SystemMessage systemMessage) {

    if (systemMessage != null) {
      if (systemMessage.getNewsType() == 7) {
        // The current time in the query gives each load a distinct URL.
        webView.loadUrl("http://admin.portal.example/staticpages/alarm.html?messageId="+systemMessage.getNewsId()+"&time="+System.currentTimeMillis());
      } else {
        webView.loadUrl("http://admin.portal.example/staticpages/index.html?appName=YFNY&id=" + systemMessage.getNewsId());
      }
    }else {
      // The URL is used only when no message was passed and it is not empty.
      if (webUrl!=null && !"".equals(webUrl)){
        webView.loadUrl(webUrl);
      }

    }

  }

  private void initViewview() {

    if (webView != null) {
      webView.getSettings().setJavaScriptEnabled(true);
      // A plain WebViewClient keeps link navigation inside this WebView instead of opening a
      // browser.
      webView.setWebViewClient(new WebViewClient());
    }
  }

  @OnClick(R.id.activity_back)
  public void onViewClicked() {
    finish();
  }

  /**
   * Mirrors the activity title into the custom title text view, which ButterKnife.inject must have
   * set already.
   */
  @Override protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    activityTitle.setText(title);
  }
}
