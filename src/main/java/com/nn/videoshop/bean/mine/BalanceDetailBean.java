/*
 * One page of balance entries with a flag telling whether a next page exists.
 */
package com.nn.videoshop.bean.mine;

import java.util.List;

public class BalanceDetailBean {

    private List<BalanceInfoEntity> list;
    private boolean hasNextPage;

    public List<BalanceInfoEntity> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
