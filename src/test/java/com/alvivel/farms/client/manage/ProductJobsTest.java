/*
 * Covers a farm's product screens. YingxiaoListActivity lists the farm's "cproduct" records, and a
 * row tap opens YingxiaoDetailActivity with ProductInfoFragment first and CommentFragment second.
 * The right title button and swipe modify open YingxiaoAddActivity, whose submit_03 saves. Each
 * test signs in with its own farm id and seeds products, plantings and "productcomment" records,
 * then checks what the screens show or what the server stores. Playback runs on ShadowMediaPlayer
 * with media info or an exception registered per address; recording runs through AudioAC, with
 * cameraApp answering its capture request. Reloads come from pausing and resuming an activity
 * built through an ActivityController.
 */
package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.bean.yingxiao.ProductListBean;
import com.alvivel.farms.client.ui.activity.AudioAC;
import com.alvivel.farms.client.ui.activity.ChooseCropActivity;
import com.alvivel.farms.client.ui.activity.YingxiaoAddActivity;
import com.alvivel.farms.client.ui.activity.YingxiaoDetailActivity;
import com.alvivel.farms.client.ui.activity.YingxiaoListActivity;
import com.alvivel.farms.client.ui.fragment.CommentFragment;
import com.alvivel.farms.client.ui.fragment.ProductInfoFragment;
import com.base.component.view.widget.spinner.SpinnerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * J59-J65 and J72: the products (Manager tile 营销), their details, growth video and comments,
 * and the add and edit form.
 */
public class ProductJobsTest extends ManageTestBase {

    /**
     * Stores a product with batch "ZW" plus the farm id, price 12.5, unit 斤 and level 一级, which
     * the detail checks read back; growthVideo is null or a JSON string with a videos array of
     * addresses. Returns the new record's id.
     */
    private static int product(int farmId, String name, String growthVideo) {
        ProductListBean.DatasBean.DataBean product = new ProductListBean.DatasBean.DataBean();
        product.setFarmId(farmId);
        product.setPlantName(name);
        product.setPlantBatch("ZW" + farmId);
        product.setProductPrice(12.5);
        product.setUnitValue("斤");
        product.setProductLevelValue("一级");
        product.setProductSummary("介绍" + name);
        product.setGrowthVideo(growthVideo);
        return create("cproduct", product);
    }

    /** A planting stored in the stand-in, as the crop chooser hands it on. */
    private static CplantBean.DatasBean.DataBean planting(int farmId, String name) {
        // Read back after creating, so the bean carries the record as the server stores it,
        // including the batch that the form must copy into the product.
        CplantBean.DatasBean.DataBean plant = new CplantBean.DatasBean.DataBean();
        plant.setFarmId(farmId);
        plant.setPlantName(name);
        return bean(record("cplant", create("cplant", plant)), CplantBean.DatasBean.DataBean.class);
    }

    private static YingxiaoListActivity list(GetFarmBean.DatasBean farm) {
        return start(YingxiaoListActivity.class, YingxiaoListActivity.newIntent(RuntimeEnvironment.getApplication(), farm));
    }

