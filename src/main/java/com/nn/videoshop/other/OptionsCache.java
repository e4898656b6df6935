/*
 * Static holders for a YSFOptions instance and a Context, readable app-wide once assigned.
 */
package com.nn.videoshop.other;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

public class OptionsCache {


    public static YSFOptions ysfOptions;

    public static Context context;

}
