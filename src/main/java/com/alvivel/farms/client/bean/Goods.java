package com.alvivel.farms.client.bean;

import com.alvivel.farms.client.base.Entity;

/**
 * price is kept as a String, so any arithmetic needs parsing first.
 */
public class Goods extends Entity {

    public String title;
    public String price;
}
