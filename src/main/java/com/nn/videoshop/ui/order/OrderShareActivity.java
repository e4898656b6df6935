/*
 * Lets a user write a review with photos and videos for each goods line of one order and submit
 * them together. The order detail reply fills the RecyclerView with one OrderShareBean per goods
 * line, and the handler receives tile taps and deletes from the adapter. On submit, publish checks
 * the texts, then startUp, upImgTask and nextUp walk the beans one at a time and each bean's media
 * one at a time, each upload reply arriving through update before the next upload starts. A video
 * first needs an OSS token, then goes through BBCHttpUtil.OssUpFile. After the last bean,
 * publishSC copies the uploaded URLs into each bean and sends the batch, and the save reply closes
 * the screen with RESULT_OK.
 */
package com.nn.videoshop.ui.order;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.order.OrderShareAdapter1;
import com.nn.videoshop.bean.OssTokenBean;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.bean.order.OrderShareBean;
import com.nn.videoshop.bean.order.PjTagBean;
import com.nn.videoshop.bean.order.ScImageBean;
import com.nn.videoshop.model.PublishSCModel;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.myinterface.VideoUploadI;
import com.nn.videoshop.presenter.PublishSCPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;
import com.nn.videoshop.widget.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * @Describe: 订单晒单
 */
public class OrderShareActivity extends BaseLangActivity<PublishSCPresenter> {

    /**
     * Filled by OrderShareActivity_ViewBinding; shows one row per goods line of the order.
     */
    @BindView(R.id.rv_order_share)
    RecyclerView rv_order_share;

    /**
     * Row whose tile was last tapped; onActivityResult writes the picker result back to this row,
     * so it must be set before the picker opens.
     */
    private int goodPosition;
    /**
     * Filled from the reqPjTagList reply and handed to the adapter.
     */
    private List<PjTagBean> pjTagBeanList;//标签列表
    /**
     * Built by publish as a new list holding the same bean objects the adapter shows, so upload
     * results written into the beans also reach the rows.
     */
    private List<OrderShareBean> orderShareNewList;//原来的晒单对象改造的新增后台接口的对象
    private RelativeLayout rlLoading;
    private ImageView mIvLoading;
    /**
     * Video being uploaded, kept across the OSS token request until the reqOssToken branch of
     * update reads it.
     */
    private File videoFile;

    /**
     * Index in orderShareNewList of the bean whose media is uploading; publish sets it to -1 so
     * the first startUp moves it to 0.
     */
    private int listPostion;
    private OrderShareAdapter1 orderShareAdapter;
    private long tradeId;

