package com.alvivel.farms.client.bean;

/**
 * One tile of the manager grid: icon, name and the tile's type.
 */
public class ManagerBean {
    private int resId;
    private String name;
    private int type;

    public ManagerBean(int resId, String name, int type) {
        this.resId = resId;
        this.name = name;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
