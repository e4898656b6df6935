/*
 * Holds one public pay_info string, reached via PayMentEntity.expend, null by default.
 */
package com.nn.videoshop.bean.settle;

public class Expend {
    public String pay_info;
}
