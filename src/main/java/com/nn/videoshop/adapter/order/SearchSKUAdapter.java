/*
 * Lists search results by trade name, marks each occurrence of the keyword in red with a font tag
 * rendered by Html.fromHtml, and hides the divider under the last row. setNewKeyword replaces the
 * keyword for rows bound afterwards.
 */
package com.nn.videoshop.adapter.order;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.SearchSKUBean;

import java.util.List;

public class SearchSKUAdapter extends BaseQuickAdapter<SearchSKUBean, BaseViewHolder> {
    private String mKeyword;

    public SearchSKUAdapter(int layoutResId, @Nullable List<SearchSKUBean> data, String keyword) {
        super(layoutResId, data);
        this.mKeyword = keyword;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSKUBean item) {
        StringBuilder stringBuilder = new StringBuilder();
        String oldSKUName = item.getTradeName();
        // A null or empty keyword skips marking, so the name is shown as is.
        if (!TextUtils.isEmpty(mKeyword)) {
            int keywordLength = mKeyword.length();
            // The loop moves left to right over non-overlapping, case-sensitive matches. For name
            // abcab and keyword ab, index 0 adds the marked ab and leaves cab, then index 1 adds c
            // and the marked ab and leaves nothing, which is appended last.
            int index = oldSKUName.indexOf(mKeyword);
            while (index != -1) {
                if (index == 0) {
                    stringBuilder.append("<font color=\"#E01919\">").append(mKeyword).append("</font>");
                } else {
                    stringBuilder.append(oldSKUName.substring(0, index));
                    stringBuilder.append("<font color=\"#E01919\">").append(mKeyword).append("</font>");
                }
                oldSKUName = oldSKUName.substring(index + keywordLength);
                index = oldSKUName.indexOf(mKeyword);
            }
        }
        stringBuilder.append(oldSKUName);
        helper.setText(R.id.tv_search_result, Html.fromHtml(stringBuilder.toString()));
        TextView tvBottomLine = helper.getView(R.id.tv_bottom_line);
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            tvBottomLine.setVisibility(View.GONE);
        } else {
            tvBottomLine.setVisibility(View.VISIBLE);
        }
    }

    public void setNewKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
