/*
 * One page of hot articles plus a flag saying whether another page can be loaded.
 */
package com.nn.videoshop.bean;

import java.util.List;

public class HotArticleBean {

    private List<HotArticleListBean> list;
    private boolean hasNextPage;

    public List<HotArticleListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
