/*
 * Callbacks to request a code, submit an entered code, or close.
 */
package com.nn.videoshop.myinterface;

public interface SalePayI {

    void sendCode();

    void commit(String  code);

    void clickClose();
}
