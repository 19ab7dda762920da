package com.welnonia.fisher.opensdk.channel;

import android.content.Context;
import android.util.Log;

public class a {
    private static Context context;

    public static void a(Context context) {
        a.context = context.getApplicationContext();
    }

    public static Context a() {
        return context;
    }

    public static void a(int code, String msg, String state) {
        Log.e("BirdAPI.SDK.channel", "code=" + code + ", msg=" + msg + ", state=" + state);
    }
}
