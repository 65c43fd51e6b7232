package com.alvivel.farms.client.bean.user;

/**
 * Answer of the SMS send call (Constant.TEL_PATH_SEND); the caller reads nothing from it.
 */
public class CodeCheckBean {
}
