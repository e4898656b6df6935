/*
 * Builds selectable label chips into a PredicateLayout and lays out a PingjiaBean's cover and
 * images into a LinearLayout. pjLayoutView must run first: it fills plTaglist with one TextView
 * per label, tags each with its index, and gives every chip the shared tagClickListener. Selection
 * lives in selectTagList as decimal index strings. The click listener and setPjTagLayoutView both
 * read and change that list, and the listener reports each change through the PjPlLayoutI
 * callback. pjVideoImgView is independent of the chips and picks a cover-plus-column layout, a
 * three-image layout or a grid, based on whether a cover URL exists and how many image URLs there
 * are.
 */
package com.nn.videoshop.widget.pjview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.order.PingjiaGridAdapter;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.ui.video.VideoSimpleActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.MyGridView;
import com.nn.videoshop.widget.PredicateLayout;

import java.util.ArrayList;
import java.util.List;

public class PjViewUtil {
    /**
     * False means single mode: selecting a chip resets all other chips and empties selectTagList
     * first. The listener reads this on every click, so the value from the latest pjLayoutView
     * call applies.
     */
    private boolean ifCheckMore; //是否多选
    /**
     * Set by pjLayoutView and may be null; in that case clicks only restyle chips and update
     * selectTagList.
     */
    private PjPlLayoutI pjPlLayoutI;
    private Activity activity;
    /**
     * Chips in label order, so a chip's list index, its view tag and the string stored in
     * selectTagList all name the same position.
     */
    private List<TextView> plTaglist; //标签集合
    /**
     * Selected positions as strings such as "0" or "2". After setPjTagLayoutView this is the
     * caller's own list object, so later clicks add to and remove from that list.
     */
    private List<String> selectTagList; //选中标签集合


    /**
     * Both lists start empty, so the click listener and setPjTagLayoutView never meet a null list
     * before pjLayoutView runs.
     */
    public PjViewUtil(Activity activity) {
        super();
        this.activity = activity;
        this.plTaglist = new ArrayList<>();
        this.selectTagList = new ArrayList<>();
    }


    //标签等
    public void pjLayoutView(PredicateLayout pjPlLayout, List<String> labelList, boolean ifCheckMore, PjPlLayoutI pjPlLayoutI) {
        // Rebuilds the chips from scratch, so indices restart at 0. Old views and plTaglist
        // entries are dropped, but selectTagList is not cleared and may still hold indices from an
        // earlier build.
        this.pjPlLayoutI = pjPlLayoutI;
        this.ifCheckMore = ifCheckMore;
        pjPlLayout.removeAllViews();
        plTaglist.clear();
        // A null or empty labelList leaves the layout empty.
        if (labelList != null && labelList.size() > 0) {
            for (int i = 0; i < labelList.size(); i++) {
                String item = labelList.get(i);
                TextView dyTagTV = new TextView(activity);
                dyTagTV.setText(item);
                dyTagTV.setClickable(true);
                dyTagTV.setTextSize(12.0F);
                // The tag carries the chip's index, which the click listener passes to
                // setClickPostion.
                dyTagTV.setTag(i);
                Resources resources = activity.getResources();
                // Horizontal and vertical padding are converted to pixels from the dp_7 and dp_3
                // dimensions.
                int dimension_ph = (int) resources.getDimension(R.dimen.dp_7);
                int dimension_pv = (int) resources.getDimension(R.dimen.dp_3);
                dyTagTV.setPadding(dimension_ph, dimension_pv, dimension_ph, dimension_pv);
                LinearLayout.LayoutParams tagLLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dyTagTV.setLayoutParams(tagLLP);
                dyTagTV.setOnClickListener(tagClickListener);
                // Every chip starts unselected with grey text and the new4 stroke. The gold8
                // background and text pair marks a selected chip, and both the listener and
                // setPjTagLayoutView switch between these two styles.
                dyTagTV.setSelected(false);
                dyTagTV.setTextColor(resources.getColor(R.color.colorBlackText3));
                dyTagTV.setBackgroundResource(R.drawable.bg_rect_stroke_new4);
                plTaglist.add(dyTagTV);
                pjPlLayout.addView(dyTagTV);
            }
        }
    }

