package com.alvivel.farms.client.bean.user;

/**
 * Answer of the SMS check call (Constant.TEL_PATH_CHECK): MSG is "success" when the code is right.
 */
public class CodeVerifyBean {
    private String MSG;

    public String getMSG() {
        return MSG;
    }
}
