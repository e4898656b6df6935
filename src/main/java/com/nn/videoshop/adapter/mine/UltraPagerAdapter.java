/*
 * Pages through poster images and draws the same QR bitmap and invite code on top of every page.
 * Each page is inflated when the pager asks for it, added to the container, and returned as its
 * own key object. destroyItem removes it again later.
 */
package com.nn.videoshop.adapter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.PosterBean;

import java.util.ArrayList;

public class UltraPagerAdapter extends PagerAdapter{
	private Context context;
	private ArrayList<PosterBean.PosterList> list;
	private Bitmap iBitmap;
	private String iCode;
	public UltraPagerAdapter(Context context, ArrayList<PosterBean.PosterList> list, Bitmap iBitmap, String iCode) {
		this.context = context;
		this.list = list;
		this.iBitmap=iBitmap;
		this.iCode=iCode;
	}

	@Override
	public int getCount() {
		// The list must be non-null; its size is read each time the pager asks for the count.
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the page view itself as the key.
		return view == object;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is inflated without a parent and then added by hand below, as PagerAdapter
		// expects.
		View view = View.inflate(context, R.layout.adapter_pager_ultra, null);
		ImageLoadUtils.doLoadImageUrl((ImageView) view.findViewById(R.id.adapter_pager_ultra_image), list.get(position).getImageUrl());
		ImageView InviteShareQr=view.findViewById(R.id.invite_share_qr);
		TextView InviteCode=view.findViewById(R.id.invite_code);
		InviteShareQr.setImageBitmap(iBitmap);
		InviteCode.setText(iCode);
		container.addView(view);
		return view;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast requires the root of adapter_pager_ultra to be a LinearLayout; any other root
		// type throws ClassCastException here.
		container.removeView((LinearLayout) object);
	}
}
