/*
 * Shows one tile per income entry with a type label and its real amount, and highlights the tile
 * whose layout position equals mPosition. Calling setmPosition moves the highlight and redraws
 * every tile.
 */
package com.nn.videoshop.adapter.mine;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.IncomeData;

import java.util.List;

public class ProfitTypeAdapter extends BaseQuickAdapter<IncomeData ,BaseViewHolder> {
    /**
     * Starts at 0, so the first tile is highlighted before any selection is made.
     */
    private int mPosition = 0;
    public ProfitTypeAdapter(int layoutResId, @Nullable List<IncomeData> data) {
        super(layoutResId, data);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Rebinds all rows so the old tile loses the highlight color and the new one gains it.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, IncomeData item) {
        String text="";
        // For example, with mPosition 2 the tile at layout position 2 gets #474747 and every other
        // tile gets #242424.
        helper.setBackgroundColor(R.id.name,
                Color.parseColor(mPosition == helper.getLayoutPosition() ? "#474747" : "#242424"));
        // Pre-types 1 to 4 pick a label; any other value leaves text empty, so the tile shows a
        // blank line followed by the amount.
        switch (item.getPreType()){
            case 1:
                text="A类收益";
                break;
            case 2:
                text="B类收益";
                break;
            case 3:
                text="C类收益";
                break;
            case 4:
                text="D类收益";
                break;
            default:
                break;
        }
        helper.setText(R.id.name,text+"\n"+item.getRealAmount());
    }
}
