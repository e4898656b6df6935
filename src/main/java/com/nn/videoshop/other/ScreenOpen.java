/*
 * Declares an empty public class with no fields or methods.
 */
package com.nn.videoshop.other;

public class ScreenOpen {
}
