/*
 * Models the body sent to add a stock-in entry. A StorageInRecordBean header carries the plant
 * batch, plant name, creation time and total quantity. It is paired with a list of
 * LStorageInoutRecordBean lines, each naming a product level, a quantity and a unit. Values only
 * pass through getters and setters, with no checks, so totals, list size and time format are
 * whatever the caller sets.
 */
package com.alvivel.farms.client.bean.stock;

import java.util.List;

/**
 * Request body for adding a stock-in entry: one header record plus its list of per-level lines.
 */
public class StockInAddBean {

    /**
     * Null until set, and the getter returns this same reference, so a header must be set before
     * its fields are read through it.
     */
    private StorageInRecordBean storageInRecord;
    /**
     * Kept by reference without a copy or null check; nothing here checks that the line quantities
     * add up to the header's inCount.
     */
    private List<LStorageInoutRecordBean> lStorageInoutRecord;

    public StorageInRecordBean getStorageInRecord() {
        return storageInRecord;
    }

    public void setStorageInRecord(StorageInRecordBean storageInRecord) {
        this.storageInRecord = storageInRecord;
    }

    public List<LStorageInoutRecordBean> getLStorageInoutRecord() {
        return lStorageInoutRecord;
    }

    public void setLStorageInoutRecord(List<LStorageInoutRecordBean> lStorageInoutRecord) {
        this.lStorageInoutRecord = lStorageInoutRecord;
    }

    /**
     * The header has no storageBatch or record id, unlike the stock-out request header and the
     * header in StockInDetailBean.
     */
    public static class StorageInRecordBean {

        private String plantBatch;
        private String plantName;
        private String createTime;
        /**
         * A double that defaults to 0.0, so an unset count reads the same as an explicit zero.
         */
        private double inCount;

        public String getPlantBatch() {
            return plantBatch;
        }

        public void setPlantBatch(String plantBatch) {
            this.plantBatch = plantBatch;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getInCount() {
            return inCount;
        }

        public void setInCount(double inCount) {
            this.inCount = inCount;
        }
    }

    /**
     * Lines carry no record id, storage batch or isInOut, unlike the detail and stock-out lines;
     * productLevelId and unitId read 0 when never set.
     */
    public static class LStorageInoutRecordBean {

        private int productLevelId;
        private String productLevelValue;
        private double inOutCount;
        private int unitId;
        private String unitValue;

        public int getProductLevelId() {
            return productLevelId;
        }

        public void setProductLevelId(int productLevelId) {
            this.productLevelId = productLevelId;
        }

        public String getProductLevelValue() {
            return productLevelValue;
        }

        public void setProductLevelValue(String productLevelValue) {
            this.productLevelValue = productLevelValue;
        }

        public double getInOutCount() {
            return inOutCount;
        }

        public void setInOutCount(double inOutCount) {
            this.inOutCount = inOutCount;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }
}
