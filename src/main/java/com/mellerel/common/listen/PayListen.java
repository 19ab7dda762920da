/*
 * Receives a payment's outcome as a success or a failure message.
 */
package com.mellerel.common.listen;

public interface PayListen {
    void success(String msg);

    void defeat(String msg);
}
