// Stand-in for UMeng push's PushAgent: there is no push service here, so an alias is kept in memory
// per alias type and the binding always reports success.
package com.umeng.message;

import java.util.HashMap;
import java.util.Map;

public final class PushAgent {
    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public synchronized void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        aliases.put(aliasType, alias);
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }

    /** The alias bound under a type, or null (stand-in only). */
    public synchronized String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }
}
