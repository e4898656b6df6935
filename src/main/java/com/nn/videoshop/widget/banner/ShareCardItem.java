/*
 * Holds the activity beans that one share-card banner shows; the setter stores the given list and
 * the getter returns it unchanged.
 */
package com.nn.videoshop.widget.banner;

import com.nn.videoshop.bean.ActivityBean;

import java.util.List;

/**
 * Data of a ShareCardView banner.
 */
public class ShareCardItem {
    private List<ActivityBean> dataList;

    public List<ActivityBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ActivityBean> dataList) {
        this.dataList = dataList;
    }
}
