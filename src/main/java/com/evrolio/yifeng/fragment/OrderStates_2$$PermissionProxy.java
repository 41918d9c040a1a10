/*
 * Routes MPermissions results for OrderStates_2 by request code: for code 100 a grant calls
 * requestCameraSuccess and a denial calls requestCameraFailed, other codes are ignored, and
 * needShowRationale returns false.
 */
package com.evrolio.yifeng.fragment;

import com.zhy.m.permission.PermissionProxy;

public class OrderStates_2$$PermissionProxy implements PermissionProxy<OrderStates_2> {

  @Override
  public void grant(OrderStates_2 source, int requestCode) {
    switch (requestCode) {
      case 100:
      source.requestCameraSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(OrderStates_2 source, int requestCode) {
    switch (requestCode) {
      case 100:
      source.requestCameraFailed();
      break;
      default:
      break;
    }
  }

  @Override
  public void rationale(OrderStates_2 source, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
