package com.alvivel.farms.client.bean.doc;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the computed id changes whenever fields or
 * methods change.
 */
public class CardBean implements Serializable {
    private List<String> CARD;

    public List<String> getCARD() {
        return CARD;
    }

    public void setCARD(List<String> CARD) {
        this.CARD = CARD;
    }
}
