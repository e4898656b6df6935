// Stand-in for SuperTextView: a row with texts on the left and right, each side with optional top
// and bottom lines; an empty text takes no room (not served by the registry).
package com.allen.library;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private final TextView leftTop;
    private final TextView left;
    private final TextView leftBottom;
    private final TextView rightTop;
    private final TextView right;
    private final TextView rightBottom;

    /**
     * Custom attributes in attrs, such as texts set in layout XML, are not read here, unlike the
     * library's SuperTextView, which takes them from the layout; each of the six texts starts
     * empty and hidden until a setter fills it.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        LinearLayout leftColumn = column(context, Gravity.START, ALIGN_PARENT_LEFT);
        leftTop = line(leftColumn);
        left = line(leftColumn);
        leftBottom = line(leftColumn);
        LinearLayout rightColumn = column(context, Gravity.END, ALIGN_PARENT_RIGHT);
        rightTop = line(rightColumn);
        right = line(rightColumn);
        rightBottom = line(rightColumn);
    }

    private LinearLayout column(Context context, int gravity, int alignRule) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(alignRule);
        params.addRule(CENTER_VERTICAL);
        addView(column, params);
        return column;
    }

    private static TextView line(LinearLayout column) {
        TextView view = new TextView(column.getContext());
        view.setVisibility(GONE);
        column.addView(view);
        return view;
    }

    private SuperTextView set(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        return set(left, text);
    }

    public SuperTextView setRightString(CharSequence text) {
        return set(right, text);
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        return set(leftTop, text);
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        return set(leftBottom, text);
    }

    public SuperTextView setRightTopString(CharSequence text) {
        return set(rightTop, text);
    }

    public SuperTextView setRightBottomString(CharSequence text) {
        return set(rightBottom, text);
    }

    public SuperTextView setLeftTopTextIsBold(boolean isBold) {
        leftTop.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }
}
