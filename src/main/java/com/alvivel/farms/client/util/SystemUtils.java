/*
 * Reads the screen width from the system Resources, so no Context is needed.
 */
package com.alvivel.farms.client.util;

import android.content.res.Resources;

/**
 * description: 屏幕信息
 */
public class SystemUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
