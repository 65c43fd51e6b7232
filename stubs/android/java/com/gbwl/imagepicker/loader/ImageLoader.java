package com.gbwl.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for the image picker library com.gbwl.imagepicker (no public package): how the
 * picker shows a picture file in an ImageView.
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
