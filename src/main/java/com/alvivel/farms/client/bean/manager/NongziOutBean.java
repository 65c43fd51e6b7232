/*
 * Holds one parsed page of stock-out records for an input batch. Each DataBean describes the input
 * taken out (name, parent type, price, unit, picture, method, target, production date, shelf life,
 * storage, brand and supplier) together with the amount taken and the amount left. The app fills
 * the same class through its setters as the body of a new stock-out record. DataBean is
 * Serializable so a record can be put into an Intent or a Bundle.
 */
package com.alvivel.farms.client.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * GET inputoutrecord?filter_EQS_input_batch: one page of input stock-out records.
 */
public class NongziOutBean {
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
         * One input stock-out record; also the body of POST inputoutrecord.
         */
        public static class DataBean implements Serializable {
            /**
             * Ties the record to its input batch, the value the list request filters on.
             */
            private String inputBatch;
            private String inputName;
            private String inputValueParent;
            /**
             * A primitive double, so a missing price reads as 0.0.
             */
            private double inputPrice;
            /**
             * outCount and currentLeftCount are separate doubles; neither is derived from the
             * other here, since both come from the caller's setters or from the server.
             */
            private double outCount;
            private double currentLeftCount;
            /**
             * unitId has a setter only and goes into the body, while unitValue carries the unit's
             * text for display.
             */
            private int unitId;
            private String unitValue;
            private String inputPic;
            private String inputTypeValue;
            private String methodValue;
            private String preventObj;
            /**
             * A long, unlike createTime, which stays text; when never set it is 0.
             */
            private long productionDate;
            private String shelflifeValue;
            /**
             * storeValue has a setter but no getter, so this class only writes it and never reads
             * it.
             */
            private String storeValue;
            private String inputBrand;
            private String supplierName;
            /**
             * Has no setter, so only a parsed response fills it.
             */
            private String createTime;

            public String getInputBatch() {
                return inputBatch;
            }

            public void setInputBatch(String inputBatch) {
                this.inputBatch = inputBatch;
            }

            public String getInputName() {
                return inputName;
            }

            public void setInputName(String inputName) {
                this.inputName = inputName;
            }

            public String getInputValueParent() {
                return inputValueParent;
            }

            public void setInputValueParent(String inputValueParent) {
                this.inputValueParent = inputValueParent;
            }

            public double getInputPrice() {
                return inputPrice;
            }

            public void setInputPrice(double inputPrice) {
                this.inputPrice = inputPrice;
            }

            public double getOutCount() {
                return outCount;
            }

            public void setOutCount(double outCount) {
                this.outCount = outCount;
            }

            public double getCurrentLeftCount() {
                return currentLeftCount;
            }

            public void setCurrentLeftCount(double currentLeftCount) {
                this.currentLeftCount = currentLeftCount;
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

            public String getInputPic() {
                return inputPic;
            }

            public void setInputPic(String inputPic) {
                this.inputPic = inputPic;
            }

            public String getInputTypeValue() {
                return inputTypeValue;
            }

            public void setInputTypeValue(String inputTypeValue) {
                this.inputTypeValue = inputTypeValue;
            }

            public String getMethodValue() {
                return methodValue;
            }

            public void setMethodValue(String methodValue) {
                this.methodValue = methodValue;
            }

            public String getPreventObj() {
                return preventObj;
            }

            public void setPreventObj(String preventObj) {
                this.preventObj = preventObj;
            }

            public long getProductionDate() {
                return productionDate;
            }

            public void setProductionDate(long productionDate) {
                this.productionDate = productionDate;
            }

            public String getShelflifeValue() {
                return shelflifeValue;
            }

            public void setShelflifeValue(String shelflifeValue) {
                this.shelflifeValue = shelflifeValue;
            }

            public void setStoreValue(String storeValue) {
                this.storeValue = storeValue;
            }

            public String getInputBrand() {
                return inputBrand;
            }

            public void setInputBrand(String inputBrand) {
                this.inputBrand = inputBrand;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
