/*
 * Declares four calls that a product-spec dialog must provide; it holds no state.
 */
package com.nn.videoshop.widget.dialog;

/**
 * 商品规格弹窗基类.
 */
public abstract class BaseProductDialog {
    public abstract void setLive();

    public abstract void buy();

    public abstract void showDialog();

    public abstract void cancelDialog();
}