    /**
     * Taps the named product's row body, checks that the tap started the detail screen, and opens
     * it.
     */
    private static YingxiaoDetailActivity detail(GetFarmBean.DatasBean farm, String name) {
        click(row(list(farm), name).findViewById(R.id.swipe_content));
        Intent intent = awaitStarted();
        assertEquals(YingxiaoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return start(YingxiaoDetailActivity.class, intent);
    }

    /** The form that swipe modify opens for the product. */
    private static YingxiaoAddActivity editForm(GetFarmBean.DatasBean farm, String name) {
        // Swipe modify sends the title 修改产品 in the "titlename" extra, while the add button sends
        // 新增产品.
        click(row(list(farm), name).findViewById(R.id.btnModify));
        Intent intent = awaitStarted();
        assertEquals("修改产品", intent.getStringExtra("titlename"));
        return start(YingxiaoAddActivity.class, intent);
    }

    private static void setText(YingxiaoAddActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Used only where the farm holds a single product, so the first row is that product.
     */
    private static JsonObject onlyProduct(int farmId) {
        return page("cproduct", "filter_EQL_farm_id=" + farmId).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void j59ListShowsTheFarmsProducts() {
        GetFarmBean.DatasBean farm = signedIn(10021, 2);
        // createTime is epoch milliseconds as text, and the row shows its date as yyyy-MM-dd.
        String created = record("cproduct", product(10021, "番茄", null)).get("createTime").getAsString();
        View row = row(list(farm), "番茄");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(created))),
                ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void j60RowTapShowsTheProductWithItsTraceCounts() {
        GetFarmBean.DatasBean farm = signedIn(10022, 2);
        product(10022, "黄瓜", null);
        YingxiaoDetailActivity detail = detail(farm, "黄瓜");
        // The price text, built from the price and the unit, is awaited as the sign that the
        // product has loaded.
        await(() -> "12.5元/斤".equals(detail.tv_02.getText().toString()));
        assertEquals("黄瓜", detail.tv_cropName.getText().toString());
        assertEquals("ZW10022", detail.tv_plantBatch.getText().toString());
        // No trace code of the product has been scanned, so the count is 0.
        assertEquals("0", detail.tv_scanTime.getText().toString());
    }

    @Test
    public void j61PlayTheGrowthVideo() {
        GetFarmBean.DatasBean farm = signedIn(10023, 2);
        String video = server.url() + "/res/CPSSSC/10023.mp4";
        product(10023, "茄子", "{\"videos\":[\"" + video + "\"]}");
        // The registered media info, 1000 ms long, lets the shadow player prepare and play that
        // address; the create listener keeps the player the screen makes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        // Fragment 0 of the detail is ProductInfoFragment.
        ProductInfoFragment info = (ProductInfoFragment) detail(farm, "茄子").getSupportFragmentManager().getFragments().get(0);
        // The preview image shows once the product and its video have loaded, and only then is the
        // play button tapped.
        await(() -> info.iv.getVisibility() == View.VISIBLE);
        click(info.pro_info_show_mv_01);
        // Playing hides the play button.
        assertEquals(View.GONE, info.pro_info_show_mv_01.getVisibility());
        assertTrue(player[0].isPlaying());
        // Two seconds outlast the one-second clip, so playback completes and the button comes
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, info.pro_info_show_mv_01.getVisibility());
    }

    /** A video that cannot be opened (no network, server away): the play button comes back, as a device's player reports it. */
    @Test
    public void growthVideoThatCannotBeOpenedGivesThePlayButtonBack() {
        GetFarmBean.DatasBean farm = signedIn(10031, 2);
        String video = server.url() + "/res/CPSSSC/10031.mp4";
        product(10031, "山药", "{\"videos\":[\"" + video + "\"]}");
        // setDataSource on this address throws, and EMULATE makes calls in a wrong state behave as
        // on a device instead of throwing in the test.
        ShadowMediaPlayer.addException(DataSource.toDataSource(video), new IOException("unreachable"));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ProductInfoFragment info = (ProductInfoFragment) detail(farm, "山药").getSupportFragmentManager().getFragments().get(0);
        await(() -> info.iv.getVisibility() == View.VISIBLE);
        click(info.pro_info_show_mv_01);
        // After the failure, the play button must show again.
        await(() -> info.pro_info_show_mv_01.getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailLeftBeforeTheProductArrivesLoadsNoVideoPreview() throws Exception {
        signedIn(10035, 2);
        int id = product(10035, "南瓜", "{\"videos\":[\"" + server.url() + "/res/CPSSSC/10035.mp4\"]}");
        ProductListBean.DatasBean.DataBean bean = bean(record("cproduct", id), ProductListBean.DatasBean.DataBean.class);
        ActivityController<YingxiaoDetailActivity> left = Robolectric.buildActivity(YingxiaoDetailActivity.class,
                YingxiaoDetailActivity.newIntent(RuntimeEnvironment.getApplication(), bean));
        // The activity is set up, finished and destroyed inside whileServerHolds, so the screen is
        // gone before the product arrives; settle then runs what was left, and the test passes if
        // nothing fails after that.
        whileServerHolds(() -> {
            left.setup().get().finish();
            left.pause().stop().destroy();
        });
        settle();
    }

    /** A phone's height: the tabs' pager gets only what the header leaves of the screen. */
    @Test
    @Config(qualifiers = "h800dp")
    public void j62CommentsTabShowsTheProductsComments() {
        GetFarmBean.DatasBean farm = signedIn(10024, 2);
        int id = product(10024, "辣椒", null);
        JsonObject comment = new JsonObject();
        // productId is sent as text, and commentDescription is a JSON string with content, from
        // and pics.
        comment.addProperty("productId", "" + id);
        comment.addProperty("productScore", 4);
        comment.addProperty("commentDescription", "{\"content\":\"很新鲜\",\"from\":\"张先生\",\"pics\":[]}");
        create("productcomment", comment);
        YingxiaoDetailActivity detail = detail(farm, "辣椒");
        View row = row(detail, "很新鲜");
        assertEquals("张先生", ((TextView) row.findViewById(R.id.yingxiao_show_tv_02)).getText().toString());
        // The row shows the commenter in tv_02 and the score as the rating.
        assertEquals(4, ((RatingBar) row.findViewById(R.id.yingxiao_show_rb_01)).getRating(), 0);
    }

    @Test
    public void j63AddAProductForAPlanting() {
        GetFarmBean.DatasBean farm = signedIn(10025, 2);
        CplantBean.DatasBean.DataBean plant = planting(10025, "西瓜");
        click(list(farm).base_title_right_btn);
        Intent intent = awaitStarted();
        assertEquals("新增产品", intent.getStringExtra("titlename"));
        YingxiaoAddActivity form = start(YingxiaoAddActivity.class, intent);
        // The product field opens ChooseCropActivity for a result instead of taking typed text.
        click(form.yingxiao_et_01);
        ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ChooseCropActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // Result code 1 with the planting in "content_data" is how the chooser hands a planting
        // back.
        shadowOf(form).receiveResult(chooser.intent, 1, new Intent().putExtra("content_data", plant));
        setText(form, R.id.yingxiao_et_02, "8.8");
        setText(form, R.id.yingxiao_et_03, "沙瓤");
        // Each spinner is opened before an entry is picked from it.
        click(form.yingxiao_sv_01);
        pick(form.yingxiao_sv_01, "斤");
        click(form.yingxiao_sv_02);
        pick(form.yingxiao_sv_02, "特级");
        // submit_01 moves on to the photo page, and submit_03 saves.
        click(form.findViewById(R.id.yingxiao_submit_01));
        click(form.findViewById(R.id.yingxiao_submit_03));
        awaitToast("保存成功");
        // With no photos attached, the upload step reports that it found no file, but the save
        // still goes on.
        assertTrue(ShadowToast.showedToast("未找到要上传文件"));
        JsonObject saved = onlyProduct(10025);
        assertEquals("西瓜", saved.get("plantName").getAsString());
        // The batch comes from the chosen planting, since the form has no field for it.
        assertEquals(plant.getPlantBatch(), saved.get("plantBatch").getAsString());
        assertEquals(8.8, saved.get("productPrice").getAsDouble(), 0);
        assertEquals("斤", saved.get("unitValue").getAsString());
        assertEquals("特级", saved.get("productLevelValue").getAsString());
    }

    /** The form opened for a planting takes it as the product, and wants a price that is a number before anything goes up. */
    @Test
    public void addFormForAPlantingWantsAPriceThatIsANumber() {
        GetFarmBean.DatasBean farm = signedIn(10032, 2);
        CplantBean.DatasBean.DataBean plant = planting(10032, "南瓜");
        // Opened with a planting, the form fills the product name from it.
        YingxiaoAddActivity form = start(YingxiaoAddActivity.class, YingxiaoAddActivity.newIntent(RuntimeEnvironment.getApplication(), plant, farm));
        assertEquals("南瓜", form.yingxiao_et_01.getText().toString());
        setText(form, R.id.yingxiao_et_02, ".");
        setText(form, R.id.yingxiao_et_03, "面甜");
        click(form.findViewById(R.id.yingxiao_submit_03));
        // "." is not a number, so the price is refused before anything is uploaded or saved.
        awaitToast("请填写正确的产品售价");
        setText(form, R.id.yingxiao_et_02, "4.5");
        click(form.findViewById(R.id.yingxiao_submit_03));
        awaitToast("保存成功");
        JsonObject saved = onlyProduct(10032);
        assertEquals(plant.getPlantBatch(), saved.get("plantBatch").getAsString());
        assertEquals(4.5, saved.get("productPrice").getAsDouble(), 0);
    }

    @Test
    public void j64EditAProductFromSwipeModify() {
        GetFarmBean.DatasBean farm = signedIn(10026, 2);
        int id = product(10026, "豆角", null);
        YingxiaoAddActivity form = editForm(farm, "豆角");
        // The edit form shows the stored price.
        assertEquals("12.5", form.yingxiao_et_02.getText().toString());
        setText(form, R.id.yingxiao_et_02, "15");
        click(form.findViewById(R.id.yingxiao_submit_03));
        awaitToast("保存成功");
        JsonObject saved = record("cproduct", id);
        assertEquals(15, saved.get("productPrice").getAsDouble(), 0);
        // The unit was not touched and is still 斤 after saving.
        assertEquals("斤", saved.get("unitValue").getAsString());
    }

    @Test
    public void j65DeleteAProductFromSwipeDelete() {
        GetFarmBean.DatasBean farm = signedIn(10027, 2);
        int id = product(10027, "白菜", null);
        YingxiaoListActivity list = list(farm);
        click(row(list, "白菜").findViewById(R.id.btnDelete));
        clickDialogButton("确定");
        // The row must leave the list, and the record must leave the server.
        await(() -> find(list.getWindow().getDecorView(), "白菜") == null);
        assertNull(record("cproduct", id));
    }

    /**
     * The device's camera app, played here: the package manager resolves the video capture intent
     * to it, and it answers the request with a recording of its own, whose bytes it returns.
     */
    private static byte[] cameraApp(Activity asking) throws IOException {
        // Takes the capture intent that AudioAC started and answers RESULT_OK with a 3000-byte
        // file in the app's cache; the fixed seed makes the bytes the same on every run.
        ShadowActivity.IntentForResult capture = shadowOf(asking).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        byte[] video = new byte[3000];
        new Random(72).nextBytes(video);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_0072.mp4");
        Files.write(clip.toPath(), video);
        // The file's Uri is the recording handed back.
        shadowOf(asking).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        return video;
    }

    @Test
    public void j72AttachARecordedGrowthVideo() throws IOException {
        // Registers a camera activity for ACTION_VIDEO_CAPTURE; without it AudioAC finds no camera
        // and gives up, as videoWithoutACameraAppFinishesWithNoResult shows.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.VideoCamera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        GetFarmBean.DatasBean farm = signedIn(10028, 2);
        int id = product(10028, "南瓜", null);
        YingxiaoAddActivity form = editForm(farm, "南瓜");
        click(form.yingxiao_IV_01);
        ShadowActivity.IntentForResult recorder = shadowOf(form).getNextStartedActivityForResult();
        // The form asks AudioAC for the video with request code 1011.
        assertEquals(1011, recorder.requestCode);
        AudioAC audio = start(AudioAC.class, recorder.intent);
        byte[] video = cameraApp(audio);
        // AudioAC uploads the recording and then finishes; its result intent holds the uploaded
        // address in "isAUDIO".
        await(audio::isFinishing);
        Intent result = shadowOf(audio).getResultIntent();
        shadowOf(form).receiveResult(recorder.intent, shadowOf(audio).getResultCode(), result);
        click(form.findViewById(R.id.yingxiao_submit_03));
        awaitToast("保存成功");
        // The saved growthVideo wraps that address in a videos array.
        assertEquals("{\"videos\":[\"" + result.getStringExtra("isAUDIO") + "\"]}", record("cproduct", id).get("growthVideo").getAsString());
        assertTrue(result.getStringExtra("isAUDIO").startsWith(server.url() + "/res/CPSSSC/"));
        assertArrayEquals(video, fetch(result.getStringExtra("isAUDIO")));
    }

    @Test
    public void videoWithoutACameraAppFinishesWithNoResult() {
        // No camera activity is registered here, so AudioAC finishes at once with RESULT_CANCELED
        // and a toast.
        AudioAC audio = start(AudioAC.class, AudioAC.newIntent(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getCacheDir().getPath(), false));
        assertTrue(audio.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(audio).getResultCode());
        assertEquals("未找到相机应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitNamesTheFirstMissingFieldAndAFailedEditSaysSo() {
        GetFarmBean.DatasBean farm = signedIn(10029, 2);
        int id = product(10029, "萝卜", null);
        YingxiaoAddActivity form = start(YingxiaoAddActivity.class,
                YingxiaoAddActivity.newIntent(RuntimeEnvironment.getApplication(), "新增产品", 0, farm, null));
        View submit = form.findViewById(R.id.yingxiao_submit_03);
        // Each submit names the first field still empty: with nothing filled it asks for the
        // product, with the product it asks for the price, and with the price it asks for the
        // summary.
        click(submit);
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        form.yingxiao_et_01.setText("萝卜");
        click(submit);
        assertEquals("请填写产品售价", ShadowToast.getTextOfLatestToast());
        setText(form, R.id.yingxiao_et_02, "3");
        click(submit);
        assertEquals("请填写产品介绍", ShadowToast.getTextOfLatestToast());
        // None of the refused submits stored a product; the one record is the one that product
        // made.
        assertEquals(1, page("cproduct", "filter_EQL_farm_id=10029").get("totalRowCount").getAsInt());

        YingxiaoAddActivity edit = editForm(farm, "萝卜");
        // The record is deleted on the server after the form has opened, so the edit request fails
        // and the form stays open.
        delete("cproduct", id);
        click(edit.findViewById(R.id.yingxiao_submit_03));
        awaitToast("修改失败~");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void detailSaysWhenThereIsNoVideoOrNoProduct() {
        GetFarmBean.DatasBean farm = signedIn(10030, 2);
        product(10030, "土豆", null);
        ProductInfoFragment info = (ProductInfoFragment) detail(farm, "土豆").getSupportFragmentManager().getFragments().get(0);
        // The level text is awaited as the sign that the product has loaded.
        await(() -> "一级".equals(info.pro_info_show_tv_04.getText().toString()));
        // Without a growthVideo, the play button only shows a toast and stays visible.
        click(info.pro_info_show_mv_01);
        assertEquals("当前没有视频可以播放~~~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, info.pro_info_show_mv_01.getVisibility());

        int gone = product(10030, "芋头", null);
        // Read and then deleted, so the bean describes a product the server no longer holds, and
        // the detail request fails.
        ProductListBean.DatasBean.DataBean bean = bean(record("cproduct", gone), ProductListBean.DatasBean.DataBean.class);
        delete("cproduct", gone);
        start(YingxiaoDetailActivity.class, YingxiaoDetailActivity.newIntent(RuntimeEnvironment.getApplication(), bean));
        awaitToast("请求失败~~");
    }

    /** A row that the list's reload hands to a newer product without pictures shows the default icon, not the older one's picture. */
    @Test
    public void reloadedRowOfAProductWithoutPicturesShowsTheDefaultIcon() throws IOException {
        GetFarmBean.DatasBean farm = signedIn(10033, 2);
        ProductListBean.DatasBean.DataBean pictured = new ProductListBean.DatasBean.DataBean();
        pictured.setFarmId(10033);
        pictured.setPlantName("芹菜");
        // productPic points at a local photo, so the row loads a real picture.
        pictured.setProductPic("{\"pics\":[\"" + photo("p10033.jpg", 0).getPath() + "\"]}");
        create("cproduct", pictured);
        ActivityController<YingxiaoListActivity> shown = Robolectric.buildActivity(YingxiaoListActivity.class,
                YingxiaoListActivity.newIntent(RuntimeEnvironment.getApplication(), farm)).setup();
        ImageView picture = (ImageView) row(shown.get(), "芹菜").findViewById(R.id.icon);
        // Waits until the row's icon shows that picture rather than default_icon.
        await(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.default_icon);
        product(10033, "菠菜", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Resuming reloads the list, and the newer product's row must show default_icon even if
        // its view held the older picture.
        shown.pause().resume();
        ImageView icon = (ImageView) row(shown.get(), "菠菜").findViewById(R.id.icon);
        assertEquals(R.mipmap.default_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * The comments tab reloaded with two newer comments, one with no description and one with
     * text but no pictures: the rows that the reload hands them show nothing of the older
     * comments' text and pictures.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void reloadedCommentRowsShowOnlyTheirOwnTextAndPictures() {
        GetFarmBean.DatasBean farm = signedIn(10034, 2);
        int id = product(10034, "韭菜", null);
        // The first two descriptions have text and pictures, the third is empty, and the fourth
        // has text but no pictures.
        String[] descriptions = {"{\"content\":\"很新鲜\",\"from\":\"张先生\",\"pics\":[\"" + server.url() + "/res/c1.jpg\"]}",
                "{\"content\":\"很甜\",\"from\":\"王女士\",\"pics\":[\"" + server.url() + "/res/c2.jpg\"]}",
                "", "{\"content\":\"又买了\",\"from\":\"李女士\",\"pics\":[]}"};
        for (int i = 0; i < 2; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("productId", "" + id);
            comment.addProperty("productScore", 5);
            comment.addProperty("commentDescription", descriptions[i]);
            create("productcomment", comment);
        }
        click(row(list(farm), "韭菜").findViewById(R.id.swipe_content));
        // Built through an ActivityController so that the same screen can be paused and resumed
        // later to reload its comments.
        ActivityController<YingxiaoDetailActivity> shown = Robolectric.buildActivity(YingxiaoDetailActivity.class, awaitStarted()).setup();
        awaitText(shown.get(), "很新鲜");
        awaitText(shown.get(), "很甜");
        // The two later comments are added only after the first two are on screen, so the reload
        // brings in rows that the first load did not have.
        for (int i = 2; i < 4; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("productId", "" + id);
            comment.addProperty("productScore", 3);
            comment.addProperty("commentDescription", descriptions[i]);
            create("productcomment", comment);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown.pause().resume();
        awaitText(shown.get(), "又买了");
        // Fragment 1 of the detail is CommentFragment.
        CommentFragment comments = (CommentFragment) shown.get().getSupportFragmentManager().getFragments().get(1);
        // Position 1 holds the text-only comment and position 2 the empty one, as the assertions
        // below read them.
        View newest = comments.lrecyclerview.getLayoutManager().findViewByPosition(1);
        View empty = comments.lrecyclerview.getLayoutManager().findViewByPosition(2);
        assertEquals("又买了", ((TextView) newest.findViewById(R.id.yingxiao_show_tv_03)).getText().toString());
        // A comment without pictures leaves its picture grid with no adapter, so no older picture
        // can show.
        assertNull(((GridView) newest.findViewById(R.id.comment_pics)).getAdapter());
        // The empty description leaves both the text and the commenter blank.
        assertEquals("", ((TextView) empty.findViewById(R.id.yingxiao_show_tv_03)).getText().toString());
        assertEquals("", ((TextView) empty.findViewById(R.id.yingxiao_show_tv_02)).getText().toString());
        assertNull(((GridView) empty.findViewById(R.id.comment_pics)).getAdapter());
    }
}
