/*
 * Callback fired once a timer runs out.
 */
package com.nn.videoshop.myinterface;

public interface TimerI {
    void timeOver();
}
