/*
 * Holds one list of GoodsBean items. The getGoods and setGoods methods read and write the dataInfo
 * field.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class MineCollectData {


    private List<GoodsBean> dataInfo;

    public List<GoodsBean> getGoods() {
        return dataInfo;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.dataInfo = goods;
    }


}