    /**
     * Index of the next entry of the current bean's selection to upload; reset to 0 for each bean
     * and advanced before each upload request.
     */
    private int imgUrlNum;//图片上传位置标记
    /**
     * 晒单图片/视频的点击和删除事件
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Created with the no-argument constructor, so it runs on the Looper of the thread
            // that builds the activity. arg1 is read as the tile index within a row and arg2 as
            // the row position; what 0 opens a tile and what 1 deletes one.
            switch (msg.what) {
                // Tile tap: the ScImageBean type picks the action, 0 opens the picker for this
                // row, 1 previews the row's images, 2 plays the video.
                case 0: {
                    int picTag = msg.arg1;
                    int position = msg.arg2;
                    // Remembered so the picker result in onActivityResult lands on this row.
                    goodPosition = position;
                    OrderShareBean shareBean = orderShareAdapter.getItem(position);
                    ScImageBean scImageBean = shareBean.getUserCommentImgs().get(picTag);
                    if (scImageBean.getType() == 0) {
                        clickAddImg(shareBean.getSelectionMedia());
                    } else if (scImageBean.getType() == 1) {
                        List<LocalMedia> list = shareBean.getSelectionMedia();
                        // The preview list holds images only, so the tapped index has to be
                        // shifted past every video before it.
                        int vidBefore = 0;
                        List<LocalMedia> listNew = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LocalMedia media = list.get(i);
                            if (media.getPictureType().contains("image")) {
                                listNew.add(media);
                            } else if (i < picTag) {
                                vidBefore++;
                            }
                        }

                        // For example, with the selection [image, video, image] and picTag 2,
                        // one video comes before it. curPoster then becomes 1, the second entry of listNew.
                        int curPoster = picTag - vidBefore;

                        // 图片预览
                        PictureSelector.create(OrderShareActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .openExternalPreview(curPoster, listNew, false);
                    } else if (scImageBean.getType() == 2) {
                        // For a video the tile index is used directly on the full selection,
                        // without the shift used for images.
                        LocalMedia media = shareBean.getSelectionMedia().get(picTag);
                        PictureSelector.create(OrderShareActivity.this)
                                .externalPictureVideo(media.getPath());
                    }
                }
                break;
                // Delete: the checks below drop a message whose row or index no longer exists,
                // such as a second tap on a tile already removed.
                case 1: {
                    int picTag = msg.arg1;
                    int position = msg.arg2;

                    OrderShareBean shareBean = orderShareAdapter.getItem(position);
                    if (shareBean == null || shareBean.getSelectionMedia() == null) {
                        return;
                    }
                    if (shareBean.getSelectionMedia().size() <= picTag) {
                        return;
                    }
                    // Removes by index, so the tile index has to follow the selection order.
                    shareBean.getSelectionMedia().remove(picTag);
                    //刷新当前评价中的图片和视频列表
                    orderShareAdapter.notifyDataSetChanged();

                }
                break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_share;
    }

    @Override
    public void initView() {
        rlLoading = (RelativeLayout) findViewById(R.id.rl_load);
        mIvLoading = findViewById(R.id.iv_loading);
        rv_order_share.setLayoutManager(new LinearLayoutManager(this));
        rv_order_share.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 40 pixel gap below each row; outRect values are pixels, not dp.
                outRect.bottom = 40;
            }
        });

        // The title bar action submits: the keyboard is hidden first, then publish runs its
        // checks.
        initTitleBar(true, "评价晒单", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBCUtil.hideSoftInputFromWindow(OrderShareActivity.this, v);
                publish();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new PublishSCPresenter(this, PublishSCModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves tradeId at 0, which is still sent in the order detail
            // request.
            tradeId = intent.getLongExtra("tradeId", 0);
        }

        showWaitDialog();
        ((PublishSCPresenter) presenter).reqOrderDetial(tradeId, 1);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Presenter replies arrive as string tags; each branch reads what the model stored for
        // that request.
        if ("reqOrderDetial".equals(arg)) {
            OrderBean orderBean = ((PublishSCPresenter) presenter).model.getOrderBean();
            // Rows are built from the order's goods; the tag list is requested only after the
            // adapter exists, so its reply normally finds one.
            orderShareAdapter = new OrderShareAdapter1(getOrderShareBean(orderBean), handler);
            rv_order_share.setAdapter(orderShareAdapter);

            ((PublishSCPresenter) presenter).reqPjTagList(0);//获取标签列表
        } else if ("uploadImage".equals(arg)) {//图片上传完成的处理
            // An image upload finished; nextUp decides whether to upload the next entry or move on
            // to the next bean.
            nextUp();
        } else if ("reqOssToken".equals(arg)) {
            //获取到oss的token后，开始上传视频
            OssTokenBean ossTokenBean = ((PublishSCPresenter) presenter).model.getOssTokenBean();
            if (ossTokenBean != null) {
                // Uploads the videoFile stored by upImgTask; a null token starts no upload.
                BBCHttpUtil.OssUpFile(this, ossTokenBean, videoFile, new VideoUploadI() {
                    @Override
                    public void onSuccess(String videoUri) {
                        // Only a non-empty URI is recorded and continues the chain. An empty one
                        // shows a toast and hides the loading, and nextUp is not called.
                        if (!BBCUtil.isEmpty(videoUri)) {
                            ScImageBean scImageBean = new ScImageBean();
                            scImageBean.setVideoUrl(videoUri);
                            scImageBean.setType(2);
                            ((PublishSCModel) ((PublishSCPresenter) presenter).model).getImgUrlList().add(scImageBean);
                            //继续上传
                            nextUp();
                        } else {
                            //视频上传失败的提示
                            ToastUtil.show(OrderShareActivity.this, "视频上传失败");
                            dismissLoading();
                        }
                    }
                });
            }
        } else if ("reqSaveBatchForTrade".equals(arg)) {
            // Batch saved: the screen closes and the caller receives RESULT_OK.
            ToastUtil.show(this, "已提交审核");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("reqPjTagList".equals(arg)) {
            pjTagBeanList = ((PublishSCModel) ((PublishSCPresenter) presenter).model).getPjTagBeanList();
            if (orderShareAdapter != null) {
                orderShareAdapter.setPjTagList(pjTagBeanList);
            }
        } else if ("error".equals(arg)) {
            // Any failed request only hides the overlay and nothing continues the chain; a new
            // submit restarts it from the first bean because publish resets listPostion.
            dismissLoading();
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Description: 发布所有评价
     */
    public void publishSC() {
        // Runs once startUp has passed the last bean. For each bean, type 1 entries become
        // mediaUrls and a type 2 entry sets videoUrl; other types, such as the add tile of type 0,
        // are skipped.
        if (orderShareNewList == null) {
            return;
        }

        if (orderShareNewList.size() > 0) {
            for (OrderShareBean shareBean : orderShareNewList) {
                List<String> listImg = new ArrayList<>();
                List<ScImageBean> imageBeans = shareBean.getUserCommentImgs();
                if (imageBeans != null) {
                    for (ScImageBean imgBean : imageBeans) {
                        if (imgBean.getType() == 1) {
                            listImg.add(imgBean.getImgUrl());
                        } else if (imgBean.getType() == 2) {
                            // With more than one video the last one's URL is kept, since each
                            // assignment overwrites the previous one.
                            shareBean.setVideoUrl(imgBean.getVideoUrl());
                        }
                    }
                }
                // Always set, so a bean without images sends an empty list.
                shareBean.setMediaUrls(listImg);
            }
        }

        //图片上传成功后，进行评价内容和图片列表的提交
        showWaitDialog();
        ((PublishSCPresenter) presenter).reqSaveBatchForTrade(tradeId, orderShareNewList);
    }

