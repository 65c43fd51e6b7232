package com.base.component.view.widget.camerabtn;

import java.io.Serializable;

/**
 * A picture shown by the image adapters: its file and thumbnail addresses.
 */
public class Document implements Serializable {
    private String fileUrl;
    private String thumbUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
