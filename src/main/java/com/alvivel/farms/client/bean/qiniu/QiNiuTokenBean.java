/*
 * Holds the Qiniu upload token inside DATA; Gson matches JSON keys to field names exactly, so the
 * field must stay named DATA.
 */
package com.alvivel.farms.client.bean.qiniu;

/**
 * GET .../server/api/YNY/QNTOKEN/...: the Qiniu upload token.
 */
public class QiNiuTokenBean {
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String uptoken;

        public String getUptoken() {
            return uptoken;
        }
    }
}
