/*
 * String constants grouped as store names prefixed SP_ and entry keys prefixed KEY_, kept in one
 * place so every reader and writer uses the same strings.
 */
package com.alvivel.farms.client.util;

/**
 * description: 存放奇怪的key
 */
public class ShareConstantUtils {
    public static final String SP_WELCOME = "sp_welcome";
    public static final String KEY_WELCOME_ISFIRSTIN = "key_welcome_isFirstIn";

    public static final String SP_NCGJ ="sp_ncgj";

    public static final String KEY_NCGJ_GUIDE="key_ncgj_guide";

    public static final String SP_LOGIN="sp_login";

    public static final String KEY_LOGIN_NAME="key_login_name";

    public static final String KEY_LOGIN_PWD="key_login_pwd";
}
