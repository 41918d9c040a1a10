// Stand-in for the Baidu location SDK's LocationClient: there is no positioning here, so a started
// client reports, on the main thread, the location that a run or test set with setLocation (and
// nothing while none is set).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile BDLocation location;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** The device's position as the stand-in reports it; null for none (stand-in only). */
    public static void setLocation(Double latitude, Double longitude) {
        location = latitude == null || longitude == null ? null : new BDLocation(latitude, longitude);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * One fix per start, whatever the option; the SDK keeps sending fixes when a scan span is set.
     */
    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BDLocation fix = location;
                if (!started || fix == null) {
                    return;
                }
                // Listeners may unregister themselves while being told.
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (listeners.contains(listener)) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
