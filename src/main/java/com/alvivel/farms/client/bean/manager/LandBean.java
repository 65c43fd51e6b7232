/*
 * Holds one parsed page of a farm's land plots. DataBean is both what the list returns and what
 * the app fills through its setters to create or change a plot. It is Serializable so a plot can
 * be put into an Intent or a Bundle.
 */
package com.alvivel.farms.client.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * GET cland?filter_EQL_farm_id: one page of land plots; also the answer of PUT cland.
 */
public class LandBean {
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
         * One land plot (cland); also the body of POST and PUT cland.
         */
        public static class DataBean implements Serializable {
            /**
             * In a body built only through setters, landId stays at the int default 0 unless
             * setLandId is called.
             */
            private int landId;
            private String landName;
            /**
             * A double, so fractional areas are kept; a missing value reads as 0.0.
             */
            private double landArea;
            /**
             * landTypeId and farmId have setters but no getters, so this class only ever writes
             * them into request bodies; the type is shown through landTypeName.
             */
            private int landTypeId;
            private String landTypeName;
            private String landRemark;
            private int farmId;
            /**
             * Has no setter, so only a parsed response fills it.
             */
            private String createTime;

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

            public double getLandArea() {
                return landArea;
            }

            public void setLandArea(double landArea) {
                this.landArea = landArea;
            }

            public void setLandTypeId(int landTypeId) {
                this.landTypeId = landTypeId;
            }

            public String getLandTypeName() {
                return landTypeName;
            }

            public void setLandTypeName(String landTypeName) {
                this.landTypeName = landTypeName;
            }

            public String getLandRemark() {
                return landRemark;
            }

            public void setLandRemark(String landRemark) {
                this.landRemark = landRemark;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
