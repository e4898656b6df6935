/*
 * View model holding results for account screens: user account, auth data, an uploaded image URL,
 * messages, coupons, version, break-up state, poster, team list and a paging flag. Each setter
 * stores the reference it gets and each getter returns it unchanged, so all readers share the same
 * objects and list instances, and every field is null or false until set.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.Product;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.mine.AuthUserBean;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.bean.mine.MyTeamTotalDetailnfo;
import com.nn.videoshop.bean.mine.NewsBean;
import com.nn.videoshop.bean.mine.NewsDetailsBean;
import com.nn.videoshop.bean.mine.PosterBean;
import com.nn.videoshop.bean.mine.VersionBean;
import com.nn.videoshop.bean.order.BreakUpBean;

import java.util.List;

public class MineModel extends BaseLangViewModel {

    private UserAccount userAccount;
    /**
     * authId is a plain string kept apart from authUserBean; setting one does not update the
     * other.
     */
    private String authId;
    private AuthUserBean authUserBean;
    private String upImgUrl;
    /**
     * newsBeanList and couponList are returned as the stored instances, so a caller that edits
     * them changes what every other reader sees.
     */
    private List<NewsBean> newsBeanList;
    private NewsDetailsBean newsDetailsBean;
    /**
     * product can be set but has no getter here, so its value is not read through this class.
     */
    private Product product;
    private List<Coupon> couponList;
    private VersionBean versionBean;
    private BreakUpBean breakUpBean;
    private PosterBean posterBean;
    /**
     * setList replaces the whole reference rather than appending, so callers loading several pages
     * must merge them before setting.
     */
    private List<MyTeamTotalDetailnfo> list;
    /**
     * hasNextPage has no setter and nothing in the class assigns it, so it reads false unless set
     * reflectively.
     */
    private boolean hasNextPage;

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public AuthUserBean getAuthUserBean() {
        return authUserBean;
    }

    public void setAuthUserBean(AuthUserBean authUserBean) {
        this.authUserBean = authUserBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public List<NewsBean> getNewsBeanList() {
        return newsBeanList;
    }

    public void setNewsBeanList(List<NewsBean> newsBeanList) {
        this.newsBeanList = newsBeanList;
    }

    public NewsDetailsBean getNewsDetailsBean() {
        return newsDetailsBean;
    }

    public void setNewsDetailsBean(NewsDetailsBean newsDetailsBean) {
        this.newsDetailsBean = newsDetailsBean;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public BreakUpBean getBreakUpBean() {
        return breakUpBean;
    }

    public void setBreakUpBean(BreakUpBean breakUpBean) {
        this.breakUpBean = breakUpBean;
    }

    public PosterBean getPosterBean() {
        return posterBean;
    }

    public void setPosterBean(PosterBean posterBean) {
        this.posterBean = posterBean;
    }

    public List<MyTeamTotalDetailnfo> getList() {
        return list;
    }

    public void setList(List<MyTeamTotalDetailnfo> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
