package com.alvivel.farms.client;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.stub.StandInServer;
import com.base.http.OkHttpUtils;
import com.base.http.ServerSetting;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The job tests' common ground: one stand-in server for the whole run, with the app pointed at it
 * through the farms.server setting before any app class reads it, and waits that run the main
 * looper while the app's requests travel.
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

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent intentFor(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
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
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new JsonParser().parse(bytes.toString("UTF-8"));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
