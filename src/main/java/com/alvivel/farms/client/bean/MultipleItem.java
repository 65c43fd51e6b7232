package com.alvivel.farms.client.bean;

/**
 * One row of MultipleItemAdapter: its item type and title.
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;
    private String title;

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }
}
