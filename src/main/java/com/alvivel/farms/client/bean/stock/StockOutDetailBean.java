package com.alvivel.farms.client.bean.stock;

import java.util.List;

/**
 * Response wrapper for one stock-out entry, with the same status/msg/datas layout as
 * StockInDetailBean. status is a String, so compare it with equals.
 */
public class StockOutDetailBean {

    /**
     * This is null when the payload is absent, so check it before reading the header or the lines.
     */
    private DatasBean datas;
    private String msg;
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
     * Same header-plus-lines shape as StockOutAddBean, plus outRecordId on the header and
     * inoutRecordId and storageBatch on each line.
     */
    public static class DatasBean {

        private StorageOutRecordBean storageOutRecord;
        /**
         * Same lowercase-field, uppercase-accessor split as the other beans. A null list and an
         * empty list are different states.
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
         * Besides outRecordId, this matches StockOutAddBean.StorageOutRecordBean field for field.
         * It is still a distinct type, so conversions copy each field.
         */
        public static class StorageOutRecordBean {

            private int outRecordId;
            private String storageBatch;
            private String plantBatch;
            private String plantName;
            private String createTime;
            /**
             * This is a double, so any total such as price times count carries binary rounding.
             * For example, 0.1 * 3 gives 0.30000000000000004.
             */
            private double productPrice;
            /**
             * An int id defaults to 0 when absent, so 0 cannot be told apart from a real id of 0.
             */
            private int unitId;
            private String unitValue;
            private double outCount;
            private String sellWhere;

            public int getOutRecordId() {
                return outRecordId;
            }

            public void setOutRecordId(int outRecordId) {
                this.outRecordId = outRecordId;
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
         * This has the same fields as StockInDetailBean.DatasBean.LStorageInoutRecordBean but is a
         * separate type. It is not interchangeable with that class.
         */
        public static class LStorageInoutRecordBean {

            private int inoutRecordId;
            private String storageBatch;
            private int productLevelId;
            private String productLevelValue;
            private double inOutCount;
            private int unitId;
            private String unitValue;
            /**
             * This is an int. An absent value reads 0, and nothing here limits which values are
             * allowed.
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
