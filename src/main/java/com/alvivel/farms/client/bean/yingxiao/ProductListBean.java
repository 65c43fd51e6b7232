/*
 * Models one page of a farm's products, and the product record the client fills in to create or
 * edit one. The wrapper holds a status, the paging counts and the rows. Row fields split by
 * accessor: productId and createTime can only be read, while farmId, plantId, plantBatch, unitId,
 * productLevelId, growthVideo and updateTime can only be set. The rest have both accessors.
 */
package com.alvivel.farms.client.bean.yingxiao;

import java.io.Serializable;
import java.util.List;

/**
 * GET cproduct?filter_EQL_farm_id: one page of products.
 */
public class ProductListBean {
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
         * One product (cproduct); also the body of POST and PUT cproduct.
         */
        public static class DataBean implements Serializable {
            private int productId;
            private int farmId;
            /**
             * plantId and plantBatch are set independently, and nothing here checks that they name
             * the same planting; a CplantBean row offers both through getPlantId and
             * getPlantBatch.
             */
            private int plantId;
            private String plantBatch;
            private String plantName;
            /**
             * A double, so print it with a fixed scale; for example String.format(Locale.US,
             * "%.2f", 19.999) gives "20.00".
             */
            private double productPrice;
            /**
             * unitId and productLevelId are write-only; their readable text counterparts,
             * unitValue and productLevelValue, are set separately and have to be kept in step by
             * hand.
             */
            private int unitId;
            private String unitValue;
            private int productLevelId;
            private String productLevelValue;
            private String productSummary;
            private String buyLink;
            /**
             * JSON ProductPicBean.
             */
            private String productPic;
            /**
             * JSON VedioBean.
             */
            private String growthVideo;
            /**
             * updateTime is a write-only long, while createTime is read-only text, so the two
             * cannot be compared without parsing.
             */
            private long updateTime;
            private String createTime;

            public int getProductId() {
                return productId;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            public void setPlantId(int plantId) {
                this.plantId = plantId;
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

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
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

            public void setProductLevelId(int productLevelId) {
                this.productLevelId = productLevelId;
            }

            public String getProductLevelValue() {
                return productLevelValue;
            }

            public void setProductLevelValue(String productLevelValue) {
                this.productLevelValue = productLevelValue;
            }

            public String getProductSummary() {
                return productSummary;
            }

            public void setProductSummary(String productSummary) {
                this.productSummary = productSummary;
            }

            public String getBuyLink() {
                return buyLink;
            }

            public void setBuyLink(String buyLink) {
                this.buyLink = buyLink;
            }

            /**
             * Returns JSON text, not a parsed object; it is null when the answer had no such key.
             */
            public String getProductPic() {
                return productPic;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public void setGrowthVideo(String growthVideo) {
                this.growthVideo = growthVideo;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
