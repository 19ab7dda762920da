/*
 * Adapts the SpecialDoHandle hooks to KyzhLib. The constructor initialises the library with three
 * keys read through SuperUtil.getManifest. Login, role reporting, payment and logout each forward
 * to a KyzhLib call whose asynchronous callback reports back through inherited methods. Login
 * success goes to the inherited three-argument login, and payment results go to
 * send_pay_listen_success or send_pay_listen_defeat. A logout_game success goes to the listener
 * the caller passed in.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;
import com.mellerel.superutil.SuperUtil;

import org.json.JSONObject;

/**
 * Connects the mellerel hooks to KyzhLib; the id setters and lifecycle hooks only log.
 */
public class XuanFengWanDo extends SpecialDoHandle {
    private final static String TAG = "ShanQuDo";
    /**
     * Listener given to logout_game; it is kept in a field so the later logout callback can reach
     * it, and each new call replaces it.
     */
    private LogoutGameListen logoutGameListen;

    public XuanFengWanDo(Activity activity) {
        super(activity);
        // Sets the inherited activity field, which child_pay later passes to KyzhLib.startPay.
        this.activity=activity;
        // The three keys are looked up by name and passed as-is, in this order, to KyzhLib.init.
        String APP_ID= SuperUtil.getManifest("APP_ID");
        String LOGIN_KEY= SuperUtil.getManifest("LOGIN_KEY");
        String PAY_KEY= SuperUtil.getManifest("PAY_KEY");

        // Both boolean flags are passed as true; init reports only through this listener, which
        // shows a toast on success and does nothing on error.
        KyzhLib.init(activity,APP_ID, LOGIN_KEY, PAY_KEY, true, true, new InitListener() {
            @Override
            public void success() {
                Toast.makeText(activity, "初始化成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void error() {

            }
        });
    }

    @Override
    public void set_game_id(String game_id) {
        LogUtil.w(Constant.tagWarn,"set_game_id:"+game_id);
    }

    @Override
    public void set_package_name(String package_name) {
        LogUtil.w(Constant.tagWarn,"set_package_name:"+package_name);
    }

    @Override
    public void login() {
        LogUtil.w(Constant.tagWarn,"login");

        // The result arrives asynchronously: success hands the user name and token to the
        // inherited three-argument login with an empty third argument, and failure reports defeat
        // with an empty message.
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String uname, String token) {
                Log.e("success: ",uname + "   "+ token);
                login(uname, token,"");
            }

            @Override
            public void error(String error) {
                send_login_listen_defeat("");
                Log.e("success: ",error);
            }
        });
    }

    @Override
    public void game_info(GameInfor infor) {
        LogUtil.w(Constant.tagWarn,"game_info");
        // Role fields are copied one by one from the GameInfor; the listener ignores both
        // outcomes, so a failed push is neither retried nor reported.
        KyzhLib.pushRoleInfo(infor.getRole_name(), infor.getRole_id(), infor.getRole_level(), infor.getPower_value(), infor.getService_id(), infor.getService_name(), new GuestLoginListener() {
            @Override
            public void success() {

            }

            @Override
            public void error(String error) {

            }
        });
        // setData runs right after the push is started, without waiting for its callback.
        setData(infor);
    }

    @Override
    public void child_pay(MellerelPay pay, JSONObject payInfo) {
        LogUtil.w(Constant.tagWarn,"child_pay");
        // order_id is the inherited field, not a value taken from pay; money is turned into its
        // string form by appending an empty string.
        KyzhLib.startPay(activity, order_id, pay.getService_id(),
                pay.getMoney() + "", pay.getRole_id(), pay.getRemark(), new PayListener() {
                    @Override
                    public void success(String out_trade_no) {
                        // Only the fixed messages are forwarded; the out_trade_no and error text
                        // from KyzhLib are dropped.
                        send_pay_listen_success("支付成功");
                    }

                    @Override
                    public void error(String error) {
                        send_pay_listen_defeat("支付失败");
                    }
                });
    }

    @Override
    public void logout() {
        LogUtil.w(Constant.tagWarn,"logout");
        // Only registers a listener through setChangeAmountListener; both of its branches just
        // log, so nothing is reported back to the caller.
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                Log.e("TAG", "success: " );
            }

            @Override
            public void error(String s) {
                Log.e("TAG", "success: " );
            }
        });
    }

    @Override
    public void logout_game(LogoutGameListen listen) {
        LogUtil.w(Constant.tagWarn,"logout_game");
        // Stored before the call, so the callback, which may run later, uses the listener of this
        // call.
        logoutGameListen = listen;
        // Only success reaches the stored listener; the error branch is empty, so a failed logout
        // leaves the caller without any callback.
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                Log.e("TAG", "success: " );
                logoutGameListen.success();
            }

            @Override
            public void error(String s) {

            }
        });
    }

    @Override
    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        LogUtil.w(Constant.tagWarn,"activity_creat");
    }

    @Override
    public void activity_newIntent(Intent intent) {
        LogUtil.w(Constant.tagWarn,"activity_newIntent");
    }

    @Override
    public void activity_restart() {
        LogUtil.w(Constant.tagWarn,"activity_restart");
    }

    @Override
    public void activity_restore_instance_state(Bundle savedInstanceState) {
        LogUtil.w(Constant.tagWarn,"activity_restore_instance_state");
    }

    @Override
    public void activity_resume() {
        LogUtil.w(Constant.tagWarn,"activity_resume");
    }

    @Override
    public void activity_configurationChanged(Configuration newConfig) {
        LogUtil.w(Constant.tagWarn,"activity_configurationChanged");
    }

    @Override
    public void activity_start() {
        LogUtil.w(Constant.tagWarn,"activity_start");
    }

    @Override
    public void activity_save_instance_state(Bundle outState) {
        LogUtil.w(Constant.tagWarn,"activity_save_instance_state");
    }

    @Override
    public void activity_pause() {
        LogUtil.w(Constant.tagWarn,"activity_pause");
    }

    @Override
    public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are not forwarded to KyzhLib; requestCode, permissions and
        // grantResults are not read.
        LogUtil.w(Constant.tagWarn,"activity_RequestPermissionsResult");
    }

    @Override
    public void activity_stop() {
        LogUtil.w(Constant.tagWarn,"activity_stop");
    }

    @Override
    public void activity_Result(int requestCode, int resultCode, Intent data) {
        // Activity results are logged by name only; requestCode, resultCode and data are not
        // passed on.
        LogUtil.w(Constant.tagWarn,"activity_Result");
    }

    @Override
    public void activity_destroy() {
        LogUtil.w(Constant.tagWarn,"activity_destroy");
    }
}
