/** KYZH SDK stand-in (see KyzhLib). */
package com.kyzh.sdk2.listener;

public interface LogoutListener {
    void success();

    void error(String error);
}
