package com.alvivel.farms.client.bean.manager;

/**
 * Response wrapper around a single record rather than a page. Neither it nor its DatasBean is
 * Serializable.
 */
public class NongziInItemBean {

    /**
     * A String, so test it with equals rather than ==.
     */
    private String status;
    private String msg;
    /**
     * Null until set; read no record fields before checking it.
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
     * One record with the same fields as NongziInBean's DataBean, except that createTime is a long
     * here. It is a separate type, so data moves between them only by copying each field, with
     * createTime converted.
     */
    public static class DatasBean {

        /**
         * Unset ints, including every id here, read as 0 and can't be told apart from a real 0.
         */
        private int farmId;
        private int inRecordId;
        private String inputBatch;
        private int inputIdParent;
        private String inputValueParent;
        private int storeId;
        private String storeValue;
        private int inputTypeId;
        private String inputTypeValue;
        private String inputName;
        /**
         * Binary doubles, so amounts such as 0.1 + 0.2 come out as 0.30000000000000004. Round
         * before display or comparison.
         */
        private double inputPrice;
        private double inCount;
        private int unitId;
        private String unitValue;
        private double leftCount;
        private int methodId;
        private String methodValue;
        private String preventObj;
        private long productionDate;
        private int shelflifeId;
        private String shelflifeValue;
        private String inputBrand;
        private String supplierName;
        /**
         * A long here, unlike the String createTime in the row types. Unset reads as 0.
         */
        private long createTime;
        private String inputPic;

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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getInputPic() {
            return inputPic;
        }

        public void setInputPic(String inputPic) {
            this.inputPic = inputPic;
        }

    }
}
