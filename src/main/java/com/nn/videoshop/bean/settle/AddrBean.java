/*
 * Declares an empty settlement class with no fields or behavior.
 */
package com.nn.videoshop.bean.settle;

public class AddrBean {
}
