package com.gbwl.imagepicker.loader;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the image picker library com.gbwl.imagepicker (no public package): loads an
 * image (web address or file path) into an ImageView through Glide; the placeholder shows while
 * loading and when the load fails or the address is empty.
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    private ImageLoaderUtil() {
    }

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, LoaderBuilder builder) {
        Glide.with(context).load(builder.getUrl())
                .placeholder(builder.getPlaceHolder())
                .error(builder.getPlaceHolder())
                .into(builder.getImgView());
    }
}
