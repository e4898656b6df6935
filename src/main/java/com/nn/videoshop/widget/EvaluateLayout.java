/*
 * Builds a row of toggle chips from a list of titles and keeps the caller's selection list in step
 * with taps. Each chip records its index as a string; a tap adds or removes that string, restyles
 * the chip through showChecked and hands the same list to the listener.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nn.videoshop.R;

import java.util.List;

/**
 * 评价标签: one chip per title in a flow layout; a tap toggles its index (as a string, e.g. "2")
 * in the clicked list and reports the list.
 */
public class EvaluateLayout extends PredicateLayout {

    public EvaluateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calling again rebuilds every chip from scratch, and null titles leave the layout empty.
     * clickPos must not be null and is changed in place, so the caller's list always holds the
     * current selection.
     */
    public void initStrList(List<String> titles, final List<String> clickPos, final OnItemClickListener listener) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        int ph = (int) getResources().getDimension(R.dimen.dp_7);
        int pv = (int) getResources().getDimension(R.dimen.dp_3);
        for (int i = 0; i < titles.size(); i++) {
            final TextView tag = new TextView(getContext());
            // Stored as a string because clickPos holds strings, and contains and remove compare
            // with equals.
            final String pos = String.valueOf(i);
            final int position = i;
            tag.setText(titles.get(i));
            tag.setTextSize(12.0F);
            tag.setPadding(ph, pv, ph, pv);
            tag.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            showChecked(tag, clickPos.contains(pos));
            tag.setOnClickListener(v -> {
                // remove returns false when the index was not selected, so it is added instead;
                // with ["0"], tapping chip 2 gives ["0","2"] and tapping it again gives ["0"].
                if (!clickPos.remove(pos)) {
                    clickPos.add(pos);
                }
                showChecked(tag, clickPos.contains(pos));
                // The listener receives the same list object, not a copy.
                listener.onItemClick(position, clickPos);
            });
            addView(tag);
        }
    }

    private void showChecked(TextView tag, boolean checked) {
        tag.setBackgroundResource(checked ? R.drawable.bg_rect_stroke_gold8 : R.drawable.bg_rect_stroke_new4);
        tag.setTextColor(getResources().getColor(checked ? R.color.colorGold8 : R.color.colorBlackText3));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<String> clickPos);
    }
}
