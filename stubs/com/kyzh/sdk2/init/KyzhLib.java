/*
 * Stand-in for the KYZH login and payment SDK, an outside sign-in and billing service that can't
 * be had here: a guest session kept on the device; every payment is answered unpaid.
 */
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.kyzh.sdk2.listener.*;

import java.util.UUID;

public class KyzhLib {
    /** Set by tests alone. */
    public static boolean paid;
    private static Context context;
    private static String user;
    private static LogoutListener changeAccountListener;

    public static void init(Activity activity, String appId, String loginKey, String payKey,
                            boolean landscape, boolean debug, InitListener listener) {
        user = null;
        context = null;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(loginKey) || TextUtils.isEmpty(payKey)) {
            listener.error();
            return;
        }
        context = activity.getApplicationContext();
        Log.i("KyzhLib", "init " + appId);
        listener.success();
    }

    public static void startLogin(AccountListener listener) {
        if (context == null) {
            listener.error("KYZH is not initialised");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("kyzh_guest", Context.MODE_PRIVATE);
        user = prefs.getString("uname", "guest_" + UUID.randomUUID().toString().substring(0, 8));
        prefs.edit().putString("uname", user).apply();
        listener.success(user, UUID.randomUUID().toString());
    }

    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String power,
                                    String serverId, String serverName, GuestLoginListener listener) {
        if (user == null) {
            listener.error("no one is logged in");
            return;
        }
        String role = String.join("/", roleName, roleId, roleLevel, power, serverId, serverName);
        Log.i("KyzhLib", "pushRoleInfo " + user + " " + role);
        listener.success();
    }

    public static void startPay(Activity activity, String orderId, String serverId, String money,
                                String roleId, String remark, PayListener listener) {
        Log.i("KyzhLib", "startPay " + orderId + " " + money);
        if (paid) {
            listener.success(orderId);
        } else {
            listener.error("unpaid");
        }
    }

    public static void setChangeAmountListener(LogoutListener listener) {
        changeAccountListener = listener;
    }

    public static void logOut(LogoutListener listener) {
        if (user == null) {
            listener.error("no one is logged in");
            return;
        }
        user = null;
        listener.success();
    }
}
