/*
 * Models the body sent to add a stock-out entry: a StorageOutRecordBean header and a list of
 * LStorageInoutRecordBean level lines. Unlike the stock-in request, the header carries a
 * storageBatch and adds price, unit and sellWhere, and each line carries isInOut. Values pass
 * through getters and setters unchanged. Nothing here checks that outCount matches the line
 * counts, or that the unit fields on the header and the lines agree.
 */
package com.alvivel.farms.client.bean.stock;

import java.util.List;

/**
 * Request body for adding a stock-out entry.
 */
public class StockOutAddBean {

    /**
     * Null until set; the getter returns this same reference, so edits made through it change the
     * request.
     */
    private StorageOutRecordBean storageOutRecord;
    /**
     * Stored by reference without a copy or null check, so an empty list and null are both kept as
     * given.
     */
    private List<LStorageInoutRecordBean> lStorageInoutRecord;

    public StorageOutRecordBean getStorageOutRecord() {
        return storageOutRecord;
    }

    public void setStorageOutRecord(StorageOutRecordBean storageOutRecord) {
        this.storageOutRecord = storageOutRecord;
    }

    public List<LStorageInoutRecordBean> getLStorageInoutRecord() {
        return lStorageInoutRecord;
    }

    public void setLStorageInoutRecord(List<LStorageInoutRecordBean> lStorageInoutRecord) {
        this.lStorageInoutRecord = lStorageInoutRecord;
    }

    public static class StorageOutRecordBean {

        private String storageBatch;
        private String plantBatch;
        private String plantName;
        private String createTime;
        /**
         * outCount and productPrice are doubles defaulting to 0.0, so an unset price reads as 0.0
         * rather than as missing.
         */
        private double outCount;
        private double productPrice;
        /**
         * unitId and unitValue are separate fields, and nothing here keeps the id and its text
         * consistent; unitId reads 0 if never set.
         */
        private int unitId;
        private String unitValue;
        private String sellWhere;

        public String getStorageBatch() {
            return storageBatch;
        }

        public void setStorageBatch(String storageBatch) {
            this.storageBatch = storageBatch;
        }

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

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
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

        public double getOutCount() {
            return outCount;
        }

        public void setOutCount(double outCount) {
            this.outCount = outCount;
        }

        public String getSellWhere() {
            return sellWhere;
        }

        public void setSellWhere(String sellWhere) {
            this.sellWhere = sellWhere;
        }
    }

    /**
     * Out-side line.
     */
    public static class LStorageInoutRecordBean {

        /**
         * Matches StockInAddBean's line type field for field except for isInOut. The two are
         * different classes despite sharing a simple name, so one cannot be passed where the other
         * is expected.
         */
        private int productLevelId;
        private String productLevelValue;
        private double inOutCount;
        private int unitId;
        private String unitValue;
        /**
         * A plain int, 0 by default, with no constants or checks here, so the caller must set the
         * value it needs.
         */
        private int isInOut;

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

        public int getIsInOut() {
            return isInOut;
        }

        public void setIsInOut(int isInOut) {
            this.isInOut = isInOut;
        }
    }
}
