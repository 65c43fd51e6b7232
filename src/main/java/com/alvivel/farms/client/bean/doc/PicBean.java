package com.alvivel.farms.client.bean.doc;

/**
 * A picture list entry; nothing reads or writes its members.
 */
public class PicBean {
}
