/*
 * Declares one method that takes an incoming Intent together with the handler for its response.
 */
package com.welnonia.fisher.opensdk.interfaces;

import android.content.Intent;

import com.welnonia.fisher.opensdk.openapi.IBXTAPIEventHandler;

public interface IntentHandler {
    void a(Intent intent, IBXTAPIEventHandler eventHandler);
}
