/*
 * Callback that receives a copied string through getCopyStr.
 */
package com.nn.videoshop.myinterface;

public interface CopyI {
    void getCopyStr(String copyStr);
}
