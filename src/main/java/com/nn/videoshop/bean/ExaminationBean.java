/*
 * One page of exam entries with a flag telling whether more pages remain.
 */
package com.nn.videoshop.bean;

import java.util.List;

public class ExaminationBean {

    private List<ExaminationListBean> list;
    private boolean hasNextPage;

    public List<ExaminationListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
