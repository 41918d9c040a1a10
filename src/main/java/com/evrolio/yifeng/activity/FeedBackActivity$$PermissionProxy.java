/*
 * Routes camera permission outcomes to FeedBackActivity by request code. Code 100 calls
 * requestCameraSuccess when granted and requestCameraFailed when denied, and any other code is
 * ignored.
 */
package com.evrolio.yifeng.activity;

import com.zhy.m.permission.PermissionProxy;

public class FeedBackActivity$$PermissionProxy implements PermissionProxy<FeedBackActivity> {

  @Override
  public void grant(FeedBackActivity target, int requestCode) {
    switch (requestCode) {
      case 100:
        target.requestCameraSuccess();
        break;
      default: break;
    }
  }

  @Override
  public void rationale(FeedBackActivity target, int requestCode) {

  }

  @Override
  public void denied(FeedBackActivity target, int requestCode) {
    switch (requestCode) {
      case 100:
        target.requestCameraFailed();
        break;
      default: break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
      // Returns false for every request code, so no request asks for a rationale.
      return false;
  }
}
