/*
 * Callback with a single share-click handler, clickShareSph.
 */
package com.nn.videoshop.myinterface;

public interface ShareCallBackI {

    void clickShareSph();
}
