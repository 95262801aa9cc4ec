// Stands in for MobSDK (Mob's SDK entry): keeps the application context; no Mob server is contacted.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Records the user's privacy-policy answer; nothing is sent, the callback hears at once. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
