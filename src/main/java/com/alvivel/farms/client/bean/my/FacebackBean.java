package com.alvivel.farms.client.bean.my;

/**
 * Answer of POST cadvice and PUT cfarm / cuser; the callers read its status.
 */
public class FacebackBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
