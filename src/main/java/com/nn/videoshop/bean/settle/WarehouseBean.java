/*
 * Groups GoodSku items under a warehouse name with a no-delivery flag and its tip.
 */
package com.nn.videoshop.bean.settle;

import com.nn.videoshop.bean.GoodSku;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list and each GoodSku in it are
 * serializable too; with no serialVersionUID declared, one is computed from the class shape.
 */
public class WarehouseBean implements Serializable {

    private String warehouseName;
    private String noDeliveryAranTips;
    private List<GoodSku> shopCarDtos;
    private boolean ifNoDeliveryAran;

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getNoDeliveryAranTips() {
        return noDeliveryAranTips;
    }

    public List<GoodSku> getShopCarDtos() {
        return shopCarDtos;
    }

    public boolean getIfNoDeliveryAran() {
        return ifNoDeliveryAran;
    }
}
