/*
 * Bridge to the fisher app: version, install check, launch and request sending.
 */
package com.welnonia.fisher.opensdk.openapi;

import com.welnonia.fisher.opensdk.openapi.modelbase.BaseRequest;

public interface IBXTAPI {
    int getSDKVersion();

    boolean isBXTAppInstalled();

    boolean openBXTApp();

    boolean sendReq(BaseRequest req);
}
