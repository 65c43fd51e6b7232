package com.alvivel.farms.client.bean.doc;

import java.util.List;

/**
 * The product photos, stored as JSON in cproduct.productPic.
 */
public class ProductPicBean {
    private List<String> pics;

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
