/*
 * Loads an order and the comment tags, gets an upload token, uploads compressed images and submits
 * a batch of comments. Each result goes into a PublishSCModel. Each request stores its parsed
 * result on the model and calls notifyData with a tag for the view. Images take two steps:
 * executeUploadImage compresses the file on a background executor and then calls uploadImage. On
 * success, uploadImage appends an ScImageBean to the model's image list. That list grows with
 * every upload until clearUpImgList empties it.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.StorageUtils;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.OssTokenBean;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.bean.order.OrderShareBean;
import com.nn.videoshop.bean.order.PjTagBean;
import com.nn.videoshop.bean.order.ScImageBean;
import com.nn.videoshop.model.PublishSCModel;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.JsonParseUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishSCPresenter extends BaseLangPresenter<PublishSCModel> {
    public PublishSCPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }

    @Override
    public void initModel() {

    }

    // 订单详情
    public void reqOrderDetial(long tradeId, final int type) {
        Map<String, Object> params = new HashMap<>();
        // tradeId and type are sent as given; the returned order bean replaces the model's copy,
        // and any failure sends "error".
        params.put("tradeId", tradeId);
        params.put("type", type);
        Type type1 = new TypeToken<OrderBean>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/queryDetailByTradeId", params, type1, new LangHttpInterface<OrderBean>() {
            @Override
            public void success(OrderBean bean) {
                model.setOrderBean(bean);
                model.notifyData("reqOrderDetial");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }
        });
    }

    // 获取oss token
    public void reqOssToken() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        BBCHttpUtil.postHttp(activity, "/yxrweb/upload/getOssStsToken", params, OssTokenBean.class, new LangHttpInterface<OssTokenBean>() {
            // fail, error and empty send "error", so a view waiting on "reqOssToken" learns when the
            // request fails.
            @Override
            public void success(OssTokenBean d) {
                // The token bean is stored before the notification, so the view can read it from
                // the model once "reqOssToken" arrives.
                model.setOssTokenBean(d);
                model.notifyData("reqOssToken");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }
        });
    }

    // 批量保存评价
    public void reqSaveBatchForTrade(long tradeId, List<OrderShareBean> goodsCommentVo) {
        // The comment list is sent as one JSON string built with JsonParseUtil.gson3; a null list
        // is sent as an empty string.
        String pj = goodsCommentVo != null ? JsonParseUtil.gson3.toJson(goodsCommentVo) : "";
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        params.put("goodsCommentVo", pj);

        BBCHttpUtil.postHttp(activity, "/yxrweb/goodsComment/saveGoodsComment", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String d) {
                model.notifyData("reqSaveBatchForTrade");
            }

            // Failures send "error", so the view hears about both outcomes of the save.
            @Override
            public void fail() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }
        });
    }

    // 评价标签
    public void reqPjTagList(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        Type type1 = new TypeToken<List<PjTagBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/goodsTag/queryGoodsTagList", params, type1, new LangHttpInterface<List<PjTagBean>>() {
            @Override
            public void success(List<PjTagBean> d) {
                // The tag list replaces the model's copy; the failure callbacks send nothing, so
                // the view keeps any list it already has.
                model.setPjTagBeanList(d);
                model.notifyData("reqPjTagList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    // 上传图片
    public void uploadImage(final BaseLangActivity activity, File file, String url, boolean isLoading, final String type) {
        // The upload callback has only a success path. Each success wraps the returned URL in an
        // ScImageBean of type 1 and appends it, so images join the list in the order their uploads
        // finish.
        BBCHttpUtil.upImage(activity, file, url, isLoading, type, false, new LangImageUpInterface() {
            @Override
            public void success(String data) {
                ScImageBean bean = new ScImageBean();
                bean.setImgUrl(data);
                bean.setType(1);
                // The list is only added to here; this method never creates it, so the model must
                // already hold one.
                model.getImgUrlList().add(bean);
                model.notifyData("uploadImage");
            }
        });
    }

    /**
     * 准备上传图片：先压缩，再上传
     */
    public void executeUploadImage(final File file, final String type) {
        // Compression runs on the shared executor, away from the calling thread, and the upload
        // call is also made from that thread.
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                // The compressed copy goes into the app's own image cache directory under the
                // original file name, and the path returned by compressImage is the one uploaded.
                String compressImage = BitmapUtil.compressImage(file.getAbsolutePath(),
                        new File(StorageUtils.getOwnCacheDirectory(activity, Constants.imageDir), file.getName()).getAbsolutePath(),
                        100);
                File compressImageFile = new File(compressImage);
                // The upload goes to the upload endpoint under ApiUtil.HOST with no loading
                // indicator.
                uploadImage(activity, compressImageFile, ApiUtil.HOST + "/yxrweb/upload/uploadFile", false, type);
            }
        });
    }

    // 清空图片列表
    public void clearUpImgList() {
        // Empties the list in place, so the model keeps the same list object.
        model.getImgUrlList().clear();
    }

}
