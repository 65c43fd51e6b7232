/*
 * Holds the parsed answer of the product detail call: a status and one DatasBean. The DatasBean
 * carries the product's name, price, unit, batch and level, its picture and video lists as JSON
 * text, and the optional trace-code counts and planting. There are no setters, so the values come
 * only from parsing.
 */
package com.alvivel.farms.client.bean;

/**
 * GET cproduct/extend/{productId}: a product with its planting and trace code.
 */
public class YingxiaoDetailBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String plantName;
        /**
         * A primitive field, so a price missing from the response reads as 0.0 rather than null.
         */
        private double productPrice;
        private String unitValue;
        private String plantBatch;
        private String productLevelValue;
        /**
         * JSON ProductPicBean.
         */
        private String productPic;
        /**
         * JSON VedioBean.
         */
        private String growthVideo;
        /**
         * null when the product has no trace code.
         */
        private ProductQrCodeBean productQrCode;
        /**
         * null when the product has no planting.
         */
        private CPlantBean cPlant;

        public String getPlantName() {
            return plantName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public String getPlantBatch() {
            return plantBatch;
        }

        public String getProductLevelValue() {
            return productLevelValue;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getGrowthVideo() {
            return growthVideo;
        }

        /**
         * Check for null before calling getScanTimes or getBrowseTimes on the result.
         */
        public ProductQrCodeBean getProductQrCode() {
            return productQrCode;
        }

        /**
         * Needs the same null check before its crop fields are read.
         */
        public CPlantBean getCPlant() {
            return cPlant;
        }

        public static class ProductQrCodeBean {
            /**
             * Both counts are ints and read as 0 when the response omits them.
             */
            private int scanTimes;
            private int browseTimes;

            public int getScanTimes() {
                return scanTimes;
            }

            public int getBrowseTimes() {
                return browseTimes;
            }
        }

        public static class CPlantBean {
            private String cropName;
            private String cropType;
            /**
             * The area is a double, so fractional values are kept; a missing value reads as 0.0.
             */
            private double plantArea;
            private String plantName;

            public String getCropName() {
                return cropName;
            }

            public String getCropType() {
                return cropType;
            }

            public double getPlantArea() {
                return plantArea;
            }

            public String getPlantName() {
                return plantName;
            }
        }
    }
}
