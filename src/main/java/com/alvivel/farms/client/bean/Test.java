/*
 * Holds a farm id and a resource type as ints, a remark string, and a list of description entries.
 * An int field reads 0 until it is set, while the remark and the list stay null. The setter stores
 * the caller's list reference without making a copy.
 */
package com.alvivel.farms.client.bean;

import java.util.List;

public class Test {

    private int farmId;
    private int resType;
    private String resRemark;
    private List<ResDescriptionBean> resDescription;

    public int getFarmId() {
        return farmId;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getResRemark() {
        return resRemark;
    }

    public void setResRemark(String resRemark) {
        this.resRemark = resRemark;
    }

    public List<ResDescriptionBean> getResDescription() {
        return resDescription;
    }

    public void setResDescription(List<ResDescriptionBean> resDescription) {
        this.resDescription = resDescription;
    }

    /**
     * Each entry holds two private String fields whose identifiers are Chinese words, which Java
     * allows as identifiers.
     */
    public static class ResDescriptionBean {

        private String 营业执照;
        private String 身份证;

        /**
         * The accessor names add get or set directly in front of the Chinese field names, so
         * callers must use these exact identifiers.
         */
        public String get营业执照() {
            return 营业执照;
        }

        public void set营业执照(String 营业执照) {
            this.营业执照 = 营业执照;
        }

        public String get身份证() {
            return 身份证;
        }

        public void set身份证(String 身份证) {
            this.身份证 = 身份证;
        }
    }

}
