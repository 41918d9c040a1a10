/*
 * Shows a dialog offering Baidu Map or AMap, then launches the chosen app with a driving route to
 * a given position. Baidu receives the position in its stored coordinate system with a matching
 * coord_type. AMap always receives the position converted to GCJ-02. Both launches go through one
 * helper that targets the app's package and shows a toast when that app is missing.
 */
package com.evrolio.yifeng.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.utils.ToastUtils;

/**
 * Lets the user pick Baidu Map or AMap and hands the destination to that app for driving
 * directions.
 */
public class NavigationService {

    public void showNavigationChoice(final Activity activity, final LatLngData latLngData) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The dialog is shown before its content is set so the dialog's own layout does not
        // replace it. A null window closes the dialog and does nothing else.
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            dialog.dismiss();
            return;
        }
        window.setContentView(R.layout.layout_choose_navigation);
        window.setWindowAnimations(R.style.bottom_menu_style);
        window.findViewById(R.id.btn_baidu_map).setOnClickListener(v -> {
            dialog.dismiss();
            openBaiduMap(activity, latLngData);
        });
        window.findViewById(R.id.btn_gaode_map).setOnClickListener(v -> {
            dialog.dismiss();
            // The position is converted to GCJ-02 before the AMap URI is built. A position already
            // in GCJ-02 comes back unchanged.
            openGaodeMap(activity, latLngData.toGcj02());
        });
        window.findViewById(R.id.cancel_btn).setOnClickListener(v -> dialog.dismiss());
    }

    private void openBaiduMap(Activity activity, LatLngData data) {
        // Any type other than BAIDU is sent with coord_type gcj02.
        String coordType = data.getType() == LatLngData.LatLngType.BAIDU ? "bd09ll" : "gcj02";
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + data.getLat() + "," + data.getLng()
                + "|name:目的地&coord_type=" + coordType + "&mode=driving&src=" + activity.getPackageName());
        start(activity, uri, "com.baidu.BaiduMap", "未安装百度地图");
    }

    private void openGaodeMap(Activity activity, LatLngData gcj02) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&dlat=" + gcj02.getLat() + "&dlon=" + gcj02.getLng() + "&dname=目的地&dev=0&t=0");
        start(activity, uri, "com.autonavi.minimap", "未安装高德地图");
    }

    private void start(Activity activity, Uri uri, String mapPackage, String notInstalled) {
        // setPackage limits the intent to that one app. When the app is absent, startActivity
        // throws ActivityNotFoundException and the toast shows instead of another app opening.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(mapPackage);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.makeText(activity, notInstalled);
        }
    }
}
