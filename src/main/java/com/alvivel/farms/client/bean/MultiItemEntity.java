/*
 * Declares one method, which reports an int item type for each entity.
 */
package com.alvivel.farms.client.bean;

/**
 * @description : 代表多个itemType的接口
 **/

public interface MultiItemEntity {
    int getItemType();
}
