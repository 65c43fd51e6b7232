package com.alvivel.farms.client.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvivel.farms.client.JobTestBase;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.ServerSetting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Helpers of the account and farm-profile job tests: a user and a farm of their own in the
 * stand-in, photos where the picker would leave them, and the clicks the user makes.
 */
public abstract class AccountJobBase extends JobTestBase {

    private static int phones;

    /** A mobile number no other test uses. */
    protected static String newPhone() {
        return String.format("1770700%04d", ++phones);
    }

    /** A farmer (roleId 2) stored in the stand-in and signed in as Login leaves it; more = field, value, ... */
    protected static LoginBean.DatasBean.DataBean signIn(String name, int farmId, String... more) {
        JsonObject user = new JsonObject();
        user.addProperty("phoneNo", newPhone());
        user.addProperty("userPassword", "pw123");
        user.addProperty("roleId", 2);
        user.addProperty("roleName", "农场主");
        user.addProperty("userName", name);
        user.addProperty("farmId", farmId);
        with(user, more);
        Constant.constant_UserBean = bean(record("cuser", create("cuser", user)), LoginBean.DatasBean.DataBean.class);
        return Constant.constant_UserBean;
    }

    /** A farm stored in the stand-in, as the screens receive it; more = field, value, ... */
    protected static GetFarmBean.DatasBean newFarm(String name, int isAuth, String... more) {
        JsonObject farm = new JsonObject();
        farm.addProperty("farmName", name);
        farm.addProperty("isAuth", isAuth);
        farm.addProperty("totalArea", 12.5);
        with(farm, more);
        return bean(record("cfarm", create("cfarm", farm)), GetFarmBean.DatasBean.class);
    }

    private static void with(JsonObject record, String... fieldsAndValues) {
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            record.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
    }

    protected static GetFarmBean.DatasBean farm(int farmId) {
        return bean(record("cfarm", farmId), GetFarmBean.DatasBean.class);
    }

    /** Small JPEGs in {dir}original/, named as HorizontalAdapter names the compressed picks. */
    protected static void photos(String dir, int count) throws Exception {
        File original = new File(dir, "original");
        original.mkdirs();
        for (int i = 1; i <= count; i++) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(original, "1700000000000-" + i + ".jpg"));
        }
    }

    /** A file stored in the stand-in's Qiniu storage, as the app's uploads store them. */
    protected static String store(String key, byte[] bytes) throws Exception {
        String token = new JsonParser().parse(new String(fetch(server.url() + "/server/api/YNY/QNTOKEN/j7/QNTOKEN"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("DATA").get("uptoken").getAsString();
        ServerSetting.uploadManager().syncPut(bytes, key, token, null);
        return server.url() + "/res/" + key;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and lets its click listener take the next click. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static void online() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    /** What Glide was last asked to load into the view. */
    protected static Object glideModel(View view) throws Exception {
        Field model = view.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }

    /** Clicks the view that shows exactly this text. */
    protected static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Opens the spinner as the user taps it and picks the item shown with this value. */
    protected static void openAndPick(SpinnerView spinner, String value) {
        spinner.performClick();
        await(() -> spinner.getDatas() != null && spinner.getDatas().stream().anyMatch(d -> value.equals(d.getValue())));
        pick(spinner, value);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
