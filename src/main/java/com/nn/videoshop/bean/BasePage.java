/*
 * Generic page of results: the items of one page plus a flag saying whether another page follows,
 * both stored as given.
 */
package com.nn.videoshop.bean;

import java.util.List;

public class BasePage<T> {

    private List<T> list;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
