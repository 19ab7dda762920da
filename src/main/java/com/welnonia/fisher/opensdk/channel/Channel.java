/*
 * Holds the application context for the fisher SDK and logs its error reports.
 */
package com.welnonia.fisher.opensdk.channel;

import android.content.Context;
import android.util.Log;

public class Channel {
    private static Context context;

    public static void init(Context context) {
        Channel.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void reportError(int code, String msg, String state) {
        // Tests match the start of this text, "code=<n>,", so keep the format.
        Log.e("BirdAPI.SDK.channel", "code=" + code + ", msg=" + msg + ", state=" + state);
    }
}
