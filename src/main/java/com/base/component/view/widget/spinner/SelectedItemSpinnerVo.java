/*
 * Holds the answer for one crop: a status string and a single DatasBean rather than a list, whose
 * cropValue and parentCode are read through getters only.
 */
package com.base.component.view.widget.spinner;

/**
 * GET diccrop/{cropId}: one crop with its category (parentCode).
 */
public class SelectedItemSpinnerVo {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String cropValue;
        /**
         * The crop category "1".."5".
         */
        private String parentCode;

        public String getCropValue() {
            return cropValue;
        }

        public String getParentCode() {
            return parentCode;
        }
    }
}
