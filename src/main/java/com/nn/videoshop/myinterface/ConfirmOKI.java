/*
 * Callback with separate handlers for confirming and for cancelling.
 */
package com.nn.videoshop.myinterface;

public interface ConfirmOKI {
    void executeOk();

    void executeCancel();
}
