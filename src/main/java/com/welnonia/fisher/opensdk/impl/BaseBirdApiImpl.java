/*
 * Talks to the app with package com.welnonia.fisher in both directions. sendReq checks appId,
 * installation, signature and version code in that order, and reports a failed check through
 * Channel.reportError with its own code. When the checks pass, it packs the request and caller
 * details into a Bundle and starts that app's SignActivity. a works the other way for an incoming
 * Intent: it reads the command type from the extras and passes a response to the given
 * IBXTAPIEventHandler. The constructor initialises Channel, which sendReq later uses for reporting
 * and for the version lookup.
 */
package com.welnonia.fisher.opensdk.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.welnonia.fisher.opensdk.channel.Channel;
import com.welnonia.fisher.opensdk.constants.Constants;
import com.welnonia.fisher.opensdk.interfaces.IntentHandler;
import com.welnonia.fisher.opensdk.openapi.IBXTAPI;
import com.welnonia.fisher.opensdk.openapi.IBXTAPIEventHandler;
import com.welnonia.fisher.opensdk.openapi.modelauth.SendAuth;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseRequest;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;
import com.welnonia.fisher.opensdk.utils.SignUtils;

/**
 * Bridge to the com.welnonia.fisher app: sends requests to its SignActivity and turns an incoming
 * intent's extras into a response.
 */
public class BaseBirdApiImpl implements IBXTAPI, IntentHandler {
    /**
     * Holds the application context, so it outlives any Activity passed in; this is why sendReq
     * must add FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;
    /**
     * May be null or empty here; sendReq rejects that with error 1001 before doing anything else.
     */
    public String appId;

    public BaseBirdApiImpl(Context context, String appId) {
        // A null context fails here at once rather than later inside Channel.init or a package
        // lookup.
        if (context == null) {
            throw new NullPointerException("context 不能为空");
        }

        this.context = context.getApplicationContext();
        this.appId = appId;
        // 初始化channel信息
        Channel.init(context);
    }

    @Override
    public int getSDKVersion() {
        return Constants.SDK_VERSION;
    }

    //判断当前设备是否安装指定包名的应用，true表示已安装
    @Override
    public boolean isBXTAppInstalled() {
        try {
            // Any lookup failure, such as the package not being found, lands in the catch and
            // yields false.
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.welnonia.fisher", PackageManager.GET_SIGNATURES);
            if (pi != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean openBXTApp() {
        // Returns false with a log entry when the app is missing or when startActivity throws.
        if (!isBXTAppInstalled()) {
            Log.e("BirdAPI.SDK.BaseBirdApiImplV4", "打开波星通失败，波星通App未安装");
            return false;
        } else {
            try {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.welnonia.fisher"));
                return true;
            } catch (Exception e) {
                Log.e("BirdAPI.SDK.BaseBirdApiImplV4", "startActivity fail, exception = " + e.getMessage());
                return false;
            }
        }
    }

    @Override
    public boolean sendReq(BaseRequest req) {
        // 判断appid
        if (TextUtils.isEmpty(appId)) {
            // Checks run in a fixed order and only the first failure is reported: 1001 for appId,
            // 1002 for install, 1003 for version.
            Channel.reportError(1001, "缺少appId参数", req.getState());
            return false;
        }
        // 判断波星通app是否安装
        if (isBXTAppInstalled()) {
            // 判断是否签名
            boolean isCheckedSign = SignUtils.isSigned("com.welnonia.fisher");
            // 判断波星通的版本号
            int baoXingTongVersion = -1;
            // The version stays at -1 unless the signature check passes and the lookup succeeds,
            // so an unsigned app gets error 1003 whenever SDK_VERSION is zero or more.
            if (isCheckedSign) {
                try {
                    // Uses Channel.getContext rather than the context field, so it depends on the
                    // Channel.init call made in the constructor.
                    PackageInfo pkgInfo = Channel.getContext().getPackageManager()
                            .getPackageInfo("com.welnonia.fisher", 0);
                    baoXingTongVersion = pkgInfo == null ? -1 : pkgInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Example: with SDK_VERSION 3, an installed versionCode of 3 or 4 passes, while 2 goes
            // to error 1003.
            if (baoXingTongVersion >= Constants.SDK_VERSION) {

                //传递参数
                Bundle bundle = new Bundle();
                // The request writes its own fields first; the four puts below come after, so they
                // override any keys of the same name.
                req.toBundle(bundle);

                Intent intent = new Intent();

                // Targets an explicit component, so only that package's SignActivity receives the
                // extras.
                intent.setClassName("com.welnonia.fisher", "com.welnonia.fisher.open.SignActivity");

                bundle.putInt("sdkVersion", Constants.SDK_VERSION);
                bundle.putString("appPackage", context.getPackageName());
                bundle.putString("appId", appId);
                bundle.putString("state", req.getState());

                intent.putExtras(bundle);
                // NEW_TASK is required when starting an activity from the application context;
                // MULTIPLE_TASK, combined with it, opens a separate task each time.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                      .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // A failed start is only printed and falls through to the final return false,
                    // with no reportError call.
                    e.printStackTrace();
                }
            } else {
                Channel.reportError(1003, "波星通App版本过低，请先升级波星通App", req.getState());
                return false;
            }
        } else {
            Channel.reportError(1002, "波星通App没有安装，请先安装波星通App", req.getState());
            return false;
        }
        return false;
    }

    @Override
    public void a(Intent intent, IBXTAPIEventHandler eventHandler) {
        Bundle bundle = intent.getExtras();
        // Missing extras give a type-0 response carrying errCode 2003 instead of throwing, so
        // every path ends with a call to the handler.
        if (bundle == null) {
            // 不合法的参数
            BaseResponse response = new BaseResponse() {
                @Override
                public int getType() {
                    return 0;
                }
            };
            response.errCode = 2003;
            response.errMsg = "不合法的参数";
            eventHandler.onResponse(response);
            return;
        }

        // A missing command-type key reads as 0 and goes to the default branch; only type 1 is
        // parsed, as a SendAuth.Response built from the same extras.
        switch (bundle.getInt("_bxtapi_command_type", 0)) {
            case 1:
                eventHandler.onResponse(new SendAuth.Response(bundle));
                return;
            default:
                Log.e("BirdAPI.SDK.BaseBirdApiImplV4", "不支持的请求类型");
                // Unlike the null-extras case, this response gets no errCode or errMsg, so it
                // carries whatever defaults BaseResponse sets.
                eventHandler.onResponse(new BaseResponse() {
                    @Override
                    public int getType() {
                        return 0;
                    }
                });

        }
    }
}
