/*
 * Tests the fisher bridge with a fake fisher package in Robolectric's package manager. A signed,
 * current install gets a SignActivity launch carrying the request, and each refusal logs its code
 * and starts nothing. Incoming Intents are turned into responses, and openBXTApp launches the
 * app's launcher activity. The last test checks that the app declares its permission names.
 */
package com.welnonia.fisher.opensdk.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.os.Bundle;

import com.elsaria.xfw.Manifest;
import com.welnonia.fisher.opensdk.openapi.modelauth.SendAuth;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BaseBirdApiImplTest {
    private static final String FISHER = "com.welnonia.fisher";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
    private final BaseBirdApiImpl api = new BaseBirdApiImpl(app, "app1");
    private final SendAuth.Req req = new SendAuth.Req();
    private BaseResponse got;

    private void installFisher(int versionCode, boolean signed) {
        PackageInfo info = new PackageInfo();
        info.packageName = FISHER;
        info.versionCode = versionCode;
        // Unsigned means signatures stays null.
        info.signatures = signed ? new Signature[]{new Signature("0102")} : null;
        packageManager.installPackage(info);
    }

    @Test
    public void sendReqStartsSignActivity() {
        // The version equals SDK_VERSION and the package is signed, so the request goes through.
        installFisher(20220810, true);
        req.state = "s1";
        assertTrue(api.sendReq(req));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FISHER + ".open.SignActivity", intent.getComponent().getClassName());
        // Expected because the bridge was given the Application, not an Activity, and starting an
        // activity from a non-Activity context needs NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Bundle extras = intent.getExtras();
        assertEquals(1, extras.getInt("_bxtapi_command_type"));
        assertEquals(api.getSDKVersion(), extras.getInt("sdkVersion"));
        // appPackage is the test app's own package, appId comes from the constructor and state
        // comes from the request.
        assertEquals(List.of("com.elsaria.xfw", "app1", "s1"),
                List.of(extras.getString("appPackage"), extras.getString("appId"), extras.getString("state")));
    }

    @Test
    public void sendReqRefusals() {
        // appId, versionCode of the fisher app (0: not installed, below 0: unsigned), code logged
        Object[][] cases = {{"", 0, 1001}, {"app1", 0, 1002}, {"app1", 20220809, 1003}, {"app1", -20220810, 1003}};
        for (Object[] c : cases) {
            int version = (int) c[1];
            if (version != 0) {
                installFisher(Math.abs(version), version > 0);
            }
            // Cleared so that get(0) below is this case's log line.
            ShadowLog.clear();
            assertFalse(new BaseBirdApiImpl(app, (String) c[0]).sendReq(req));
            assertNull(shadowOf(app).getNextStartedActivity());
            assertTrue(ShadowLog.getLogsForTag("BirdAPI.SDK.channel").get(0).msg.startsWith("code=" + c[2] + ","));
        }
    }

    @Test
    public void answersBecomeResponses() {
        // An Intent without extras is expected to yield code 2003 with the error text below.
        api.a(new Intent(), response -> got = response);
        assertEquals(2003, got.errCode);
        assertEquals("不合法的参数", got.errMsg);

        Bundle answer = new Bundle();
        answer.putInt("_bxtapi_command_type", 1);
        answer.putString("authCode", "code1");
        api.a(new Intent().putExtras(answer), response -> got = response);
        assertEquals("code1", ((SendAuth.Response) got).authCode);

        // An unknown command type is expected to give a response whose type is 0.
        answer.putInt("_bxtapi_command_type", 2);
        api.a(new Intent().putExtras(answer), response -> got = response);
        assertEquals(0, got.getType());
    }

    @Test
    public void openBXTAppStartsTheFisherApp() throws Exception {
        // No fisher package is installed yet.
        assertFalse(api.openBXTApp());

        installFisher(20220810, true);
        // The launch needs a MAIN/LAUNCHER activity in the fisher package for the package manager
        // to resolve.
        ComponentName main = new ComponentName(FISHER, FISHER + ".Main");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, filter);
        assertTrue(api.openBXTApp());
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void theAppDeclaresThePermissionNames() throws Exception {
        for (String name : List.of(Manifest.permission.TT_PANGOLIN, Manifest.permission.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION,
                com.huawei.ads.Manifest.permission.TT_PANGOLIN, com.huawei.ads.Manifest.permission.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION)) {
            // Each name must resolve to a permission owned by this app's package.
            assertEquals(app.getPackageName(), app.getPackageManager().getPermissionInfo(name, 0).packageName);
        }
    }
}
