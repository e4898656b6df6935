// Stand-in for Android-PickerView: a dialog with a wheel (NumberPicker) per shown date field, cancel
// and confirm; it opens on the current date (not served by the registry).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Dialog dialog;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentContainer.addView(bar);
        LinearLayout row = new LinearLayout(context);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) {
                wheels[i] = new NumberPicker(context);
                wheels[i].setMinValue(MIN[i]);
                wheels[i].setMaxValue(MAX[i]);
                wheels[i].setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        contentContainer.addView(row);
        FrameLayout root = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Always a Dialog here; the library by default shows the picker inside the activity's own
        // window and builds a Dialog only in dialog mode, where getDialog otherwise gives null.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTimeSelect(getTime().getTime(), null);
        });
    }

    /** The shown fields from the wheels, the others from now; the day is kept within the month. */
    private Calendar getTime() {
        Calendar time = Calendar.getInstance();
        int day = wheels[2] != null ? wheels[2].getValue() : time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                time.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        // The day wheel here spans 1 to 31 for every month, while the library's follows the month,
        // so the day is clamped only on confirm: 31 picked with February 2023 gives 28.
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return time;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's content; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        dialog.show();
    }
}
