/*
 * Holds one page of a farm's product trace codes as the server returns them: a status, then datas
 * with the paging counts and the page's rows. Each row carries a code's text, its scan and share
 * counts, and the ids of the product and farm it belongs to. Every field has only a getter, so
 * instances are filled from an answer and never built up by the client.
 */
package com.alvivel.farms.client.bean.manager;

import java.util.List;

/**
 * GET productqrcode?filter_EQL_farm_id: one page of trace codes.
 */
public class SuyuanListBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int totalRowCount;
        private int currentPageNum;
        /**
         * Left null, not empty, when the answer has no data key, so check it before iterating.
         */
        private List<DataBean> data;

        public int getTotalRowCount() {
            return totalRowCount;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One product trace code.
         */
        public static class DataBean {
            private int qrId;
            private String productName;
            private String qrCode;
            private int scanTimes;
            private int shareNum;
            private String createTime;
            private int productId;
            private int farmId;

            public int getQrId() {
                return qrId;
            }

            public String getProductName() {
                return productName;
            }

            public String getQrCode() {
                return qrCode;
            }

            public int getScanTimes() {
                return scanTimes;
            }

            public int getShareNum() {
                return shareNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getProductId() {
                return productId;
            }

            public int getFarmId() {
                return farmId;
            }
        }
    }
}
