/*
 * Walks a demo through the KYZH channel handle and the fisher bridge under Robolectric, printing
 * each result instead of asserting. The test class itself acts as every listener and tells the
 * login, pay and logout answers apart by their parameter lists. The second half shows sendReq
 * refused, then accepted once a fake fisher package is installed, and finally a hand-built answer
 * being parsed.
 */
package com.elsaria.xfw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.*;
import android.os.Bundle;

import com.mellerel.common.bean.*;
import com.mellerel.common.listen.*;
import com.mellerel.presenter.XuanFengWanDo;
import com.welnonia.fisher.opensdk.impl.BaseBirdApiImpl;
import com.welnonia.fisher.opensdk.openapi.modelauth.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Run with: mvn -B -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example implements LoginListen, PayListen, LogoutGameListen {
    public void success(String user_id, String token, String extra) {
        System.out.println("login: user " + user_id + ", token " + token);
    }

    public void success(String msg) {
        System.out.println("pay: success " + msg);
    }

    public void defeat(String msg) {
        System.out.println("login or pay: defeat " + msg);
    }

    public void success() {
        System.out.println("logout_game: success");
    }

    @Test
    public void run() throws Exception {
        // Building the handle initialises KYZH and shows a toast, which the next line reads.
        XuanFengWanDo handle = new XuanFengWanDo(Robolectric.buildActivity(Activity.class).setup().get());
        System.out.println("init: toast " + ShadowToast.getTextOfLatestToast());
        handle.set_login_listen(this);
        // login must come before game_info, since the KYZH stub refuses a role push while no user
        // is logged in.
        handle.login();
        GameInfor role = new GameInfor();
        role.setRole_name("Ayla");
        handle.game_info(role);
        // Entry 0 is the init line, so entry 1 is the role push.
        System.out.println("game_info: KYZH " + ShadowLog.getLogsForTag("KyzhLib").get(1).msg);
        MellerelPay pay = new MellerelPay();
        pay.setMoney(600);
        // The stub's paid flag is false here, so this payment ends in defeat.
        handle.pay(pay, new JSONObject().put("order_id", "ORDER-1"), this);
        handle.logout_game(this);

        Application app = RuntimeEnvironment.getApplication();
        BaseBirdApiImpl api = new BaseBirdApiImpl(app, "demo_app");
        SendAuth.Req req = new SendAuth.Req();
        req.state = "example";
        // Nothing is installed yet, so sendReq returns false and logs code 1002, as
        // BaseBirdApiImplTest expects.
        System.out.println("sendReq without the fisher app: " + api.sendReq(req) + ", " + ShadowLog.getLogsForTag("BirdAPI.SDK.channel").get(0).msg);
        PackageInfo fisher = new PackageInfo();
        fisher.packageName = "com.welnonia.fisher";
        // Matches SDK_VERSION and carries one signature, the two things the refusal cases test
        // for.
        fisher.versionCode = 20220810;
        fisher.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(fisher);
        System.out.println("sendReq with the fisher app: " + api.sendReq(req) + ", "
                + shadowOf(app).getNextStartedActivity().getExtras());

        Bundle answer = new Bundle();
        answer.putInt("_bxtapi_command_type", 1);
        answer.putString("authCode", "AUTH-42");
        api.a(new Intent().putExtras(answer), response -> System.out.println("answer: type "
                + response.getType() + ", authCode " + ((SendAuth.Response) response).authCode));
    }
}
