package com.alvivel.farms.client.bean;

/**
 * @description : 代表多个itemType的接口
 **/

public interface MultiItemEntity {
    /**
     * One interface covers several item kinds. Each implementation reports its own type value.
     */
    int getItemType();
}
