/*
 * Holds one parsed page of farm-work records for a farm, optionally narrowed to one planting
 * batch. Each DataBean pairs ids with their display names for crop, land, input, farming content,
 * growth cycle, unit and user. It also records amounts and hours, photos as JSON text, and harvest
 * figures both in total and per product level. The beans are read-only, and they are Serializable
 * so a record can be put into an Intent or a Bundle.
 */
package com.alvivel.farms.client.bean.farmwork;

import java.io.Serializable;
import java.util.List;

/**
 * GET cfarming?filter_EQL_farm_id[&filter_EQS_plant_batch]: one page of farm-work records.
 */
public class FarmworkBean {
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
         * One farm-work record (cfarming); NongShiAddBean is what the app sends.
         */
        public static class DataBean implements Serializable {
            /**
             * Identifies the record; each other id here comes with its display text in the
             * neighbouring name or value field.
             */
            private int farmingId;
            private int cropId;
            private String cropName;
            private String plantName;
            private String plantBatch;
            private int landId;
            private String landName;
            /**
             * 1 农药, 2 肥料, 3 种子, 5 其他, 6 无投入品.
             */
            private int inputIdParent;
            /**
             * The inRecordId of the input stock-in record used.
             */
            private int inputId;
            private String inputValue;
            private int farmingContentId;
            private String farmingContentValue;
            private int growthCycleId;
            private String growthCycleName;
            private int unitId;
            private String unitValue;
            private int userId;
            private String userName;
            /**
             * usageAmount and laborHour are primitives, so missing values read as 0.0 and cannot
             * be told apart from a real zero.
             */
            private double usageAmount;
            private double laborHour;
            private String farmingRemark;
            /**
             * JSON NongShiPicBean.
             */
            private String growthPic;
            /**
             * A boxed Double, so null means the response carried no yield, unlike the primitive
             * amounts above.
             */
            private Double recoveryYield;
            private int isEnterStorage;
            private int isLastRecovery;
            /**
             * Kept as the server's text, not parsed into a date.
             */
            private String createTime;
            /**
             * The per-level yields. LRecoveryYieldBean must also implement Serializable, or
             * serializing the record would throw NotSerializableException.
             */
            private List<LRecoveryYieldBean> lRecoveryYield;

            public int getFarmingId() {
                return farmingId;
            }

            public int getCropId() {
                return cropId;
            }

            public String getCropName() {
                return cropName;
            }

            public String getPlantName() {
                return plantName;
            }

            public String getPlantBatch() {
                return plantBatch;
            }

            public int getLandId() {
                return landId;
            }

            public String getLandName() {
                return landName;
            }

            public int getInputIdParent() {
                return inputIdParent;
            }

            public int getInputId() {
                return inputId;
            }

            public String getInputValue() {
                return inputValue;
            }

            public int getFarmingContentId() {
                return farmingContentId;
            }

            public String getFarmingContentValue() {
                return farmingContentValue;
            }

            public int getGrowthCycleId() {
                return growthCycleId;
            }

            public String getGrowthCycleName() {
                return growthCycleName;
            }

            public int getUnitId() {
                return unitId;
            }

            public String getUnitValue() {
                return unitValue;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public double getUsageAmount() {
                return usageAmount;
            }

            public double getLaborHour() {
                return laborHour;
            }

            public String getFarmingRemark() {
                return farmingRemark;
            }

            public String getGrowthPic() {
                return growthPic;
            }

            /**
             * May return null, and unboxing that into a double throws NullPointerException.
             */
            public Double getRecoveryYield() {
                return recoveryYield;
            }

            public int getIsEnterStorage() {
                return isEnterStorage;
            }

            public int getIsLastRecovery() {
                return isLastRecovery;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * The field has no initializer, so this returns null when the response has no
             * per-level list.
             */
            public List<LRecoveryYieldBean> getLRecoveryYield() {
                return lRecoveryYield;
            }

            /**
             * One harvested quantity of a product level.
             */
            public static class LRecoveryYieldBean implements Serializable {
                private String productLevelValue;
                /**
                 * Also boxed, so the same null check applies before unboxing.
                 */
                private Double recoveryYield;

                public String getProductLevelValue() {
                    return productLevelValue;
                }

                public Double getRecoveryYield() {
                    return recoveryYield;
                }
            }
        }
    }
}
