/*
 * Holds the error code and message shared by all fisher responses.
 */
package com.welnonia.fisher.opensdk.openapi.modelbase;

public abstract class BaseResponse {
    public int errCode;
    public String errMsg;

    public abstract int getType();
}
