/*
 * Keeps six independent values on a BaseLangViewModel subclass: a list of CourseListBean with a
 * next-page flag, a CourseDetailsBean, a list of ResultListBean, a GoodBean and a list of
 * CourseTabListBean. Each getter and setter passes its reference through unchanged.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.CourseDetailsBean;
import com.nn.videoshop.bean.CourseTabListBean;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.ResultListBean;
import com.nn.videoshop.bean.mine.CourseListBean;

import java.util.List;

public class MineCourseModel extends BaseLangViewModel {

    /**
     * The generic name list holds CourseListBean entries and is separate from the ResultListBean
     * entries kept in result.
     */
    private List<CourseListBean> list;
    /**
     * Defaults to false, so until setHasNextPage(true) runs the model reports no further page.
     */
    private boolean hasNextPage;
    private CourseDetailsBean courseDetailsBean;
    private List<ResultListBean> result;
    private GoodBean goodBean;
    private List<CourseTabListBean> courseTabListBeans;

    public List<CourseTabListBean> getCourseTabListBeans() {
        return courseTabListBeans;
    }

    public void setCourseTabListBeans(List<CourseTabListBean> courseTabListBeans) {
        this.courseTabListBeans = courseTabListBeans;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<CourseListBean> getList() {
        return list;
    }

    public void setList(List<CourseListBean> list) {
        this.list = list;
    }

    public CourseDetailsBean getCourseDetailsBean() {
        return courseDetailsBean;
    }

    public void setCourseDetailsBean(CourseDetailsBean courseDetailsBean) {
        this.courseDetailsBean = courseDetailsBean;
    }

    public List<ResultListBean> getResult() {
        return result;
    }

    /**
     * Stores the caller's list without copying it, so later edits to that list show through
     * getResult.
     */
    public void setResult(List<ResultListBean> result) {
        this.result = result;
    }
}
