package com.alvivel.farms.client.bean;

/**
 * Answer of the calls that create, change or delete a record: status "success" when it worked;
 * after a POST that creates a record, datas is the new record's id.
 */
public class BaseBean {
    private String status;
    private String msg;
    private int datas;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getDatas() {
        return datas;
    }
}
