/*
 * Carries one farm-work record: the farming content, the input and its parent input, the unit, the
 * usage amount and labour hours, growth-cycle data, the crop and batch, the user, farm and land,
 * timestamps, a remark, and a list of harvest-recovery rows. Most values are an int id paired with
 * a String label. The class only stores these pairs, and nothing keeps an id and its label
 * consistent. Primitive fields read 0 when they are never set, while the Double and object fields
 * stay null. For the primitive fields, a caller cannot tell an unset value from a real 0.
 */
package com.alvivel.farms.client.bean.farmwork;

import java.io.Serializable;
import java.util.List;

public class NongShiAddBean {

    /**
     * An int id reads 0 until it is set. With no null state, a missing id looks the same as an id
     * of 0.
     */
    private int farmingId;
    private int farmingContentId;
    private String farmingContentValue;
    private int inputId;
    private String inputValue;
    /**
     * These two fields are the parent-level id and label for the chosen input. They sit beside
     * inputId and inputValue, and the class does not link the two levels.
     */
    private int inputIdParent;
    private String inputValueParent;
    private int unitId;
    private String unitValue;
    /**
     * Because this is a primitive double, an unset amount reads 0.0 rather than null.
     */
    private double usageAmount;
    private String growthPic;
    private int growthCycleId;
    private String growthCycleName;
    /**
     * Also a primitive double, so it defaults to 0.0 when no hours are recorded.
     */
    private double laborHour;
    private int isEnterStorage;//1,是0否
    private int isLastRecovery;//1,是0否
    /**
     * This is a boxed Double, unlike usageAmount, so it can be null. Calling getRecoveryYield()
     * and unboxing the result without a null check would throw.
     */
    private Double recoveryYield;//收回量

    public double getUsageAmount() {
        return usageAmount;
    }

    public void setUsageAmount(double usageAmount) {
        this.usageAmount = usageAmount;
    }

    /**
     * These crop fields are declared after some methods, but they belong to the same record and
     * get no special treatment.
     */
    private int cropId;
    private String cropName;
    private String plantBatch;

    public int getFarmingId() {
        return farmingId;
    }

    public void setFarmingId(int farmingId) {
        this.farmingId = farmingId;
    }

    /**
     * 作物id
     */
    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    /**
     * 作物名称
     */
    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    /**
     * 作物批次
     */
    public String getPlantBatch() {
        return plantBatch;
    }

    public void setPlantBatch(String plantBatch) {
        this.plantBatch = plantBatch;
    }

    public int getFarmingContentId() {
        return farmingContentId;
    }

    public void setFarmingContentId(int farmingContentId) {
        this.farmingContentId = farmingContentId;
    }

    public String getFarmingContentValue() {
        return farmingContentValue;
    }

    public void setFarmingContentValue(String farmingContentValue) {
        this.farmingContentValue = farmingContentValue;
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

    public int getInputId() {
        return inputId;
    }

    public void setInputId(int inputId) {
        this.inputId = inputId;
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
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

    public String getGrowthPic() {
        return growthPic;
    }

    public void setGrowthPic(String growthPic) {
        this.growthPic = growthPic;
    }

    public int getGrowthCycleId() {
        return growthCycleId;
    }

    public void setGrowthCycleId(int growthCycleId) {
        this.growthCycleId = growthCycleId;
    }

    public String getGrowthCycleName() {
        return growthCycleName;
    }

    public void setGrowthCycleName(String growthCycleName) {
        this.growthCycleName = growthCycleName;
    }

    /**
     * User id and name are stored as a separate pair, and the class does not check one against the
     * other.
     */
    private int userId;

    private String userName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getLaborHour() {
        return laborHour;
    }

    public void setLaborHour(double laborHour) {
        this.laborHour = laborHour;
    }

    public int getIsEnterStorage() {
        return isEnterStorage;
    }

    public void setIsEnterStorage(int isEnterStorage) {
        this.isEnterStorage = isEnterStorage;
    }

    public int getIsLastRecovery() {
        return isLastRecovery;
    }

    public void setIsLastRecovery(int isLastRecovery) {
        this.isLastRecovery = isLastRecovery;
    }

    public Double getRecoveryYield() {
        return recoveryYield;
    }

    public void setRecoveryYield(Double recoveryYield) {
        this.recoveryYield = recoveryYield;
    }

    /**
     * createTime here is a String. The nested row's createTime is a long, so the two cannot be
     * copied across without a conversion.
     */
    private String createTime;
    private String lastUpdateTime;
    private String farmingRemark;
    private int farmId;
    private int landId;
    private String landName;
    private String plantName;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show through the getter.
     */
    private List<LRecoveryYieldBean> lRecoveryYield;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getFarmingRemark() {
        return farmingRemark;
    }

    public void setFarmingRemark(String farmingRemark) {
        this.farmingRemark = farmingRemark;
    }

    public int getFarmId() {
        return farmId;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    /**
     * The accessor pair is named getLRecoveryYield and setLRecoveryYield, with a capital L, while
     * the field itself starts with a lowercase l.
     */
    public List<LRecoveryYieldBean> getLRecoveryYield() {
        return lRecoveryYield;
    }

    public void setLRecoveryYield(List<LRecoveryYieldBean> lRecoveryYield) {
        this.lRecoveryYield = lRecoveryYield;
    }

    /**
     * This class is Serializable on its own, so rows can be serialized separately from the outer
     * record, which declares no such interface.
     */
    public static class LRecoveryYieldBean implements Serializable {

        private int recoveryId;
        /**
         * Each row carries its own farmingId, plantBatch and landId, apart from the outer record.
         * Nothing in either class keeps these values equal to the outer ones.
         */
        private int farmingId;
        private String plantBatch;
        private int landId;
        private int productLevelId;
        private String productLevelValue;
        /**
         * This is a per-row boxed yield that can be null, held separately from the outer record's
         * single recoveryYield.
         */
        private Double recoveryYield;
        private int unitId;
        private String unitValue;
        /**
         * This is a per-row int flag, which reads 0 when it is not set.
         */
        private int isEnterStorage;
        /**
         * Stored as a long here, while the outer record keeps createTime as a String.
         */
        private long createTime;
        /**
         * This field is declared last, but its accessors come first among the nested class's
         * methods after the recovery id.
         */
        private int plantId;

        public int getRecoveryId() {
            return recoveryId;
        }

        public void setRecoveryId(int recoveryId) {
            this.recoveryId = recoveryId;
        }

        /**
         * 作物名称id
         */
        public int getPlantId() {
            return plantId;
        }

        public void setPlantId(int plantId) {
            this.plantId = plantId;
        }

        /**
         * 作物批次
         */
        public String getPlantBatch() {
            return plantBatch;
        }

        public void setPlantBatch(String plantBatch) {
            this.plantBatch = plantBatch;
        }

        public int getLandId() {
            return landId;
        }

        public void setLandId(int landId) {
            this.landId = landId;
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

        public Double getRecoveryYield() {
            return recoveryYield;
        }

        public void setRecoveryYield(Double recoveryYield) {
            this.recoveryYield = recoveryYield;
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

        public int getFarmingId() {
            return farmingId;
        }

        public void setFarmingId(int farmingId) {
            this.farmingId = farmingId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsEnterStorage() {
            return isEnterStorage;
        }

        public void setIsEnterStorage(int isEnterStorage) {
            this.isEnterStorage = isEnterStorage;
        }

    }
}
