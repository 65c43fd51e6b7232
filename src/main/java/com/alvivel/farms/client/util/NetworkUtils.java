/*
 * Delegates the connectivity check to NetNoDataLayout.isConnectivity, so callers need only a
 * Context.
 */
package com.alvivel.farms.client.util;

import android.content.Context;

import com.base.component.view.widget.netlayout.NetNoDataLayout;

/**
 * description: 网络状态
 */
public class NetworkUtils {

    /**
     * 当前有已连接的网络时返回true
     */
    public static boolean isNetAvailable(Context context) {
        return NetNoDataLayout.isConnectivity(context);
    }
}
