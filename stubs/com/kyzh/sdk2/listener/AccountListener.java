/** KYZH SDK stand-in (see KyzhLib). */
package com.kyzh.sdk2.listener;

public interface AccountListener {
    void success(String uname, String token);

    void error(String error);
}
