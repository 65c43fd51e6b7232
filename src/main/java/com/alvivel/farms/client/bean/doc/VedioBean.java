package com.alvivel.farms.client.bean.doc;

import java.util.List;

/**
 * The product videos, stored as JSON in cproduct.growthVideo.
 */
public class VedioBean {
    private List<String> videos;

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }
}
