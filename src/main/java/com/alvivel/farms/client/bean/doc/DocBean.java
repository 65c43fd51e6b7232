/*
 * Serializable holder for four private strings: dec, id, path and remark.
 */
package com.alvivel.farms.client.bean.doc;

import java.io.Serializable;

public class DocBean implements Serializable {

    private String dec;
    private String id;
    private String path;
    private String remark;
}
