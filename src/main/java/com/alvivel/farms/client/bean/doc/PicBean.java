package com.alvivel.farms.client.bean.doc;

/**
 * A picture list entry.
 */
public class PicBean {
}
