/*
 * Combines the LICENSE and CARD string lists in one object, each with its own getter and setter.
 * Both lists stay null until they are set, and each is stored by reference.
 */
package com.alvivel.farms.client.bean.doc;

import java.util.List;

public class RenZhengPicBean {

    private List<String> LICENSE;
    private List<String> CARD;

    public List<String> getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(List<String> LICENSE) {
        this.LICENSE = LICENSE;
    }

    public List<String> getCARD() {
        return CARD;
    }

    public void setCARD(List<String> CARD) {
        this.CARD = CARD;
    }
}
