// Stand-in for com.ahtrun.mytablayout: the coupon screen's tabs, as CustomeTablayout (not served by the registry).
package com.ahtrun.mytablayout;

import android.content.Context;
import android.util.AttributeSet;

public class CouponTabLayout extends CustomeTablayout {

    public CouponTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
