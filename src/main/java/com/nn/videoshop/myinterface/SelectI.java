/*
 * Callback that receives the selected string.
 */
package com.nn.videoshop.myinterface;

public interface SelectI {
    void selectStr(String selectStr);
}
