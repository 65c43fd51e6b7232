package com.gbwl.imagepicker.loader;

import android.widget.ImageView;

/**
 * Stand-in for the image picker library com.gbwl.imagepicker (no public package): what
 * ImageLoaderUtil loads (address or file path), into which ImageView, with which placeholder.
 */
public class LoaderBuilder {

    private final String url;
    private final int placeHolder;
    private final ImageView imgView;

    public LoaderBuilder(Builder builder) {
        this.url = builder.url;
        this.placeHolder = builder.placeHolder;
        this.imgView = builder.imgView;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public static class Builder {
        private String url;
        private int placeHolder;
        private ImageView imgView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder imgView(ImageView imgView) {
            this.imgView = imgView;
            return this;
        }
    }
}
