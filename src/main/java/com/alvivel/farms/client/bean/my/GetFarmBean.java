/*
 * Wraps the answer for a single farm: a status string and datas, the farm record itself. Unlike
 * the wrapper, the record has a setter for every field except isAuth and implements Serializable.
 * That lets the same class be filled from a GET and also be filled in by hand as a request body. A
 * key missing from the answer leaves a text field null and a number 0.
 */
package com.alvivel.farms.client.bean.my;

import java.io.Serializable;

/**
 * GET cfarm/{farmId}: one farm.
 */
public class GetFarmBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * The farm record; also the body of POST and PUT cfarm.
     */
    public static class DatasBean implements Serializable {
        private int farmId;
        private String userId;
        private String farmName;
        private String farmAddress;
        /**
         * The business types as the screens write them, e.g. "[蔬菜, 水果]".
         */
        private String scopeJson;
        /**
         * Nothing here checks that plantArea stays at or below totalArea.
         */
        private double totalArea;
        private double plantArea;
        private String farmIntroduction;
        /**
         * JSON array of QiYiZiZhiPicBean.
         */
        private String farmSummary;
        private String farmLogoPath;
        /**
         * 0 not verified, 1 verified, 2 failed, 3 under review.
         */
        private int isAuth;
        /**
         * Both coordinates default to 0 when never set or absent from the answer, so 0 and 0
         * cannot be told apart from an unset position.
         */
        private double locationLng;
        private double locationLat;

        public int getFarmId() {
            return farmId;
        }

        public void setFarmId(int farmId) {
            this.farmId = farmId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getFarmName() {
            return farmName;
        }

        public void setFarmName(String farmName) {
            this.farmName = farmName;
        }

        public String getFarmAddress() {
            return farmAddress;
        }

        public void setFarmAddress(String farmAddress) {
            this.farmAddress = farmAddress;
        }

        /**
         * Returned exactly as stored. In the form shown on the field, the brackets and ", "
         * separators match List.toString and the items are not quoted, so split it as that text
         * rather than reading it as strict JSON.
         */
        public String getScopeJson() {
            return scopeJson;
        }

        public void setScopeJson(String scopeJson) {
            this.scopeJson = scopeJson;
        }

        public double getTotalArea() {
            return totalArea;
        }

        public void setTotalArea(double totalArea) {
            this.totalArea = totalArea;
        }

        public double getPlantArea() {
            return plantArea;
        }

        public void setPlantArea(double plantArea) {
            this.plantArea = plantArea;
        }

        public String getFarmIntroduction() {
            return farmIntroduction;
        }

        public void setFarmIntroduction(String farmIntroduction) {
            this.farmIntroduction = farmIntroduction;
        }

        public String getFarmSummary() {
            return farmSummary;
        }

        public void setFarmSummary(String farmSummary) {
            this.farmSummary = farmSummary;
        }

        public String getFarmLogoPath() {
            return farmLogoPath;
        }

        public void setFarmLogoPath(String farmLogoPath) {
            this.farmLogoPath = farmLogoPath;
        }

        /**
         * There is no setter, so a record built on the client keeps 0, the "not verified" code,
         * unless it was read from an answer.
         */
        public int getIsAuth() {
            return isAuth;
        }

        public double getLocationLng() {
            return locationLng;
        }

        public void setLocationLng(double locationLng) {
            this.locationLng = locationLng;
        }

        public double getLocationLat() {
            return locationLat;
        }

        public void setLocationLat(double locationLat) {
            this.locationLat = locationLat;
        }
    }
}
