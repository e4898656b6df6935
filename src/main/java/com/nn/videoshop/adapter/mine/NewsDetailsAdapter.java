/*
 * Binds each message-detail entry to one row of the adapter_news_details layout, showing a
 * formatted time, a title, an image loaded from a URL and the body text. Both constructors inflate
 * the same layout, and the row data comes in through the BaseQuickAdapter base class.
 */
package com.nn.videoshop.adapter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.NewsDetailsBean;
import com.nn.videoshop.util.BBCUtil;

public class NewsDetailsAdapter extends BaseQuickAdapter<NewsDetailsBean.NewsDetailsList, BaseViewHolder> {
	private String type;
	private Context context;
	public NewsDetailsAdapter(Context context) {
		super(R.layout.adapter_news_details);
		this.context = context;
	}
	public NewsDetailsAdapter(Context context, String type) {
		super(R.layout.adapter_news_details);
		this.context = context;
		this.type = type;
	}
	@Override
	protected void convert(BaseViewHolder helper, NewsDetailsBean.NewsDetailsList item) {
		LinearLayout llayout = helper.getView(R.id.rl_all);
		// The timestamp is parsed first, so a non-numeric or missing createtime throws before the
		// title, image and content are set; the empty catch then leaves those views showing
		// whatever the recycled row held before.
		try {
			// createtime is read as seconds and scaled to milliseconds before formatting, for
			// example "12" becomes 12000 ms.
			helper.setText(R.id.adapter_news_details_time, BBCUtil.getDateToString(Long.parseLong(item.getCreatetime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
			helper.setText(R.id.adapter_news_details_title, item.getMessagetitle());
			ImageLoadUtils.doLoadImageUrl((ImageView) helper.getView(R.id.adapter_news_details_image), item.getMessageimge());
			helper.setText(R.id.adapter_news_details_content, item.getMessagecontent());
		} catch (Exception e) {
		}
	}
}
