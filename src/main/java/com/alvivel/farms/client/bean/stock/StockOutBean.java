/*
 * Holds one page of stock-out records for a planting batch: a status, the paging counts and the
 * rows. It mirrors StockInBean field for field, with outRecordId and outCount in place of
 * inRecordId and inCount. Its row is not Serializable, so it cannot be put into an Intent as a
 * Serializable extra.
 */
package com.alvivel.farms.client.bean.stock;

import java.util.List;

/**
 * GET storageoutrecord?filter_EQS_plant_batch: one page of stock-out records.
 */
public class StockOutBean {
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
         * Left null when the answer has no data key; check it before iterating.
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
         * One product stock-out record.
         */
        public static class DataBean {
            private int outRecordId;
            private String plantName;
            private double outCount;
            private double currentLeftCount;
            private String createTime;

            public int getOutRecordId() {
                return outRecordId;
            }

            public String getPlantName() {
                return plantName;
            }

            public double getOutCount() {
                return outCount;
            }

            public double getCurrentLeftCount() {
                return currentLeftCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
