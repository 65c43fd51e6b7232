/*
 * Holds one page of stock-in records for a planting batch: a status, then the paging counts and
 * the rows. Each row gives its id, the planting's name, inCount, currentLeftCount and createTime.
 * Every field is read-only, so instances are only filled from an answer.
 */
package com.alvivel.farms.client.bean.stock;

import java.io.Serializable;
import java.util.List;

/**
 * GET storageinrecord?filter_EQS_plant_batch: one page of stock-in records.
 */
public class StockInBean {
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
         * One product stock-in record.
         */
        public static class DataBean implements Serializable {
            private int inRecordId;
            private String plantName;
            /**
             * Counts are doubles, so fractional amounts such as 2.5 pass through. Compare them
             * with a tolerance rather than ==, since for example 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double inCount;
            private double currentLeftCount;
            private String createTime;

            public int getInRecordId() {
                return inRecordId;
            }

            public String getPlantName() {
                return plantName;
            }

            public double getInCount() {
                return inCount;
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
