/*
 * Wraps one string list, input_pic. The setter keeps the caller's list reference rather than a
 * copy.
 */
package com.alvivel.farms.client.bean.doc;

import java.util.List;

public class NongziBean {
    private List<String> input_pic;

    public List<String> getInput_pic() {
        return input_pic;
    }

    public void setInput_pic(List<String> input_pic) {
        this.input_pic = input_pic;
    }
}
