/*
 * Extends Entity with public, mutable title and price fields, where price is a String.
 */
package com.alvivel.farms.client.bean;

import com.alvivel.farms.client.base.Entity;

public class Goods extends Entity {

    public String title;
    public String price;
}
