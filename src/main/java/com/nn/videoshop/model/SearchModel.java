/*
 * Holds a list of goods as view-model state for search, stored by the setter and read back by the
 * getter.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.GoodBean;

import java.util.List;

public class SearchModel extends BaseLangViewModel {

    private List<GoodBean> goodBeanList;

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }
}
