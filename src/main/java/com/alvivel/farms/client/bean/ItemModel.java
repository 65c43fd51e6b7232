package com.alvivel.farms.client.bean;

import com.alvivel.farms.client.base.Entity;

/**
 * Holds both an image URL and an image resource id.
 */
public class ItemModel extends Entity {
    public long id;
    public String title;
    public String imgUrl;
    public int imgRes;
    public int height;
}
