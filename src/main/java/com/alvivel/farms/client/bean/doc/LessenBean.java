/*
 * Serializable wrapper around one string list named LICENSE. The setter stores the given list
 * reference as it is, so no copy is made.
 */
package com.alvivel.farms.client.bean.doc;

import java.io.Serializable;
import java.util.List;

public class LessenBean implements Serializable {
    private List<String> LICENSE;

    public List<String> getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(List<String> LICENSE) {
        this.LICENSE = LICENSE;
    }
}
