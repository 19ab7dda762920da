/*
 * Receives a channel's login result: user id, token and extra, or a failure message.
 */
package com.mellerel.common.listen;

public interface LoginListen {
    void success(String user_id, String token, String extra);

    void defeat(String msg);
}
