/*
 * Blank checks in which whitespace-only text counts as empty, for plain strings and for TextView
 * contents.
 */
package com.alvivel.farms.client.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * description: 字符串判空
 */
public class StringUtils {

    /**
     * null、空串或只有空格都算空
     */
    public static boolean isEmpty(String str) {
        // Example: "  " trims to "" and gives true; " a " gives false.
        return str == null || TextUtils.isEmpty(str.trim());
    }

    /**
     * 输入框（EditText也是TextView）内容去掉首尾空格后不为空
     */
    public static boolean nonEmpty(TextView textView) {
        return !isEmpty(textView.getText().toString());
    }
}
