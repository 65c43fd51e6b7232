/*
 * Holds the parsed list of published app versions, each with its version code and its download
 * address.
 */
package com.alvivel.farms.client.bean.app;

import java.util.List;

/**
 * GET appupdatemessage: the published app versions, newest first.
 */
public class AppUpdateBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The version code, as text.
             */
            private String appId;
            /**
             * Because appId is text, comparing it with an int version code requires parsing, and
             * Integer.parseInt throws on non-numeric text.
             */
            private String downloadUrl;

            public String getAppId() {
                return appId;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }
        }
    }
}
