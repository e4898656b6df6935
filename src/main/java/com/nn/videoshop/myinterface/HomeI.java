/*
 * Callback for a tab click, given the tab index and an integer num.
 */
package com.nn.videoshop.myinterface;

public interface HomeI {

    void clickTab(int index, int num);
}
