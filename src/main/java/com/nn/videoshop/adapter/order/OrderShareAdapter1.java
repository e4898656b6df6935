/*
 * Binds each product of an order to an evaluation row with tag chips, a horizontal strip of chosen
 * pictures and videos, and a comment box. Every user edit is written back into that row's
 * OrderShareBean, so the data list itself holds the form state. setPjTagList supplies the tag
 * titles and beans that all rows share; a tag tap indexes pjTagBeanList, so setPjTagList must have
 * run first. The Handler is passed on to each row's SCImgAdapter, and the strip's entries are
 * rebuilt from the bean's selected media on every bind.
 */
package com.nn.videoshop.adapter.order;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.OrderShareBean;
import com.nn.videoshop.bean.order.PjTagBean;
import com.nn.videoshop.bean.order.ScImageBean;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.EvaluateLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderShareAdapter1 extends BaseQuickAdapter<OrderShareBean, BaseViewHolder> {

    /**
     * getData returns this field; setData replaces it without notifying the adapter.
     */
    private List<OrderShareBean> data;
    private List<PjTagBean> pjTagBeanList;
    private List<String> titleList;
    private Handler handler;

    public OrderShareAdapter1(List<OrderShareBean> data, Handler handler) {
        super(R.layout.listview_ordershare_item, data);
        this.data = data;
        this.handler = handler;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderShareBean item) {
        View view_top_item = viewHolder.getView(R.id.view_top_item);
        View view_bottom_item = viewHolder.getView(R.id.view_bottom_item);
        EvaluateLayout pl_pj_tag = viewHolder.getView(R.id.pl_pj_tag);
        TextView tv_unit_item = viewHolder.getView(R.id.tv_unit_item);
        RecyclerView rv_sc_list = viewHolder.getView(R.id.rv_sc_list);
        EditText et_sccontent = viewHolder.getView(R.id.et_sccontent);
        ImageView iv_goods_image = viewHolder.getView(R.id.iv_goods_image);
        TextView tv_orderitemitem_name = viewHolder.getView(R.id.tv_orderitemitem_name);
        TextView tv_sale_price = viewHolder.getView(R.id.tv_sale_price);
        LogUtil.d("0.0", viewHolder.getAdapterPosition() + "," + et_sccontent.hashCode());

        // A one-shot flag: it is cleared as soon as it is seen, so focus and the soft keyboard are
        // requested only on the first bind after it is set.
        if (item.isIfFocuseEdit()) {
            item.setIfFocuseEdit(false);
            et_sccontent.setFocusableInTouchMode(true);
            et_sccontent.setFocusable(true);
            et_sccontent.requestFocus();
            BBCUtil.showSoftInputFromWindow((Activity) mContext);
        }
        // The top spacer shows only on the first row and the bottom spacer only on the last; with
        // a single item, both show.
        if (viewHolder.getAdapterPosition() == 0) {
            view_top_item.setVisibility(View.VISIBLE);
        } else {
            view_top_item.setVisibility(View.GONE);
        }
        if (viewHolder.getAdapterPosition() == getItemCount() - 1) {
            view_bottom_item.setVisibility(View.VISIBLE);
        } else {
            view_bottom_item.setVisibility(View.GONE);
        }
        // A non-null list is stored on the item first, so the tag layout and the click callback
        // below work on a list the bean owns.
        if (item.getClickList() == null) {
            item.setClickList(new ArrayList<String>());
        }
        pl_pj_tag.initStrList(titleList, item.getClickList(), new EvaluateLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<String> clickPos) {
                item.setClickList(clickPos);
                List<String> tagIdList = new ArrayList<>();
                for (int i = 0; i < clickPos.size(); i++) {
                    // clickPos holds tag indexes as strings into pjTagBeanList; for example,
                    // ["0","2"] stores the ids of the first and third tags.
                    PjTagBean pjTagBean = pjTagBeanList.get(Integer.parseInt(clickPos.get(i)));
                    tagIdList.add(pjTagBean.getId());
                }
                item.setTagIds(tagIdList);
            }
        });
        ImageLoadUtils.doLoadImageUrl(iv_goods_image, item.getGoodsImgUrl());
        tv_orderitemitem_name.setText(item.getGoodName());
        // The price string is parsed with Double.valueOf, so a non-numeric price throws
        // NumberFormatException here.
        tv_sale_price.setText(BBCUtil.getDoubleFormat(Double.valueOf(item.getSellPrice())));
        tv_unit_item.setText(item.getUnit());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_sc_list.setLayoutManager(layoutManager);
        // A new strip adapter is built on every bind and told the row position, so image actions
        // can be tied back to this product.
        SCImgAdapter scImgAdapter = new SCImgAdapter((Activity) mContext, getScImageBeanList(item), handler);
        scImgAdapter.setGoodPostion(viewHolder.getAdapterPosition());
        rv_sc_list.setAdapter(scImgAdapter);
        // Calling getScImageBeanList again rebuilds the list to get its size, and the strip
        // scrolls to the last entry, which is the add slot whenever fewer than 9 media are chosen.
        rv_sc_list.scrollToPosition(getScImageBeanList(item).size() - 1);

        // A recycled EditText still carries the watcher from its previous row. Removing it before
        // setText stops this row's text from being written into the other item.
        if (et_sccontent.getTag() instanceof TextWatcher) {
            TextWatcher textWatcher = (TextWatcher) et_sccontent.getTag();
            et_sccontent.removeTextChangedListener(textWatcher);
        }
        if (!BBCUtil.isEmpty(item.getContent())) {
            et_sccontent.setText(item.getContent());
        } else {
            et_sccontent.setText("");
        }

        // While the box has text, the parent is asked not to intercept touches, so the box can
        // scroll its own text; ACTION_UP releases that request. Returning false lets the EditText
        // still handle the event.
        et_sccontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_sccontent) {
                    if (!BBCUtil.isEmpty(et_sccontent.getText().toString())) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if ((event.getAction() == MotionEvent.ACTION_UP)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = et_sccontent.getText().toString();
                item.setContent(content);
            }
        };
        et_sccontent.addTextChangedListener(textWatcher);
        // Keeping the watcher as the tag lets the next bind of this view find it and remove it.
        et_sccontent.setTag(textWatcher);

    }

    @NonNull
    @Override
    public List<OrderShareBean> getData() {
        return data;
    }

    public void setData(List<OrderShareBean> data) {
        this.data = data;
    }

    /**
     * A null list becomes empty. Titles are built in the same order as the beans, so a tag index
     * picks both the shown name and the bean whose id is saved. notifyDataSetChanged rebinds the
     * rows with the new tags.
     */
    public void setPjTagList(List<PjTagBean> pjTagBeanList) {
        if (pjTagBeanList == null) {
            pjTagBeanList = new ArrayList<>();
        }
        this.pjTagBeanList = pjTagBeanList;
        this.titleList = new ArrayList<>();
        for (PjTagBean pjTagBean : pjTagBeanList) {
            this.titleList.add(pjTagBean.getName());
        }
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the item's userCommentImgs in place from its selected media, then adds an
     * add-slot entry when there is room.
     */
    private List<ScImageBean> getScImageBeanList(OrderShareBean orderShare) {
        if (orderShare.getUserCommentImgs() == null) {
            orderShare.setUserCommentImgs(new ArrayList<ScImageBean>());
        }
        List<ScImageBean> userCommentImgs = orderShare.getUserCommentImgs();
        userCommentImgs.clear();
        if (orderShare.getSelectionMedia() != null) {
            for (LocalMedia media : orderShare.getSelectionMedia()) {
                LogUtil.d("0.0", media.getPath());
                String path;
                // A cut but uncompressed file uses the cut path, any compressed file uses the
                // compressed path, and all others use the original path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                ScImageBean scImageBean = new ScImageBean();
                // Images get type 1 with imgUrl, and videos get type 2 with videoUrl; any other
                // mime type is added with neither set.
                if (mimeType == PictureMimeType.ofImage()) {
                    scImageBean.setType(1);
                    scImageBean.setImgUrl(path);
                } else if (mimeType == PictureMimeType.ofVideo()) {
                    scImageBean.setType(2);
                    scImageBean.setVideoUrl(path);
                }
                userCommentImgs.add(scImageBean);
            }

        }
        // Below 9 entries, a type 0 entry is appended as the add slot; with 9 media selected, no
        // slot is added.
        if (userCommentImgs.size() < 9) {
            ScImageBean scImageBean1 = new ScImageBean();
            scImageBean1.setType(0);
            userCommentImgs.add(scImageBean1);
        }
        return userCommentImgs;
    }

    /**
     * Maps a score from 1 to 5 to its label; 0 and any value outside that range give an empty
     * string.
     */
    private String getRatingStr(int score) {
        if (score == 0) {
            return "";
        } else if (score == 1) {
            return "非常差";
        } else if (score == 2) {
            return "差";
        } else if (score == 3) {
            return "一般";
        } else if (score == 4) {
            return "好";
        } else if (score == 5) {
            return "非常好";
        }
        return "";
    }
}
