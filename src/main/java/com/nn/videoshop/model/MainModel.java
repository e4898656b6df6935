/*
 * Bundles nine independent references on a BaseLangViewModel subclass: single UserInfoBean,
 * OrderNumBean, CourseListBean, GoodBean, HotArticleBean and VersionBean values, plus lists of
 * GoodBean, ActivityBean and ExaminationListBean. Each has a matching getter and setter that pass
 * the reference straight through, with no copying or validation. A value stays null until its
 * setter runs, and a later call replaces it outright.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.bean.ExaminationListBean;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.HotArticleBean;
import com.nn.videoshop.bean.OrderNumBean;
import com.nn.videoshop.bean.UserInfoBean;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.bean.mine.VersionBean;

import java.util.List;

public class MainModel extends BaseLangViewModel {
    private UserInfoBean userInfoBean;
    private OrderNumBean orderNumBean;
    private CourseListBean courseListBean;
    /**
     * Holds one GoodBean on its own, apart from goodBeanList; setting either leaves the other
     * unchanged.
     */
    private GoodBean goodBean;

    private List<GoodBean> goodBeanList;
    /**
     * The elements are ActivityBean instances, read and written through getBannerList and
     * setBannerList.
     */
    private List<ActivityBean> bannerList;
    private HotArticleBean hotArticleBean;
    /**
     * Despite the singular name this is a List, so getExaminationListBean returns the whole list,
     * not a single entry.
     */
    private List<ExaminationListBean> examinationListBean;
    private VersionBean versionBean;

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public CourseListBean getCourseListBean() {
        return courseListBean;
    }

    public void setCourseListBean(CourseListBean courseListBean) {
        this.courseListBean = courseListBean;
    }

    public OrderNumBean getOrderNumBean() {
        return orderNumBean;
    }

    public void setOrderNumBean(OrderNumBean orderNumBean) {
        this.orderNumBean = orderNumBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    /**
     * Replaces the whole list reference instead of merging it with the earlier contents; the
     * caller's list is kept as is, not copied.
     */
    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public List<ActivityBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ActivityBean> bannerList) {
        this.bannerList = bannerList;
    }

    public HotArticleBean getHotArticleBean() {
        return hotArticleBean;
    }

    public void setHotArticleBean(HotArticleBean hotArticleBean) {
        this.hotArticleBean = hotArticleBean;
    }

    public List<ExaminationListBean> getExaminationListBean() {
        return examinationListBean;
    }

    public void setExaminationListBean(List<ExaminationListBean> examinationListBean) {
        this.examinationListBean = examinationListBean;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }
}
