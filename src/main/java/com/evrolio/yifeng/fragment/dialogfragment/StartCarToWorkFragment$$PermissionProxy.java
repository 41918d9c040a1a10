/*
 * Routes permission results for request code 0x64, the fragment's REQUEST_CAMERA_PERMISSION, to
 * the fragment: a grant calls requestCameraSuccess, a denial calls requestCameraFailed, and any
 * other code does nothing.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import com.zhy.m.permission.PermissionProxy;

public class StartCarToWorkFragment$$PermissionProxy implements PermissionProxy<StartCarToWorkFragment> {


    @Override
    public void grant(StartCarToWorkFragment target, int requestCode) {
        switch(requestCode) {
            case 0x64:
                target.requestCameraSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(StartCarToWorkFragment target, int requestCode) {
        switch(requestCode) {
            case 0x64:
                target.requestCameraFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(StartCarToWorkFragment target, int requestCode) {
    }

    /**
     * needShowRationale answers false for every code, so no rationale step is ever asked for and
     * the empty rationale method has nothing to do.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
