/*
 * Pairs one key string with one value string in public fields.
 */
package com.nn.videoshop.bean.mine;

public class YSFUser {

    public YSFUser(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;
}
