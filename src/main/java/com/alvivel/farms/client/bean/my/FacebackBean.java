package com.alvivel.farms.client.bean.my;

/**
 * Answer of POST cadvice and PUT cfarm / cuser; the callers read nothing from it.
 */
public class FacebackBean {
}
