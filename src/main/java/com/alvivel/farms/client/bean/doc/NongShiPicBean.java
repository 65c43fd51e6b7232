package com.alvivel.farms.client.bean.doc;

import java.util.List;

/**
 * The farm-work photos, stored as JSON in cfarming.growthPic.
 */
public class NongShiPicBean {
    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
