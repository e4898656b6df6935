/*
 * Full product page data: the goods detail, its SKUs, banner and video media, detail image URLs
 * and an optional flash-sale price range. Only the banner list has a setter, so callers may
 * replace the banner entries after loading.
 */
package com.nn.videoshop.bean;

import java.util.List;

public class Product {

    private GoodBean goodsDetail;
    private List<GoodSku> goodsSkus;
    private List<ImgsBean> bannerImgs;
    private List<ImgsBean> videoImgs;
    private List<String> detailImgs;
    private int seqNum;
    /**
     * May be null; when present, its min and max prices form a range.
     */
    private SeckillActivity seckillActivity;

    public GoodBean getGoodsDetail() {
        return goodsDetail;
    }

    public List<GoodSku> getGoodsSkus() {
        return goodsSkus;
    }

    public List<ImgsBean> getBannerImgs() {
        return bannerImgs;
    }

    public void setBannerImgs(List<ImgsBean> bannerImgs) {
        this.bannerImgs = bannerImgs;
    }

    public List<ImgsBean> getVideoImgs() {
        return videoImgs;
    }

    public List<String> getDetailImgs() {
        return detailImgs;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public SeckillActivity getSeckillActivity() {
        return seckillActivity;
    }

    public static class SeckillActivity {

        private double minPrice;
        private double maxPrice;

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }
    }
}
