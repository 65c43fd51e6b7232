package com.alvivel.farms.client.bean.doc;

import java.util.List;

/**
 * One showcase entry of the farm, stored as a JSON array in cfarm.farmSummary.
 */
public class QiYiZiZhiPicBean {
    private String desc;
    private List<String> pics;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
