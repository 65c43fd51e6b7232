/*
 * Models the reply for one stock-in entry: a status and msg string beside a DatasBean that nests
 * the stored header and its level lines. Compared with StockInAddBean, the header gains inRecordId
 * and storageBatch, and each line gains inoutRecordId, storageBatch and isInOut, so the reply
 * mirrors the request shape with identifiers attached. Nothing here parses status or checks that
 * datas is present. A caller reads getStatus and getMsg, then walks getDatas() down to
 * getStorageInRecord() and getLStorageInoutRecord(), guarding each step because reference fields
 * default to null.
 */
package com.alvivel.farms.client.bean.stock;

import java.util.List;

/**
 * Response wrapper for one stock-in entry: status and msg sit beside the datas payload.
 */
public class StockInDetailBean {

    /**
     * Left null when never set, so even after checking status a caller should guard before
     * dereferencing it.
     */
    private DatasBean datas;
    private String msg;
    /**
     * Kept as raw text; this class does no parsing of it and no mapping to success or failure.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so it is built without a StockInDetailBean instance. Its inner types are
     * referenced as StockInDetailBean.DatasBean.StorageInRecordBean and so on, which keeps them
     * apart from the same-named classes in StockInAddBean.
     */
    public static class DatasBean {

        private StorageInRecordBean storageInRecord;
        /**
         * Stored by reference; the getter returns the held list itself, so changes made through it
         * alter this reply object.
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

        public static class StorageInRecordBean {

            /**
             * An int that reads 0 until set, so a zero id cannot be told apart from one that was
             * never filled in.
             */
            private int inRecordId;
            /**
             * storageBatch appears here and again on each line below, but nothing in this class
             * ties the two values together.
             */
            private String storageBatch;
            private String plantBatch;
            private String plantName;
            private String createTime;
            private double inCount;

            public int getInRecordId() {
                return inRecordId;
            }

            public void setInRecordId(int inRecordId) {
                this.inRecordId = inRecordId;
            }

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

            public double getInCount() {
                return inCount;
            }

            public void setInCount(double inCount) {
                this.inCount = inCount;
            }
        }

        /**
         * Detail line.
         */
        public static class LStorageInoutRecordBean {

            /**
             * Same level, count and unit fields as StockInAddBean.LStorageInoutRecordBean, plus
             * inoutRecordId, storageBatch and isInOut.
             */
            private int inoutRecordId;
            private String storageBatch;
            private int productLevelId;
            private String productLevelValue;
            private double inOutCount;
            private int unitId;
            private String unitValue;
            /**
             * A bare int with no constants or checks here, so whatever number is set is returned
             * unchanged, and it is 0 if never set.
             */
            private int isInOut;

            public int getInoutRecordId() {
                return inoutRecordId;
            }

            public void setInoutRecordId(int inoutRecordId) {
                this.inoutRecordId = inoutRecordId;
            }

            public String getStorageBatch() {
                return storageBatch;
            }

            public void setStorageBatch(String storageBatch) {
                this.storageBatch = storageBatch;
            }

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
}
