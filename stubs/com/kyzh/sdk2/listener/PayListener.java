/** KYZH SDK stand-in (see KyzhLib). */
package com.kyzh.sdk2.listener;

public interface PayListener {
    void success(String out_trade_no);

    void error(String error);
}
