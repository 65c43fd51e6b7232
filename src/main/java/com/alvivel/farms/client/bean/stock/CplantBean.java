/*
 * Models one page of plantings as the server returns them, and also the planting record the client
 * fills in to create or edit one. The page wraps a status, the row count and page number, and a
 * list of records. In a record, plantId, plantBatch, isFinishRecovery and createTime have only
 * getters, so they get values only when the record is read from an answer. farmId and unitId have
 * only setters, and the remaining fields have both.
 */
package com.alvivel.farms.client.bean.stock;

import java.io.Serializable;
import java.util.List;

/**
 * GET cplant?filter_...: one page of plantings.
 */
public class CplantBean {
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
         * One planting (cplant); also the body of POST and PUT cplant.
         */
        public static class DataBean implements Serializable {
            /**
             * No setter, so a record built on the client keeps 0; only a record read from an
             * answer carries a real id.
             */
            private int plantId;
            private int farmId;
            private String plantName;
            /**
             * Made by the server.
             */
            private String plantBatch;
            /**
             * cropId with cropName and cropType, and landId with landName, are set separately, and
             * nothing here keeps each name in step with its id, so change them together.
             */
            private int cropId;
            private String cropName;
            private String cropType;
            private int landId;
            private String landName;
            private double plantArea;
            /**
             * An int, unlike the double plantArea, so a fractional yield has to be rounded before
             * setExpectedYield.
             */
            private int expectedYield;
            /**
             * unitId is write-only here; unitValue is the only unit field a reader of this class
             * can see.
             */
            private int unitId;
            private String unitValue;
            private String plantRemark;
            /**
             * 1 when the harvest is finished.
             */
            private int isFinishRecovery;
            private String createTime;

            public int getPlantId() {
                return plantId;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            public String getPlantName() {
                return plantName;
            }

            public void setPlantName(String plantName) {
                this.plantName = plantName;
            }

            public String getPlantBatch() {
                return plantBatch;
            }

            public int getCropId() {
                return cropId;
            }

            public void setCropId(int cropId) {
                this.cropId = cropId;
            }

            public String getCropName() {
                return cropName;
            }

            public void setCropName(String cropName) {
                this.cropName = cropName;
            }

            public String getCropType() {
                return cropType;
            }

            public void setCropType(String cropType) {
                this.cropType = cropType;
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

            public double getPlantArea() {
                return plantArea;
            }

            public void setPlantArea(double plantArea) {
                this.plantArea = plantArea;
            }

            public int getExpectedYield() {
                return expectedYield;
            }

            public void setExpectedYield(int expectedYield) {
                this.expectedYield = expectedYield;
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

            public String getPlantRemark() {
                return plantRemark;
            }

            public void setPlantRemark(String plantRemark) {
                this.plantRemark = plantRemark;
            }

            /**
             * A record built on the client, or read from an answer without this key, holds 0.
             */
            public int getIsFinishRecovery() {
                return isFinishRecovery;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
