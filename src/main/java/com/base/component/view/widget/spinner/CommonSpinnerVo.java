/*
 * Holds one dictionary answer: a status string and the list of entries that SpinnerAdapter shows.
 * Each row shows an entry's value and is marked when its code equals the adapter's selectCode.
 */
package com.base.component.view.widget.spinner;

import java.io.Serializable;
import java.util.List;

/**
 * GET {dictionary}/spinner/{parentCode}: the entries of a dictionary under one parent.
 */
public class CommonSpinnerVo {
    private String status;
    /**
     * Has only a getter, so it keeps the list it was filled with; a null list gives the adapter a
     * count of 0.
     */
    private List<DatasBean> datas;

    public String getStatus() {
        return status;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One dictionary entry.
     */
    public static class DatasBean implements Serializable {
        private int id;
        private String code;
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
