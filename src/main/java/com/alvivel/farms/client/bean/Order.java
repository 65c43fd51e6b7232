/*
 * Pairs a shop name with a list of Goods in private fields.
 */
package com.alvivel.farms.client.bean;

import java.util.List;

public class Order {
    private String shopName;
    private List<Goods> goodsList;
}
