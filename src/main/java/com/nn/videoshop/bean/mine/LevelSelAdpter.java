/*
 * List adapter that shows level names as strings and highlights at most one row. For each row,
 * convert() compares the position with selectPostion. The matching row is drawn bold in
 * colorBlackText, and every other row is normal weight in colorBlackText2. Callers change the
 * highlight through setSelectPostion.
 */
package com.nn.videoshop.bean.mine;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.nn.videoshop.R;

import java.util.List;

public class LevelSelAdpter extends BaseLangAdapter<String> {

    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    private int selectPostion = -1;

    public LevelSelAdpter(Activity context, List<String> mDatas) {
        super(context, R.layout.listview_level_item, mDatas);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, String o) {
        TextView textView = holder.getView(R.id.tv_level_item);
        textView.setText(o);
        // Both branches set colour and weight. This way a recycled row view that was once bold is
        // reset when it shows an unselected position.
        if (selectPostion == position) {
            textView.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public int getSelectPostion() {
        return selectPostion;
    }

    /**
     * Only stores the index. Rows already on screen keep their old style until convert() runs for
     * them again.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
    }
}
