package com.evrolio.yifeng.battery.service;

import android.content.Context;
import android.text.TextUtils;

import com.evrolio.yifeng.net.NetError;

import java.util.List;

/**
 * Brings a car's alarm device (alertor) in line with the batteries it carries before the car goes
 * out, comes back or has batteries swapped: is there an alertor, is it online, then which
 * batteries are up or down. A car without an alertor passes at once.
 */
public class StartCartToWorkStatusControl {
    /**
     * up: the given batteries are put on; down: the given batteries are taken off; alldown: all
     * are taken off.
     */
    public enum BatteryStatus {
        up, down, alldown
    }

    /**
     * Null until the alertor check answers; an error from that check leaves it null.
     */
    public enum StartCarStatus {
        NO_ALERTOR, ALERTOR_OFFLINE, ALERTOR_ONLINE
    }

    private final BatteryService batteryService;
    private final String license;
    private final BatteryStatus batteryStatus;
    private final String bmsIds;
    private StartCarStatus startCarStatus;
    private StartCarToWorkStatusControlListenler listenler;
    /**
     * Bound to this instance at construction; replacing it through setCheckHasAlertorControl drops
     * this default path.
     */
    private BatteryService.CheckHasAlertorControl checkHasAlertorControl = new BatteryServiceHasAlertControlHandler(this);

    public StartCartToWorkStatusControl(Context context, String license, BatteryStatus batteryStatus, String bmsIds) {
        this.batteryService = new BatteryService(context);
        this.license = license;
        this.batteryStatus = batteryStatus;
        this.bmsIds = bmsIds;
    }

    public void setStartCarToWorkStatusControlListenler(StartCarToWorkStatusControlListenler listenler) {
        this.listenler = listenler;
    }

    /**
     * Replaces the step that follows the alertor check; a BatteryServiceHasAlertControlHandler
     * carries the flow on.
     */
    public void setCheckHasAlertorControl(BatteryService.CheckHasAlertorControl checkHasAlertorControl) {
        this.checkHasAlertorControl = checkHasAlertorControl;
    }

    public StartCarStatus getStartCarStatus() {
        return startCarStatus;
    }

    /**
     * One run: alertor check, then the online check, then the battery setting. The result reaches
     * the listener through postResult.
     */
    public void start() {
        batteryService.checkHasAltertor(license, checkHasAlertorControl);
    }

    /**
     * Only reached when the car has an alertor. The status is set before any result is posted, so
     * a listener that reads getStartCarStatus sees the new value.
     */
    private void checkOnline() {
        batteryService.chekcAlertorIsOpen(license, online -> {
            if (online) {
                startCarStatus = StartCarStatus.ALERTOR_ONLINE;
                batteryService.batterySetting(license, bmsIds, batteryStatus, (ok, netError) -> postResult(ok, netError));
            } else {
                startCarStatus = StartCarStatus.ALERTOR_OFFLINE;
                // Offline counts as a failure. The code "500" and the message are made here and do
                // not come from the network.
                postResult(false, new NetError("500", "报警器不在线"));
            }
        });
    }

    /**
     * Without a listener the result is dropped.
     */
    private void postResult(boolean isSuccess, NetError error) {
        if (listenler != null) {
            listenler.postResult(isSuccess, error);
        }
    }

    /**
     * Null or empty gives "", and ["a", "b"] gives "a,b". This joined string is the bmsIds the
     * constructor expects.
     */
    public static String converListBmsId2String(List<String> bmsIds) {
        return bmsIds == null ? "" : TextUtils.join(",", bmsIds);
    }

    public interface StartCarToWorkStatusControlListenler {
        void postResult(boolean isSuccess, NetError error);
    }

    /**
     * The default answer to the alertor check: an error ends the flow, no alertor passes, an
     * alertor goes on to the online check.
     */
    public static class BatteryServiceHasAlertControlHandler implements BatteryService.CheckHasAlertorControl {
        private final StartCartToWorkStatusControl control;

        public BatteryServiceHasAlertControlHandler(StartCartToWorkStatusControl control) {
            this.control = control;
        }

        @Override
        public void HasAlertor(boolean hasAlertor, NetError netError) {
            if (netError != null) {
                control.postResult(false, netError);
            } else if (!hasAlertor) {
                // No alertor means there is nothing to bring in line, so the run succeeds with no
                // error.
                control.startCarStatus = StartCarStatus.NO_ALERTOR;
                control.postResult(true, null);
            } else {
                control.checkOnline();
            }
        }
    }
}