    /**
     * @param
     * @return void
     * @throws
     * @Description: 点击发布按钮
     */
    private void publish() {
        // publish resets listPostion and starts the chain over, so rapid repeated taps are turned
        // away here.
        if (ButtonUtil.isFastDoubleClick2()) {//重复点击
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        if (presenter == null) {
            return;
        }
        if (orderShareAdapter == null) {
            return;
        }
        if (orderShareAdapter.getData() == null) {
            return;
        }
        List<OrderShareBean> shareBeans = orderShareAdapter.getData();
        // -1 means every text check passed; any other value means a text must be typed. For
        // example, rows [text, empty text with two tiles] give 1 and focus row 1, while all rows
        // empty give -2 and focus row 0.
        int emptyPJNum = checkPjIsEmpty(shareBeans);
        if (emptyPJNum != -1) {
            ToastUtil.show(this, "请输入您的评价");
            // 0 and -2 both take the else branch and focus the first row.
            if (emptyPJNum > 0) {
                rv_order_share.scrollToPosition(emptyPJNum);
                if (orderShareAdapter != null) {
                    shareBeans.get(emptyPJNum).setIfFocuseEdit(true);
                    orderShareAdapter.notifyDataSetChanged();
                }
            } else {
                rv_order_share.scrollToPosition(0);
                if (orderShareAdapter != null) {
                    shareBeans.get(0).setIfFocuseEdit(true);
                    orderShareAdapter.notifyDataSetChanged();
                }
            }
            return;
        }

        //开始评价处理：先判断评价中是否存在图片和视频，如果存在，启动图片上传逻辑

        orderShareNewList = new ArrayList<>();
        ((PublishSCPresenter) presenter).model.getOrderBean();
        // Texts are valid: copy the rows and start uploading from the first bean.
        for (OrderShareBean shareBean : shareBeans) {
            orderShareNewList.add(shareBean);
        }

        listPostion = -1;
        startUp();
    }

    /**
     * @param shareBeans
     * @return int
     * @throws
     * @Description: 判断当前商品是否存在空评论
     */
    private int checkPjIsEmpty(List<OrderShareBean> shareBeans) {
        // Returns the first row with empty text that still has media (mediaUrls non-empty or more
        // than one userCommentImgs entry), -2 when every row's text is empty, else -1. A row with
        // empty text and no media is only counted, so it passes as long as some other row has
        // text.
        int isEmptyNum = 0;
        for (int i = 0; i < shareBeans.size(); i++) {
            OrderShareBean shareBean = shareBeans.get(i);
            if (TextUtils.isEmpty(shareBean.getContent())) {
                isEmptyNum++;
                if (shareBean.getMediaUrls() != null && shareBean.getMediaUrls().size() > 0) {
                    return i;
                } else {
                    if (shareBean.getUserCommentImgs() != null && shareBean.getUserCommentImgs().size() > 1) {
                        return i;
                    }
                }
            }
        }
        return isEmptyNum == shareBeans.size() ? -2 : -1;
    }

    /**
     * @Description: 开始提交
     */
    public void startUp() {
        //判断晒单列表长度
        listPostion++;
        // Moves to the next bean; once past the end, all media are uploaded and publishSC sends
        // the batch. A bean without media recurses straight to the next one.
        if (listPostion < orderShareNewList.size()) {
            OrderShareBean curOShareBean = orderShareNewList.get(listPostion);
            //开始上传当前订单对象中的图片和视频（如果存在）
            if (curOShareBean.getSelectionMedia() != null && curOShareBean.getSelectionMedia().size() > 0) {//存在图片和视频，进行上传
                // The upload list is emptied for each bean because nextUp compares its size with
                // this bean's selection.
                presenter.clearUpImgList();//清除上一次晒单的图片和视频列表
                imgUrlNum = 0;
                upImgTask(curOShareBean.getSelectionMedia());
            } else {//如果当前评价中没有图片和视频，直接进行下一个商品的上传
                startUp();
            }
        } else {
            publishSC();
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Description: 上传完成一个图片或视频，触发继续上传
     */
    public void nextUp() {
        // Reads the bean at listPostion, so it only works inside a chain started by publish. The
        // bean is done when imgUrlList holds as many entries as its selection; for example, a
        // selection of 3 with 2 entries so far uploads the third.
        OrderShareBean oShareBean = orderShareNewList.get(listPostion);
        List<LocalMedia> list = oShareBean.getSelectionMedia();
        if (list.size() == ((PublishSCModel) (((PublishSCPresenter) presenter).model)).getImgUrlList().size()) {//上传完成
            List<ScImageBean> imgUrlList = ((PublishSCModel) ((PublishSCPresenter) presenter).model).getImgUrlList();
            List<ScImageBean> newImgUrlList = new ArrayList<>();
            for (ScImageBean scImageBean : imgUrlList) {
                if (scImageBean.getType() == 1) {
                    LogUtil.d("0.0", "上传的图片地址：" + scImageBean.getImgUrl());
                } else {
                    LogUtil.d("0.0", "上传的视频地址：" + scImageBean.getVideoUrl());
                }
                newImgUrlList.add(scImageBean);
            }

            // The row's tiles are replaced by the uploaded entries, which publishSC reads later; a
            // new list is stored, so later changes to the model's list do not reach this bean.
            oShareBean.setUserCommentImgs(newImgUrlList);//图片上传完成后，需要更新图片列表的网络地址
            startUp();
        } else {
            upImgTask(list);
        }
    }

    //上传图片/视频
    public void upImgTask(List<LocalMedia> list) {
        if (list == null) {
            return;
        }

        if (imgUrlNum >= list.size()) {
            return;
        }
        // Path choice: cut only gives the cut path, any compressed file gives the compress path,
        // otherwise the original. For example, isCut true and isCompressed true takes the second
        // branch.
        LocalMedia localMedia = list.get(imgUrlNum);
        String path;
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            // 裁剪过
            path = localMedia.getCutPath();
        } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = localMedia.getCompressPath();
        } else {
            // 原图
            path = localMedia.getPath();
        }
        LogUtil.d("0.0", "图片上传：" + path);

        // Only image and video types start a request; imgUrlNum is advanced before the request so
        // the next call picks the following entry.
        int type = PictureMimeType.pictureToVideo(localMedia.getPictureType());
        if (type == PictureMimeType.ofImage()) {//图片上传
            imgUrlNum++;
            // showLoading touches views, so it is posted to the UI thread in case the chain runs
            // on a callback thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            });

            File file = new File(path);
            presenter.executeUploadImage(file, "7");
        } else if (type == PictureMimeType.ofVideo()) {//视频上传
            imgUrlNum++;

            // Kept in the field because the upload starts only after reqOssToken replies through
            // update.
            videoFile = new File(path);
            if (videoFile != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                });
                ((PublishSCPresenter) presenter).reqOssToken();
            }
        }
    }

    private void showLoading() {
        // Returns early when already shown, so the animation is not restarted between uploads.
        if (rlLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        rlLoading.setVisibility(View.VISIBLE);
        mIvLoading.setBackgroundResource(R.drawable.loading);
        // The cast needs R.drawable.loading to be an animation-list drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvLoading.getBackground();
        animationDrawable.start();
    }

    public void dismissLoading() {
        if (rlLoading.getVisibility() == View.VISIBLE) {
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Description: 目前最大9张图片
     */
    public void clickAddImg(List<LocalMedia> list) {
        // Opens the picker for all media types with this row's current selection passed in, up to
        // 9 entries; the result returns to onActivityResult with request code 188.
        int mode = PictureMimeType.ofAll();
        // 进入相册
        PictureSelector.create(this)
                .openGallery(mode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 详情查看PictureSelector/src/main/res/values/styles.xml
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步false或异步true 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(true)// 是否显示gif图片
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(list)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(PictureImageGridAdapter.max_live_duration)//录制视频秒数
                .videoMaxSecond(PictureImageGridAdapter.max_live_duration)//显示多少秒以内的视频or音频也可适用
                .videoMinSecond(PictureImageGridAdapter.min_live_duration)//显示多少秒以内的视频or音频也可适用
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 188:
                    // Replaces the whole selection of row goodPosition with the picker result
                    // instead of appending to it.
                    OrderShareBean shareBean = orderShareAdapter.getItem(goodPosition);
                    shareBean.setSelectionMedia(PictureSelector.obtainMultipleResult(data));
                    orderShareAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void goBack() {
        // Back asks for confirmation; OK closes the screen without a result, cancel keeps it open.
        new ConfirmDialog(this, "是否放弃发布？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                ActivityUtil.getInstance().exit(OrderShareActivity.this);
            }

            @Override
            public void executeCancel() {

            }
        });
    }

    /**
     * One share bean per goods line, each with the order's trade ID as targetId; a null order
     * gives an empty list and so no rows.
     */
    private List<OrderShareBean> getOrderShareBean(OrderBean orderBean) {
        List<OrderShareBean> list = new ArrayList<>();
        if (orderBean == null) {
            return list;
        }
        List<OrderGoodBean> orderGoodBeanList = orderBean.getGoodsList();
        for (OrderGoodBean orderGoodBean : orderGoodBeanList) {
            OrderShareBean oShareBean = new OrderShareBean();
            oShareBean.setGoodName(orderGoodBean.getTradeName());
            oShareBean.setGoodsImgUrl(orderGoodBean.getGoodsImgUrl());
            oShareBean.setSellPrice(orderGoodBean.getSellPrice());
            oShareBean.setUnit(orderGoodBean.getUnit());

            oShareBean.setTargetId("" + orderBean.getTradeId());
            oShareBean.setGoodsId(orderGoodBean.getGoodsId());
            oShareBean.setGoodsSkuId(orderGoodBean.getSkuId());

            list.add(oShareBean);
        }
        return list;
    }
}
