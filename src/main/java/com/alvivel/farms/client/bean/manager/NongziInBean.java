/*
 * Carries one page of records as plain mutable fields. The outer class holds status, msg and a
 * DatasBean, which in turn holds the paging counters, a list of DataBean rows, a list of
 * CompositorsBean entries and an untyped filtrations list. Every method only assigns or returns
 * one field, so callers build an instance through the setters in any order and read it back
 * through the getters, with no validation or copying in between. Only DataBean implements
 * Serializable here, and each row carries a farmId ahead of the other record fields.
 */
package com.alvivel.farms.client.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper with a status, a message and one page of records.
 */
public class NongziInBean {

    /**
     * Both are Strings held as given, and nothing in this class checks or interprets their values.
     */
    private String status;
    private String msg;
    /**
     * Stays null until setDatas runs, so a chained call such as getDatas().getTotalRowCount() on a
     * new instance throws a NullPointerException.
     */
    private DatasBean datas;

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
     * Unlike the rows it holds, this page object does not implement Serializable. Java
     * serialization of a DatasBean itself therefore throws NotSerializableException, while a
     * single DataBean taken from its list can still be serialized.
     */
    public static class DatasBean {

        /**
         * The counters are independent ints with no arithmetic between them. With totalRowCount 25
         * and rowsOfPage 10, getTotalPageCount still returns whatever setTotalPageCount stored, or
         * 0 if it was never called.
         */
        private int totalRowCount;
        private int currentPageNum;
        private int rowsOfPage;
        /**
         * offset defaults to 0 like the other counters, so an unset offset reads the same as an
         * explicit 0.
         */
        private int offset;
        private String mfiltrations;
        private int totalPageCount;
        /**
         * All three lists begin as null rather than empty. The setters keep the caller's list
         * object itself, so later changes to that list show through the getters.
         */
        private List<DataBean> data;
        private List<CompositorsBean> compositors;
        /**
         * Because of the wildcard type, elements come out only as Object, and nothing but null can
         * be added through this reference.
         */
        private List<?> filtrations;

        public int getTotalRowCount() {
            return totalRowCount;
        }

        public void setTotalRowCount(int totalRowCount) {
            this.totalRowCount = totalRowCount;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public int getRowsOfPage() {
            return rowsOfPage;
        }

        public void setRowsOfPage(int rowsOfPage) {
            this.rowsOfPage = rowsOfPage;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getMfiltrations() {
            return mfiltrations;
        }

        public void setMfiltrations(String mfiltrations) {
            this.mfiltrations = mfiltrations;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        /**
         * Returns null until setData is called, so a loop over the rows must check for that first.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<CompositorsBean> getCompositors() {
            return compositors;
        }

        public void setCompositors(List<CompositorsBean> compositors) {
            this.compositors = compositors;
        }

        public List<?> getFiltrations() {
            return filtrations;
        }

        public void setFiltrations(List<?> filtrations) {
            this.filtrations = filtrations;
        }

        /**
         * Pairs a fieldName with a compositorType, both free Strings, and does not implement
         * Serializable.
         */
        public static class CompositorsBean {

            private String fieldName;
            private String compositorType;

            public String getFieldName() {
                return fieldName;
            }

            public void setFieldName(String fieldName) {
                this.fieldName = fieldName;
            }

            public String getCompositorType() {
                return compositorType;
            }

            public void setCompositorType(String compositorType) {
                this.compositorType = compositorType;
            }
        }

        /**
         * One record row. Serializable lets a row be written on its own by Java serialization, and
         * because its fields are all primitives or Strings, nothing further needs to be
         * serializable.
         */
        public static class DataBean implements Serializable{

            /**
             * farmId comes first in the row and, like every int here, reads 0 when never set.
             */
            private int farmId;
            private int inRecordId;
            private String inputBatch;
            private int inputIdParent;
            private String inputValueParent;
            /**
             * Each int id travels with a String of the matching name: storeId with storeValue,
             * inputTypeId with inputTypeValue, unitId with unitValue, methodId with methodValue
             * and shelflifeId with shelflifeValue. They are set separately, and nothing keeps a
             * pair consistent.
             */
            private int storeId;
            private String storeValue;
            private int inputTypeId;
            private String inputTypeValue;
            private String inputName;
            /**
             * Price and quantities are doubles, so sums follow binary floating point: 0.1 plus 0.2
             * yields 0.30000000000000004 rather than 0.3.
             */
            private double inputPrice;
            private double inCount;
            private int unitId;
            private String unitValue;
            private double leftCount;
            private int methodId;
            private String methodValue;
            private String preventObj;
            /**
             * productionDate is a long and createTime is a String. Neither is parsed or converted,
             * so each keeps the form it was set with.
             */
            private long productionDate;
            private int shelflifeId;
            private String shelflifeValue;
            private String inputBrand;
            private String supplierName;
            private String inputPic;
            private String createTime;

            public int getFarmId() {
                return farmId;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            public int getInRecordId() {
                return inRecordId;
            }

            public void setInRecordId(int inRecordId) {
                this.inRecordId = inRecordId;
            }

            public String getInputBatch() {
                return inputBatch;
            }

            public void setInputBatch(String inputBatch) {
                this.inputBatch = inputBatch;
            }

            public int getInputIdParent() {
                return inputIdParent;
            }

            public void setInputIdParent(int inputIdParent) {
                this.inputIdParent = inputIdParent;
            }

            public String getInputValueParent() {
                return inputValueParent;
            }

            public void setInputValueParent(String inputValueParent) {
                this.inputValueParent = inputValueParent;
            }

            /**
             * The createTime accessors appear here although the field is declared last; accessor
             * order has no effect on behaviour.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getInputTypeId() {
                return inputTypeId;
            }

            public void setInputTypeId(int inputTypeId) {
                this.inputTypeId = inputTypeId;
            }

            public String getInputTypeValue() {
                return inputTypeValue;
            }

            public void setInputTypeValue(String inputTypeValue) {
                this.inputTypeValue = inputTypeValue;
            }

            public String getInputName() {
                return inputName;
            }

            public void setInputName(String inputName) {
                this.inputName = inputName;
            }

            public double getInputPrice() {
                return inputPrice;
            }

            public void setInputPrice(double inputPrice) {
                this.inputPrice = inputPrice;
            }

            public double getInCount() {
                return inCount;
            }

            public void setInCount(double inCount) {
                this.inCount = inCount;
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

            public double getLeftCount() {
                return leftCount;
            }

            public void setLeftCount(double leftCount) {
                this.leftCount = leftCount;
            }

            public int getMethodId() {
                return methodId;
            }

            public void setMethodId(int methodId) {
                this.methodId = methodId;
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

            /**
             * Any long is accepted, including zero and negative values, since no range is checked.
             */
            public void setProductionDate(long productionDate) {
                this.productionDate = productionDate;
            }

            public int getShelflifeId() {
                return shelflifeId;
            }

            public void setShelflifeId(int shelflifeId) {
                this.shelflifeId = shelflifeId;
            }

            public String getShelflifeValue() {
                return shelflifeValue;
            }

            public void setShelflifeValue(String shelflifeValue) {
                this.shelflifeValue = shelflifeValue;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getStoreValue() {
                return storeValue;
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

            public String getInputPic() {
                return inputPic;
            }

            public void setInputPic(String inputPic) {
                this.inputPic = inputPic;
            }

        }
    }
}
