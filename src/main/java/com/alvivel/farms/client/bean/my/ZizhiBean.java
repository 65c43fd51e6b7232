/*
 * Carries the list of a farm's certification files: a status, then datas whose data list holds one
 * record per file. A reader picks the class for parsing each record's resDescription text from its
 * resType.
 */
package com.alvivel.farms.client.bean.my;

import java.util.List;

/**
 * GET farmreslib?filter_EQS_farm_id: the farm's certification files.
 */
public class ZizhiBean {
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One farmreslib record; also the body of POST farmreslib.
         */
        public static class DataBean {
            private int farmId;
            /**
             * 0: resDescription is a LessenBean, 2: a CardBean.
             */
            private int resType;
            /**
             * JSON text.
             */
            private String resDescription;

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            /**
             * resType has no setter, so a record built on the client for upload keeps 0, the
             * LessenBean form.
             */
            public int getResType() {
                return resType;
            }

            public String getResDescription() {
                return resDescription;
            }

            public void setResDescription(String resDescription) {
                this.resDescription = resDescription;
            }
        }
    }
}
