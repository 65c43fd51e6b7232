package com.alvivel.farms.client.bean.doc;

import java.io.Serializable;

public class DocBean implements Serializable {

    /**
     * All fields are private with no accessors in this class, and all start null.
     */
    private String dec;
    private String id;
    private String path;
    private String remark;
}
