// Stand-in for the Qiyu customer-service SDK: chat screen look (not served by the registry).
package com.qiyukf.unicorn.api;

public class UICustomization {

    /** Avatar URL of the visitor. */
    public String rightAvatar;
    /** 0 square, 1 round. */
    public int avatarShape;
    public int tipsTextColor;
    /** sp */
    public float tipsTextSize;
}
