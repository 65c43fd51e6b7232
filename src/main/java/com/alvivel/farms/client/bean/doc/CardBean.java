/*
 * Serializable wrapper around one string list named CARD. The setter keeps the caller's reference
 * rather than a copy.
 */
package com.alvivel.farms.client.bean.doc;

import java.io.Serializable;
import java.util.List;

public class CardBean implements Serializable {
    private List<String> CARD;

    public List<String> getCARD() {
        return CARD;
    }

    public void setCARD(List<String> CARD) {
        this.CARD = CARD;
    }
}
