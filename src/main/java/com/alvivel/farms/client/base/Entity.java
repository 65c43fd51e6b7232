package com.alvivel.farms.client.base;

/**
 * Superclass of the local list items (Goods, ItemModel).
 */
public class Entity {
}
