package com.alvivel.farms.client.bean.stock;

import java.util.List;

/**
 * Request body for adding a stock-out entry. Unlike StockInAddBean, its header names the
 * storageBatch being drawn from. It also carries price, unit and sellWhere.
 */
public class StockOutAddBean {

    private StorageOutRecordBean storageOutRecord;
    /**
     * Same l/L naming split as in StockInAddBean. Keep the field and the accessors as they are
     * unless every mapping side changes with them.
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

    /**
     * This is a separate type from StockOutDetailBean.DatasBean.StorageOutRecordBean and has no
     * outRecordId.
     */
    public static class StorageOutRecordBean {

        private String storageBatch;
        private String plantBatch;
        private String plantName;
        private String createTime;
        private double outCount;
        /**
         * This is a primitive double. An unset price reads 0.0, and binary rounding applies; for
         * example, 0.1 * 3 gives 0.30000000000000004.
         */
        private double productPrice;
        /**
         * A unit appears both on this header and on every line. Nothing in this class keeps the
         * two in step.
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
     * Out-side line. It has isInOut, which the stock-in add line lacks. It is a separate type from
     * StockInAddBean.LStorageInoutRecordBean.
     */
    public static class LStorageInoutRecordBean {

        private int productLevelId;
        private String productLevelValue;
        private double inOutCount;
        private int unitId;
        private String unitValue;
        /**
         * This is an int, so an unset value reads 0.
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
