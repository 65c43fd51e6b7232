/*
 * Resolves and starts the activity the manifest marks as launcher, then reports which screen that
 * start hands off to. Two launches run in one test, and the same launch() call must reach
 * different screens, so the second result depends on what the first launch left in the app.
 */
package com.alvivel.farms.client;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alvivel.farms.client.ui.activity.LoginActivity;
import com.alvivel.farms.client.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: the app started as Android starts it, from the manifest's launcher. Also the README's start
 * command, which prints the screen that the start reaches.
 */
public class AppStartTest extends JobTestBase {

    @Test
    public void launcherRoutesFirstStartToGuideThenLaterStartsToLogin() throws Exception {
        // The order matters: the first launch must reach SplashActivity and only a later one
        // LoginActivity.
        assertEquals(SplashActivity.class.getName(), launch());
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @SuppressWarnings("unchecked")
    private static String launch() throws Exception {
        // The MAIN/LAUNCHER intent is limited to the app's own package, so only its manifest entry
        // can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The class comes from the resolved manifest entry rather than a fixed class, which is why
        // the unchecked cast is suppressed.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setClass makes the intent explicit so Robolectric can build that activity from it.
        start(cls, main.setClass(RuntimeEnvironment.getApplication(), cls));
        // awaitStarted runs the main looper until the launcher starts its next activity, so this
        // is where the start leads, not the launcher itself.
        String reached = awaitStarted().getComponent().getClassName();
        System.out.println("Started " + cls.getSimpleName() + " against " + server.url() + "; it reached " + reached);
        return reached;
    }
}
