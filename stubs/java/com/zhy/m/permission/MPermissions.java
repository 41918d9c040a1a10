// Stand-in for MPermissions: requests runtime permissions for a support Fragment and routes the
// result to the committed <Class>$$PermissionProxy (grant or denied by request code).
package com.zhy.m.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {
    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    /**
     * Asks only for the permissions not yet held; when all are already held, the grant handler runs
     * at once.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proxyOf(fragment).grant(fragment, requestCode);
        } else {
            fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Granted only when every result is granted; an empty result (the request was cancelled)
     * counts as denied.
     */
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        PermissionProxy<Object> proxy = proxyOf(fragment);
        if (granted) {
            proxy.grant(fragment, requestCode);
        } else {
            proxy.denied(fragment, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxyOf(Object target) {
        String name = target.getClass().getName() + PROXY_SUFFIX;
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
    }
}
