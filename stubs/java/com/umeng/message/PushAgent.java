// Stand-in for UMeng push's PushAgent: there is no push service here, so an alias is kept in memory
// per alias type and the binding always reports success. The push server's part is two stand-in
// methods, deliverCustomMessage and tapNotification, which hand a message to the registered handler
// on the main thread as the SDK would.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class PushAgent {
    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();
    private Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public synchronized void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        aliases.put(aliasType, alias);
        // The callback runs at once on the caller's thread; the SDK answers later, after a server
        // round trip.
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }

    /** The alias bound under a type, or null (stand-in only). */
    public synchronized String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /** Stand-in for the push server: a custom message with this payload arrives. */
    public void deliverCustomMessage(String custom) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (messageHandler != null) {
                messageHandler.dealWithCustomMessage(context, new UMessage(custom));
            }
        });
    }

    /** Stand-in for the phone: the user taps a notification of this push. */
    public void tapNotification(String custom) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (notificationClickHandler != null) {
                notificationClickHandler.launchApp(context, new UMessage(custom));
            }
        });
    }
}