    //外部
    public void setPjTagLayoutView(List<String> labelList) {
        // Null is treated as no selection, and the empty list is still stored.
        if (labelList == null) {
            labelList = new ArrayList<>();
        }
        // The list object itself is kept, not a copy.
        selectTagList = labelList;
        // If pjLayoutView has not built any chips yet, the list is stored but no view is styled.
        if (plTaglist != null && plTaglist.size() > 0) {
            int selectPostion = 0;
            Resources resources = activity.getResources();
            // Only the listed chips are marked, and chips already selected stay selected. Each
            // entry must be a decimal index below plTaglist.size(); otherwise parseInt throws
            // NumberFormatException or get throws IndexOutOfBoundsException.
            for (int j = 0; j < labelList.size(); j++) {
                selectPostion = Integer.parseInt(labelList.get(j));
                TextView dyTagTV = plTaglist.get(selectPostion);
                dyTagTV.setSelected(true);
                dyTagTV.setBackgroundResource(R.drawable.bg_rect_stroke_gold8);
                dyTagTV.setTextColor(resources.getColor(R.color.colorGold8));
            }
        }
    }


    /**
     * 设置评价图片
     *
     * @param bean
     * @param ll_img
     */
    public void pjVideoImgView(PingjiaBean bean, final LinearLayout ll_img) {
        final List<String> imgList = bean.getMediaUrls();
        // With no image URLs and no cover URL there is nothing to show, so the container is hidden
        // and its old children are left as they are.
        if ((imgList == null || imgList.size() == 0) && BBCUtil.isEmpty(bean.getVideoImgUrl())) {
            ll_img.setVisibility(View.GONE);
            return;
        }
        int imgSize = 0;
        if (imgList != null) {
            imgSize = imgList.size();
        }

        int displayWidth = BBCUtil.getDisplayWidth(activity);
        int item_space = (int) activity.getResources().getDimension(R.dimen.dp_5);
        // b_3 is half the width left after two 15dp side margins and one item gap. For example,
        // with displayWidth 1080, design_15dp 45 px and dp_5 15 px: (1080 - 90 - 15) / 2 = 487.
        int b_3 = (displayWidth - ((int) activity.getResources().getDimension(R.dimen.design_15dp) * 2) - item_space) / 2;
        int imgWidth = 0;
        // Cleared on every call, so repeated calls on the same container replace the content
        // instead of stacking it.
        ll_img.removeAllViews();
        ll_img.setVisibility(View.VISIBLE);
        // Cover branch: the cover fills the large left slot, and at most the first two images
        // appear in the right column.
        if (!BBCUtil.isEmpty(bean.getVideoImgUrl())) {

            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.layout_pj_video, null, false);
            RelativeLayout rl_video_img = view.findViewById(R.id.rl_video_img);
            LinearLayout ll_img_right = view.findViewById(R.id.ll_img_right);
            RoundedImageView iv_video_img = view.findViewById(R.id.iv_video_img);
            RoundedImageView riv_right_img1 = view.findViewById(R.id.iv_right_img1);
            RoundedImageView riv_right_img2 = view.findViewById(R.id.iv_right_img2);
            RelativeLayout rl_right_img2 = view.findViewById(R.id.rl_right_img2);
            RelativeLayout rl_img_ckqb = view.findViewById(R.id.rl_img_ckqb);
            TextView tv_pic_count = rl_img_ckqb.findViewById(R.id.tv_pic_count);
            LinearLayout.LayoutParams iv_video_imgLLp = (LinearLayout.LayoutParams) rl_video_img.getLayoutParams();
            LinearLayout.LayoutParams rightImgLLp = (LinearLayout.LayoutParams) ll_img_right.getLayoutParams();
            ImageLoadUtils.doLoadImageUrlCenterCrop(iv_video_img, bean.getVideoImgUrl());
            if (imgSize == 0) { //有视频封面无图
                ll_img_right.setVisibility(View.GONE);
            } else {//有视频封面和图
                ll_img_right.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrlCenterCrop(riv_right_img1, imgList.get(0));
                if (imgSize > 1) {
                    rl_right_img2.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrlCenterCrop(riv_right_img2, imgList.get(1));
                } else {//1张图无查看全部
                    rl_right_img2.setVisibility(View.GONE);
                }
                // With more than two images, the overlay on the second slot shows the total count;
                // for example, five images show "5图".
                if (imgSize > 2) {
                    tv_pic_count.setText(imgSize + "图");
                    rl_img_ckqb.setVisibility(View.VISIBLE);
                } else {//2张图无查看全部
                    rl_img_ckqb.setVisibility(View.GONE);
                }
            }

            // For any count other than one, including zero, the width is one third of the same
            // space: (1080 - 90 - 15) / 3 = 325 in the example. The cover then becomes a 650
            // square and the right column is 325 wide and 650 tall, holding two stacked
            // thumbnails. With exactly one image, the cover and the column are both b_3 (487)
            // squares side by side.
            if (imgSize != 1) {//两排显示
                imgWidth = (displayWidth - ((int) activity.getResources().getDimension(R.dimen.design_15dp) * 2) - item_space) / 3;
                int h = imgWidth * 2;
                iv_video_imgLLp.width = h;
                iv_video_imgLLp.height = h;
                rightImgLLp.width = imgWidth;
                rightImgLLp.height = h;
            } else {//1张图//一排显示
                imgWidth = b_3;
                iv_video_imgLLp.width = imgWidth;
                iv_video_imgLLp.height = imgWidth;
                rightImgLLp.width = imgWidth;
                rightImgLLp.height = imgWidth;
            }
            ll_img.addView(view);

            // Tapping the cover opens VideoSimpleActivity with the video URL under the "videoUrl"
            // extra. Tapping an image opens the preview of imgList at that image's index.
            rl_video_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, VideoSimpleActivity.class);
                    intent.putExtra("videoUrl", bean.getVideoUrl());
                    ActivityUtil.getInstance().start(activity, intent, R.anim.alpha_in, R.anim.alpha_out);
                }
            });
            riv_right_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBCUtil.openImgPreview(activity, 0, imgList, false);
                }
            });
            rl_right_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBCUtil.openImgPreview(activity, 1, imgList, false);
                }
            });

        } else {
            // Without a cover, exactly three images reuse the cover layout. The first image takes
            // the large slot with the video tag hidden, images 1 and 2 fill the right column, and
            // the count overlay stays hidden.
            if (imgSize == 3) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View view = inflater.inflate(R.layout.layout_pj_video, null, false);
                RelativeLayout rl_video_img = view.findViewById(R.id.rl_video_img);
                LinearLayout ll_img_right = view.findViewById(R.id.ll_img_right);
                RoundedImageView iv_video_img = view.findViewById(R.id.iv_video_img);
                ImageView iv_video_tag = view.findViewById(R.id.iv_video_tag);
                iv_video_tag.setVisibility(View.GONE);
                RoundedImageView riv_right_img1 = view.findViewById(R.id.iv_right_img1);
                RoundedImageView riv_right_img2 = view.findViewById(R.id.iv_right_img2);
                RelativeLayout rl_right_img2 = view.findViewById(R.id.rl_right_img2);
                RelativeLayout rl_img_ckqb = view.findViewById(R.id.rl_img_ckqb);
                TextView tv_pic_count = rl_img_ckqb.findViewById(R.id.tv_pic_count);
                LinearLayout.LayoutParams iv_video_imgLLp = (LinearLayout.LayoutParams) rl_video_img.getLayoutParams();
                LinearLayout.LayoutParams rightImgLLp = (LinearLayout.LayoutParams) ll_img_right.getLayoutParams();
                ImageLoadUtils.doLoadImageUrlCenterCrop(iv_video_img, imgList.get(0));
                ll_img_right.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrlCenterCrop(riv_right_img1, imgList.get(1));
                rl_right_img2.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrlCenterCrop(riv_right_img2, imgList.get(2));
                rl_img_ckqb.setVisibility(View.GONE);
                // imgSize is 3 here, so the two-row sizing applies: the large slot is a square two
                // thirds wide and the column is one third wide.
                if (imgSize != 1) {//两排显示
                    imgWidth = (displayWidth - ((int) activity.getResources().getDimension(R.dimen.design_15dp) * 2) - item_space) / 3;
                    int h = imgWidth * 2;
                    iv_video_imgLLp.width = h;
                    iv_video_imgLLp.height = h;
                    rightImgLLp.width = imgWidth;
                    rightImgLLp.height = h;
                } else {//1张图//一排显示
                    imgWidth = b_3;
                    iv_video_imgLLp.width = imgWidth;
                    iv_video_imgLLp.height = imgWidth;
                    rightImgLLp.width = imgWidth;
                    rightImgLLp.height = imgWidth;
                }
                ll_img.addView(view);
                // Each slot opens the preview of the full list starting at its own index: 0, 1 or
                // 2.
                rl_video_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BBCUtil.openImgPreview(activity, 0, imgList, false);
                    }
                });
                riv_right_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BBCUtil.openImgPreview(activity, 1, imgList, false);
                    }
                });
                rl_right_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BBCUtil.openImgPreview(activity, 2, imgList, false);
                    }
                });
            } else {
                //Grid型
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Every other count uses a grid. imgSize is at least 1 here, because an empty list
                // without a cover returned early and a count of 3 was handled above.
                View view = inflater.inflate(R.layout.layout_pj_gridview, null, false);
                MyGridView gridView = view.findViewById(R.id.gv_content);
                int gvItemImgWidth = 0;
                int numColumns = 0;
                // One image gives a single cell two thirds wide (650 in the example). Two or four
                // images give two columns of b_3 width, which makes four images a 2×2 grid. Five
                // or more give three columns, with two gaps subtracted: (1080 - 90 - 30) / 3 =
                // 320.
                switch (imgSize) {
                    case 1:
                        numColumns = 1;
                        gvItemImgWidth = (displayWidth - ((int) activity.getResources().getDimension(R.dimen.design_15dp) * 2) - item_space) / 3;
                        gvItemImgWidth = gvItemImgWidth * 2;
                        break;
                    case 4:
                        numColumns = 2;
                        gvItemImgWidth = b_3;
                        break;
                    case 2:
                        numColumns = 2;
                        gvItemImgWidth = b_3;
                        break;
                    default:
                        numColumns = 3;
                        gvItemImgWidth = (displayWidth - ((int) activity.getResources().getDimension(R.dimen.design_15dp) * 2) - item_space * 2) / 3;
                        break;
                }
                gridView.setNumColumns(numColumns);
                // The adapter receives the bean's URL list and the computed cell width.
                PingjiaGridAdapter imgAdapter = new PingjiaGridAdapter(activity, bean.getMediaUrls(), gvItemImgWidth);
                gridView.setAdapter(imgAdapter);
                ll_img.addView(gridView);
            }
        }
    }


    /**
     * 点击某个选项===选中状态
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Resources resources = activity.getResources();
            // Walks every chip and finds the clicked one by identity. In single mode, the same
            // pass resets all the other chips.
            for (int i = 0; i < plTaglist.size(); i++) {
                TextView item = plTaglist.get(i);
                if (v == item) {//点中的 标签
                    if (item.isSelected()) {//已选中的 变为未选中
                        item.setSelected(false);
                        item.setBackgroundResource(R.drawable.bg_rect_stroke_new4);
                        item.setTextColor(resources.getColor(R.color.colorBlackText3));
                        // The index is removed as its string form, matching how it was added. The
                        // callback gets -1 as the click position plus the remaining list.
                        selectTagList.remove("" + i);
                        if (pjPlLayoutI != null) {
                            pjPlLayoutI.setClickPostion(-1);
                            pjPlLayoutI.setClickListPostion(selectTagList);
                        }

                    } else { //未选中的 变为选中
                        item.setSelected(true);
                        item.setBackgroundResource(R.drawable.bg_rect_stroke_gold8);
                        item.setTextColor(resources.getColor(R.color.colorGold8));
                        // In single mode the list is emptied first, so afterwards it holds only
                        // this index. In multi mode indices accumulate in click order; clicking
                        // chip 2 and then chip 0 gives ["2", "0"].
                        if (!ifCheckMore) {
                            selectTagList.clear();
                        }
                        selectTagList.add("" + i);
                        if (pjPlLayoutI != null) {
                            // The tag set in pjLayoutView equals i for this chip.
                            pjPlLayoutI.setClickPostion((int) v.getTag());
                            // The live selectTagList is passed rather than a copy, so the receiver
                            // also sees later clicks.
                            pjPlLayoutI.setClickListPostion(selectTagList);
                        }
                    }
                } else {
                    if (!ifCheckMore) {//如果是单选模式选中一个其他都设置为为选择状态
                        item.setSelected(false);
                        item.setBackgroundResource(R.drawable.bg_rect_stroke_new4);
                        item.setTextColor(resources.getColor(R.color.colorBlackText3));
                    }
                }
            }
        }
    };


}
