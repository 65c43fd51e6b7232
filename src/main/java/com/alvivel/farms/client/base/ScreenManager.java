/*
 * Keeps a process-wide stack of live activities. BaseActivity pushes each one on create and
 * removes it on destroy, so that popAllActivityExceptOne can finish every other screen.
 */
package com.alvivel.farms.client.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * description: Activity栈管理，BaseActivity创建时入栈、销毁时出栈
 */
public class ScreenManager {

    /**
     * Created lazily by the first getScreenManager call.
     */
    private static ScreenManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    private ScreenManager() {
    }

    public static ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除（不finish）
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * finish栈中除cls类以外的所有Activity
     */
    public void popAllActivityExceptOne(Class cls) {
        // Iterates over a copy so that removing from activityStack inside the loop does not throw
        // ConcurrentModificationException. The class check is exact, so subclasses of cls are
        // finished and every instance of cls is kept.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
