/*
 * Builds the rows of the message-category list. Each row gets an unread-style dot driven by the
 * message status, bold title text, the content and time strings, and a title and icon chosen from
 * the message type code. All text and image work after the dot runs inside one try block.
 */
package com.nn.videoshop.adapter.mine;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.NewsBean;

public class NewsItemAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
	TextPaint tp;
	private Context con;

	public NewsItemAdapter(Context con) {
		super(R.layout.adapter_news_item);
		this.con = con;
	}

	@Override
	protected void convert(BaseViewHolder helper, NewsBean item) {
		// Status "0" shows the dot and any other status hides it; this check runs outside the try,
		// so it always runs before any text is set.
		if (item.getMessagestatus().equals("0")) {
			helper.setVisible(R.id.tv_notice_dot, true);
		} else {
			helper.setVisible(R.id.tv_notice_dot, false);
		}
		try {
			// The bold flag is set on the title view's own paint each time a row binds; the tp
			// field only holds the latest paint.
			tp = ((TextView) helper.getView(R.id.news_item_title)).getPaint();
			tp.setFakeBoldText(true);
			helper.setText(R.id.news_item_content, item.getMessagecontent());
			helper.setText(R.id.news_item_time, item.getCreatetimestr());
			// Codes "0" to "6" each set a fixed title and icon. Any other code sets neither, so a
			// recycled row keeps the previous row's title and icon.
			switch (item.getMessagetype()) {
			case "0":
				helper.setText(R.id.news_item_title, "活动精选");

				helper.setImageResource(R.id.news_item_img, R.mipmap.news_selected);
				break;
			case "1":
				helper.setText(R.id.news_item_title, "券商佣金");

				helper.setImageResource(R.id.news_item_img, R.mipmap.ic_message_commission_1);
				break;
			case "2":
				helper.setText(R.id.news_item_title, "系统消息");

				helper.setImageResource(R.id.news_item_img, R.mipmap.ic_message_system);
				break;
			case "3":
				helper.setText(R.id.news_item_title, "爆款推荐");

				helper.setImageResource(R.id.news_item_img, R.mipmap.news_shop);
				break;
			case "4":
				helper.setText(R.id.news_item_title, "运营推广");

				helper.setImageResource(R.id.news_item_img, R.mipmap.news_examine);
				break;
			case "5":
				helper.setText(R.id.news_item_title, "自营佣金");

				helper.setImageResource(R.id.news_item_img, R.mipmap.ic_message_commission);
				break;
			case "6":
				helper.setText(R.id.news_item_title, "订单信息");

				helper.setImageResource(R.id.news_item_img, R.mipmap.ic_message_order);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}

}
