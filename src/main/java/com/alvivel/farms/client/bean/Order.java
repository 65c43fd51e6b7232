package com.alvivel.farms.client.bean;

import java.util.List;

/**
 * Both fields are private and this class has no accessors, so goodsList stays null unless set by
 * reflection.
 */
public class Order {
    private String shopName;
    private List<Goods> goodsList;
}
