/*
 * Checks XuanFengWanDo against the KYZH stub: initialisation and guest login, a refused key,
 * unpaid then paid payments, role push with game logout, and the warning written by each unused
 * hook. The test object is itself every listener and records each answer as a string in heard, in
 * the order it arrives. logs reads what the stub and the handle wrote to the Android log.
 */
package com.mellerel.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kyzh.sdk2.init.KyzhLib;
import com.mellerel.common.bean.*;
import com.mellerel.common.listen.*;
import com.mellerel.superutil.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XuanFengWanDoTest implements LoginListen, PayListen, LogoutGameListen {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    public void success(String user_id, String token, String extra) {
        heard.add(user_id + "|" + token + "|" + extra);
    }

    public void success(String msg) {
        heard.add("success:" + msg);
    }

    public void defeat(String msg) {
        heard.add("defeat:" + msg);
    }

    public void success() {
        heard.add("logged out");
    }

    /**
     * Registers only the login listener; the pay listener comes with each pay call.
     */
    private XuanFengWanDo handle() {
        XuanFengWanDo handle = new XuanFengWanDo(activity);
        handle.set_login_listen(this);
        return handle;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }

    @Test
    public void creatingStartsKyzhAndLoginGivesItsUserAndToken() {
        handle().login();
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("init xfw_app"), logs("KyzhLib"));
        // Expects guest_ plus a name, then a token of word characters and hyphens, then an empty
        // extra after the last bar.
        assertTrue(heard.get(0).matches("guest_\\w+\\|[\\w-]+\\|"));
    }

    @Test
    public void loginIsDefeatedWhenKyzhRefusesTheKeys() {
        // Removing LOGIN_KEY from the meta-data makes the stub's init fail, so login reports
        // defeat with an empty message and no toast appears.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("LOGIN_KEY");
        handle().login();
        assertEquals(List.of("defeat:"), heard);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void payAnswersUnpaidThenPaid() throws Exception {
        XuanFengWanDo handle = handle();
        MellerelPay pay = new MellerelPay();
        pay.setMoney(600);
        handle.pay(pay, new JSONObject().put("order_id", "A1"), this);
        // The static flag is cleared again below, so the stub stays unpaid for the other tests.
        KyzhLib.paid = true;
        handle.pay(pay, new JSONObject().put("order_id", "A2"), this);
        KyzhLib.paid = false;
        assertEquals(List.of("defeat:支付失败", "success:支付成功"), heard);
        // Money 600 reaches the stub as the text 600, next to each order id.
        assertEquals(List.of("init xfw_app", "startPay A1 600", "startPay A2 600"), logs("KyzhLib"));
    }

    @Test
    public void gameInfoPushesTheRoleAndLogoutGameTellsTheGame() {
        XuanFengWanDo handle = handle();
        // This must come first, because the stub pushes role details only while a user is logged
        // in.
        handle.login();
        GameInfor infor = new GameInfor();
        infor.setRole_name("hero");
        handle.game_info(infor);
        assertSame(infor, handle.gameInfor);
        // String.join turns the five unset fields into null; the guest name comes before the
        // space.
        assertTrue(logs("KyzhLib").get(1).endsWith(" hero/null/null/null/null/null"));

        handle.logout_game(this);
        // Entry 0 is the login answer.
        assertEquals("logged out", heard.get(1));
    }

    @Test
    public void settersAndActivityHooksWriteWarnings() {
        XuanFengWanDo handle = handle();
        handle.set_game_id("g1");
        handle.set_package_name("p1");
        handle.logout();
        handle.activity_creat(activity, null);
        handle.activity_newIntent(null);
        handle.activity_restart();
        handle.activity_restore_instance_state(null);
        handle.activity_resume();
        handle.activity_configurationChanged(null);
        handle.activity_start();
        handle.activity_save_instance_state(null);
        handle.activity_pause();
        handle.activity_RequestPermissionsResult(1, null, null);
        handle.activity_stop();
        handle.activity_Result(1, 0, null);
        handle.activity_destroy();
        // Sixteen calls above, one warning each.
        assertEquals(16, logs(Constant.tagWarn).size());
    }
}
