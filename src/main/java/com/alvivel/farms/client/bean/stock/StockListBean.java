/*
 * Holds one page of a farm's stock, one row per planting: its id, name, batch, creation time and
 * storageCount. All fields are read-only and are filled from the answer. The row is Serializable,
 * so it can travel as one Intent or Bundle extra.
 */
package com.alvivel.farms.client.bean.stock;

import java.io.Serializable;
import java.util.List;

/**
 * GET cplant/storage?filter_EQL_farm_id: one page of stock per planting.
 */
public class StockListBean {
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
         * The stock of one planting (GET cplant/storage).
         */
        public static class DataBean implements Serializable {
            private int plantId;
            private String plantName;
            private String plantBatch;
            /**
             * A long here, whereas the stock-in and stock-out rows keep createTime as a String, so
             * code that handles both kinds of row has to convert one of them.
             */
            private long createTime;
            private double storageCount;

            public int getPlantId() {
                return plantId;
            }

            public String getPlantName() {
                return plantName;
            }

            public String getPlantBatch() {
                return plantBatch;
            }

            public long getCreateTime() {
                return createTime;
            }

            public double getStorageCount() {
                return storageCount;
            }
        }
    }
}
