/*
 * Holds one application Context in a static field, so any code can show a short toast without
 * passing a context. init has to run before the first showShortText.
 */
package com.alvivel.farms.client.util;

import android.content.Context;
import android.widget.Toast;

/**
 * description: 全局Toast，BaseActivity创建时传入应用Context
 */
public class AppToast {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void showShortText(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showShortText.
     */
    public static void makeShortToast(String text) {
        showShortText(text);
    }
}
