/*
 * Writes a request's command type and state into a Bundle; subclasses only name the type.
 */
package com.welnonia.fisher.opensdk.openapi.modelbase;

import android.os.Bundle;

public abstract class BaseRequest {
    public String state;

    public String getState() {
        return state;
    }

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_bxtapi_command_type", getType());
        bundle.putString("state", state);
    }
}
