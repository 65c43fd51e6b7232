package com.gbwl.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for the image picker library com.gbwl.imagepicker (no public package): one picture
 * on the device.
 */
public class ImageItem implements Serializable {

    public String id;
    public String path;
}
