/*
 * Drives the first-run guide on the splash screen and the app-update check on the loading screen
 * under Robolectric, asserting which activity starts next, which dialog or toast shows, and what
 * the installer receives. Each update test first calls publish to create an "appupdatemessage"
 * record whose appId and downloadUrl the check reads. The helper prompted creates the loading
 * screen but does not start it. It waits until the shared OkHttp client has no running calls, and
 * only then makes the screen visible, so the prompt appears before the 2-s fade can run. The guide
 * test depends on its own order: the second start is checked only after the guide was finished
 * once.
 */
package com.alvivel.farms.client.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.ui.activity.LoadActivity;
import com.alvivel.farms.client.ui.activity.LoginActivity;
import com.alvivel.farms.client.ui.activity.SplashActivity;
import com.base.http.OkHttpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * J2 the first-run guide and J3 the app-update check on the loading screen.
 */
public class StartUpTest extends AccountJobBase {

    @Test
    public void guideEndsOnLoadAndIsSkippedOnceSeen() {
        // The guide shows on a fresh start. The same test later shows that a second start skips
        // it.
        SplashActivity splash = start(SplashActivity.class, intentFor(SplashActivity.class));
        ViewPager pager = splash.findViewById(R.id.splash_vp);
        // Four pages, so index 3 on the next line is the last page, the one that holds the 立即体验
        // button.
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps without smooth scrolling; the idle that follows runs the pending main-looper work
        // so the page change has settled before the click.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(splash, "立即体验");
        assertEquals(LoadActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // No click this time: the screen must hand over to LoadActivity straight away and finish,
        // because the guide was already seen above.
        SplashActivity again = start(SplashActivity.class, intentFor(SplashActivity.class));
        assertEquals(LoadActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // These exact bytes must come back out of the file that the install intent points at,
        // which proves the download wrote what the server holds.
        byte[] apk = "stand-in apk j7".getBytes("UTF-8");
        // The appId "99" shows up twice in the prompt below ("发现新版本：99 Code:99"), so the message
        // is built from the published record.
        publish("99", store("apk/j7-farms.apk", apk));
        // what Android sets for an app with targetSdk >= 24
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        prompted();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：99 Code:99 ,是否更新？", shadowOf(dialog).getMessage().toString());
        // Accepting the update starts the download; the installer intent is only started once the
        // download has completed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent install = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    /**
     * Three exits from the loading screen, run in order against one server: no update, declined
     * update, and failed download. Each one ends on LoginActivity.
     */
    @Test
    public void noNewerVersionGoesToLoginAfterTheFadeAndSoDoDecliningAndAFailedDownload() throws Exception {
        // An appId of "0" is not newer, so no prompt may appear even after the check has settled.
        publish("0", server.url() + "/res/none.apk");
        start(LoadActivity.class, intentFor(LoadActivity.class));
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Three seconds covers the 2-s fade, after which the screen hands over to LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // A newer appId brings up the prompt. Declining it still lets the fade run out and finish
        // the screen.
        publish("98", server.url() + "/res/none.apk");
        LoadActivity load = prompted();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(load.isFinishing());
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // The record still holds "98", so the prompt shows again. Accepting it tries to download
        // /res/none.apk, and the test expects the 下载失败~ toast, a finished screen, and Login.
        LoadActivity failed = prompted();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("下载失败~");
        assertTrue(failed.isFinishing());
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionFoundAfterTheFadeIsNotPromptedOnTheClosedScreen() throws Exception {
        // The version is newer, but the check's answer is held back while the block runs. The
        // screen fades out and finishes first, and the later answer must not raise a dialog on the
        // closed screen.
        publish("96", server.url() + "/res/none.apk");
        whileServerHolds(() -> {
            LoadActivity load = start(LoadActivity.class, intentFor(LoadActivity.class));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(load.isFinishing());
        });
        // Lets the held answer arrive and be handled after the screen has closed.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The loading screen once its update prompt shows. The check's answer is in before the screen
     * is shown, as on a device, where it comes within the 2-s fade; here the shown screen's frames
     * would otherwise play the fade through at once.
     */
    private static LoadActivity prompted() throws InterruptedException {
        // Stops at create, so the check is already requested while no frames are drawn and the
        // fade cannot advance.
        ActivityController<LoadActivity> load = Robolectric.buildActivity(LoadActivity.class, intentFor(LoadActivity.class)).create();
        // Polls every 10 ms until the dispatcher reports no running calls, which means the check's
        // answer is in.
        while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        // Only now is the screen started, resumed and made visible, so its frames begin after the
        // answer, as on a device.
        load.start().resume().visible();
        // Waits until the latest dialog exists and is showing. An earlier, dismissed dialog does
        // not count.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return load.get();
    }

    /** The newest version record, as the update check reads it. */
    private static void publish(String appId, String downloadUrl) {
        // The check reads only these two fields: appId is compared as the version, and downloadUrl
        // is the file to fetch.
        JsonObject version = new JsonObject();
        version.addProperty("appId", appId);
        version.addProperty("downloadUrl", downloadUrl);
        create("appupdatemessage", version);
    }
}
