/*
 * Callback to update refresh state or refresh the fragment at a position.
 */
package com.nn.videoshop.myinterface;

public interface OrderI {
    void setRefreshState();

    void refreshFragment(int position);
}
