package com.alvivel.farms.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.view.SwipeMenuView;
import com.alvivel.farms.stub.StandInServer;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.OkHttpUtils;
import com.base.http.ServerSetting;
import com.gbwl.imagepicker.ImagePicker;
import com.gbwl.imagepicker.bean.ImageItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The job tests' common ground: one stand-in server for the whole run, with the app pointed at it
 * through the farms.server setting before any app class reads it, waits that run the main
 * looper while the app's requests travel, and the steps every area takes: finding a shown text or
 * list row, a click, the dialog's button, a SpinnerView pick, the farm bean the screens are handed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static StandInServer server;
    protected static final Gson GSON = new Gson();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty(ServerSetting.PROPERTY, server.url());
        }
    }

    @Before
    public void forgetSignedInUser() {
        Constant.constant_UserBean = null;
        Constant.constant_FarmBean = null;
        Constant.isAuth = 0;
    }

    /**
     * ButterKnife's click listener stays shut after a tap until a posted runnable opens it again; a
     * test that ends right after a tap drops that runnable, so it is opened here as it would have been.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** No request of this test answers into the next one. */
    @After
    public void settleRequests() {
        settle();
    }

    /** Runs the steps while the stand-in holds its backend answers back: they arrive once the steps are done. */
    protected static void whileServerHolds(Runnable steps) throws ReflectiveOperationException {
        Field backend = StandInServer.class.getDeclaredField("backend");
        backend.setAccessible(true);
        synchronized (backend.get(server)) {
            steps.run();
        }
    }

    /** Waits until the app's requests are answered and their callbacks have run. */
    protected static void settle() {
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to 15 seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity that the app started, waiting for it. */
    protected static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The shown TextView under the view whose text is the given one, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view in the tree that shows exactly this text, waiting for it (a list row loads on resume). */
    protected static TextView awaitText(View root, String text) {
        TextView[] found = new TextView[1];
        await(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    protected static TextView awaitText(Activity activity, String text) {
        return awaitText(activity.getWindow().getDecorView(), text);
    }

    /** The list row (SwipeMenuView of base_list_item_swipe) that shows the text, waiting for it. */
    protected static View row(View root, String text) {
        View view = awaitText(root, text);
        while (!(view instanceof SwipeMenuView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /**
     * A click, after the main looper has run what was queued: ButterKnife's listeners drop a
     * click that comes before the looper has run since the last one.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Clicks the button of the dialog on top that shows the text. */
    protected static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        click(button);
    }

    /** Answers "确定" in the delete confirmation that is showing. */
    protected static void confirm() {
        clickDialogButton("确定");
    }

    /** Picks the item shown as value once the spinner's dictionary has loaded, as a tap on its list does. */
    protected static void pick(SpinnerView spinner, String value) {
        await(() -> spinner.getDatas() != null);
        for (int i = 0; i < spinner.getDatas().size(); i++) {
            if (value.equals(spinner.getDatas().get(i).getValue())) {
                spinner.onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + value + " in " + spinner.getDatas().size() + " items");
    }

    /** The farm as Login and ManagerFragment pass it on: its user id is the farm id as text. */
    protected static GetFarmBean.DatasBean farmOf(int farmId) {
        GetFarmBean.DatasBean farm = new GetFarmBean.DatasBean();
        farm.setFarmId(farmId);
        farm.setUserId("" + farmId);
        return farm;
    }

    /** A camera's JPEG in the device's storage, newer than anything there; each name gives a picture of its own. */
    protected static File photo(String name, int daysAhead) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(name.hashCode()));
        graphics.fillRect(0, 0, 32, 48);
        ImageIO.write(image, "jpg", file);
        file.setLastModified(System.currentTimeMillis() + daysAhead * 86400000L);
        return file;
    }

    /**
     * Taps the photo strip's add cell and answers the image picker with the photos, as the picker
     * answers; the host activity started the picker and receives its result.
     */
    protected static HorizontalAdapter attach(Activity host, AdapterView<?> strip, File... photos) {
        HorizontalAdapter adapter = (HorizontalAdapter) strip.getAdapter();
        int before = adapter.getDatas().size();
        strip.performItemClick(null, before, before);
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1007, picker.requestCode);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File photo : photos) {
            ImageItem item = new ImageItem();
            item.path = photo.getPath();
            items.add(item);
        }
        shadowOf(host).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        await(() -> adapter.getDatas().size() == before + photos.length);
        return adapter;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent intentFor(Class<? extends Activity> cls) {
        return new Intent(app(), cls);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's string resource. */
    protected static String str(int id) {
        return app().getString(id);
    }

    /** The text of the TextView with this id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Stores a record in the stand-in as the app would, and answers its new id. */
    protected static int create(String resource, Object record) {
        return call("POST", resource, GSON.toJson(record)).getAsJsonObject().get("datas").getAsInt();
    }

    /** The record that the stand-in holds, or null. */
    protected static JsonObject record(String resource, int id) {
        JsonElement datas = call("GET", resource + "/" + id, null).getAsJsonObject().get("datas");
        return datas == null || datas.isJsonNull() ? null : datas.getAsJsonObject();
    }

    /** The page of records that a GET list answers for the query. */
    protected static JsonObject page(String resource, String query) {
        return call("GET", resource + "?" + query, null).getAsJsonObject().getAsJsonObject("datas");
    }

    /** Reads a JSON object into a bean of the app. */
    protected static <T> T bean(JsonObject json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    private static JsonElement call(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/platform/api/" + path).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The bytes that a GET of the URL answers. */
    protected static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
