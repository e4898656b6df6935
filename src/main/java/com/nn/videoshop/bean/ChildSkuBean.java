/*
 * Serializable holder pairing a child sku id with a quantity and the cart id it belongs to; both
 * ids are long and the quantity an int, each reading 0 when never set.
 */
package com.nn.videoshop.bean;

import java.io.Serializable;

public class ChildSkuBean implements Serializable {
    // 子规格id
    private long childSkuId;

    // 数量
    private int num;


    //购物车id
    private long cartId;

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public long getChildSkuId() {
        return childSkuId;
    }

    public void setChildSkuId(long childSkuId) {
        this.childSkuId = childSkuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
