/*
 * Holds a name and a type pair as public mutable strings, both set once by the constructor.
 */
package com.alvivel.farms.client.bean;

/**
 * 动物实体类
 */
public class AnimalObject {
    public String name;//动物名称
    public String type;//动物类型，如猫科

    public AnimalObject(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
