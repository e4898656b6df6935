// Stand-in for Android-PickerView: the confirmed date (not served by the registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is null: the picker is shown without an anchor view. */
    void onTimeSelect(Date date, View v);
}
