/*
 * Marker interface that declares no methods.
 */
package com.nn.videoshop.myinterface;

public interface VideoPlayI {
}
