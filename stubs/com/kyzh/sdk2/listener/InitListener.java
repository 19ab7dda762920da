/** KYZH SDK stand-in (see KyzhLib). */
package com.kyzh.sdk2.listener;

public interface InitListener {
    void success();

    void error();
}
