/*
 * Wraps a public Expend reference, so reading expend.pay_info throws NullPointerException until
 * assigned.
 */
package com.nn.videoshop.bean.settle;

public class PayMentEntity {
    public Expend expend;
}
