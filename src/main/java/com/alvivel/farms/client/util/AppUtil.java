/*
 * Reads the installed versionCode from the PackageManager for the app's own package.
 */
package com.alvivel.farms.client.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * description: 应用信息
 */
public class AppUtil {

    /**
     * 当前安装的versionCode，取不到时为0
     */
    public static int getVerCode(Context context) {
        try {
            // Flag 0 asks only for the basic package info, which includes versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
