/*
 * Callback that receives a parsed response from the fisher app.
 */
package com.welnonia.fisher.opensdk.openapi;

import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;

public interface IBXTAPIEventHandler {
    void onResponse(BaseResponse response);
}
