/*
 * Defines the contract every channel handle fulfils and keeps the listeners that carry results
 * back to the game. The game registers a LoginListen and then calls login, and the subclass
 * answers through the protected login or send_login_listen_defeat. pay records the PayListen and
 * order id before handing off to child_pay, whose outcome returns through the send_pay_listen
 * methods. The activity_ methods pass the host Activity's lifecycle on to the subclass.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.superutil.SuperUtil;

import org.json.JSONObject;

/**
 * Base of a channel handle: the game's listens and payments come in here.
 */
public abstract class SpecialDoHandle {
    protected Activity activity;
    protected String order_id;
    protected GameInfor gameInfor;
    private LoginListen loginListen;
    private PayListen payListen;

    public SpecialDoHandle(Activity activity) {
        this.activity = activity;
        // Gives SuperUtil the context that getManifest needs; calling getManifest before any
        // handle is built would fail on a null context.
        SuperUtil.init(activity);
    }

    public void set_login_listen(LoginListen listen) {
        loginListen = listen;
    }

    /**
     * Each call replaces the previous listener and order id, so when payments overlap only the
     * newest listener hears results.
     */
    public void pay(MellerelPay pay, JSONObject payInfo, PayListen listen) {
        payListen = listen;
        // optString gives an empty string when payInfo has no order_id.
        order_id = payInfo.optString("order_id");
        child_pay(pay, payInfo);
    }

    /**
     * Overloads the abstract no-argument login. Subclasses call this one to report success, and
     * set_login_listen must have run first or the listener is null.
     */
    protected void login(String user_id, String token, String extra) {
        loginListen.success(user_id, token, extra);
    }

    protected void send_login_listen_defeat(String msg) {
        loginListen.defeat(msg);
    }

    protected void send_pay_listen_success(String msg) {
        payListen.success(msg);
    }

    protected void send_pay_listen_defeat(String msg) {
        payListen.defeat(msg);
    }

    protected void setData(GameInfor infor) {
        gameInfor = infor;
    }

    public abstract void set_game_id(String game_id);
    public abstract void set_package_name(String package_name);
    public abstract void login();
    public abstract void game_info(GameInfor infor);
    public abstract void child_pay(MellerelPay pay, JSONObject payInfo);
    public abstract void logout();
    public abstract void logout_game(LogoutGameListen listen);
    public abstract void activity_creat(Activity activity, Bundle savedInstanceState);
    public abstract void activity_newIntent(Intent intent);
    public abstract void activity_restart();
    public abstract void activity_restore_instance_state(Bundle savedInstanceState);
    public abstract void activity_resume();
    public abstract void activity_configurationChanged(Configuration newConfig);
    public abstract void activity_start();
    public abstract void activity_save_instance_state(Bundle outState);
    public abstract void activity_pause();
    public abstract void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void activity_stop();
    public abstract void activity_Result(int requestCode, int resultCode, Intent data);
    public abstract void activity_destroy();
}
