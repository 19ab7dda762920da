/*
 * Pairs the sign-in request with its response. Both report type 1, the value written to and read
 * back from _bxtapi_command_type.
 */
package com.welnonia.fisher.opensdk.openapi.modelauth;

import android.os.Bundle;

import com.welnonia.fisher.opensdk.openapi.modelbase.BaseRequest;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;

/** Sign-in through the fisher app, command type 1. */
public final class SendAuth {
    public static class Req extends BaseRequest {
        @Override
        public int getType() {
            return 1;
        }
    }

    public static class Response extends BaseResponse {
        public String authCode;
        public String state;

        public Response(Bundle bundle) {
            // Missing keys give 0 for errCode and null for the strings, so an empty Bundle reads
            // as code 0.
            errCode = bundle.getInt("errCode");
            errMsg = bundle.getString("errMsg");
            authCode = bundle.getString("authCode");
            state = bundle.getString("state");
        }

        @Override
        public int getType() {
            return 1;
        }
    }
}
