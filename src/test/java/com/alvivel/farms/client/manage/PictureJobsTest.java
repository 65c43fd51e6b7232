/*
 * Tests the photo strip on the product form, a HorizontalAdapter on yingxiao_hlv_02. It covers
 * picking through ImageGridActivity, previewing and deleting through LookImagesAct, the strip's
 * limit of four, uploading the photos on submit, and the TestQINIU screen. form creates a product
 * on the test server and opens its edit form on the photo page. Robolectric records an activity
 * started for a result without running it, so each test starts the recorded intent itself and
 * hands that screen's result back to the form with receiveResult. Uploads land on the test server
 * under /res/, where fetch reads them back for a byte comparison.
 */
package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.yingxiao.ProductListBean;
import com.alvivel.farms.client.ui.activity.TestQINIU;
import com.alvivel.farms.client.ui.activity.YingxiaoAddActivity;
import com.base.component.view.widget.camerabtn.Document;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.LookImagesAct;
import com.base.http.ServerSetting;
import com.gbwl.imagepicker.ImagePicker;
import com.gbwl.imagepicker.bean.ImageItem;
import com.gbwl.imagepicker.ui.ImageGridActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * J70, J71 and J73: photos attached to a form (HorizontalAdapter with the image picker and
 * LookImagesAct), the Qiniu upload that the form runs before it sends, and the Qiniu test screen.
 * The form is the product form (J63/J64).
 */
public class PictureJobsTest extends ManageTestBase {

    /** The edit form of a new product of the farm, on its photo page. */
    private static YingxiaoAddActivity form(GetFarmBean.DatasBean farm) {
        // The product is created and read back, so the form gets the record as the server stores
        // it, with its id.
        ProductListBean.DatasBean.DataBean product = new ProductListBean.DatasBean.DataBean();
        product.setFarmId(farm.getFarmId());
        product.setPlantName("草莓");
        product.setProductPrice(30);
        product.setProductSummary("甜");
        product = bean(record("cproduct", create("cproduct", product)), ProductListBean.DatasBean.DataBean.class);
        YingxiaoAddActivity form = start(YingxiaoAddActivity.class,
                YingxiaoAddActivity.newIntent(RuntimeEnvironment.getApplication(), "修改产品", 1, farm, product));
        // submit_01 moves the form on to the page that holds the photo strip.
        click(form.findViewById(R.id.yingxiao_submit_01));
        return form;
    }

    /**
     * Depth-first search for the first GridView under the view, returning null if there is none;
     * it reaches the picker's cell grid from its decor view.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picker lists the newest pictures first; the tapped preview is the one deleted, twice over. */
    @Test
    @SuppressWarnings("unchecked")
    public void j70PickPhotosThenPreviewAndDeleteTheTappedOne() throws IOException {
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The falling second argument sets the order in which the picker lists the photos: p0
            // to p3 take cells 1 to 4, as the check on the picked items relies on.
            photos.add(photo("p" + i + "-10071.jpg", 4 - i).getPath());
        }
        // The picker needs the image read permission to list the device's photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        YingxiaoAddActivity form = form(signedIn(10071, 2));
        HorizontalAdapter adapter = (HorizontalAdapter) form.yingxiao_hlv_02.getAdapter();
        // Item 0 of the still-empty strip opens the picker for a result.
        form.yingxiao_hlv_02.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageGridActivity picker = start(ImageGridActivity.class, pick.intent);
        GridView cells = grid(picker.getWindow().getDecorView());
        // Four photos fill cells 1 to 4, so a count of at least five means all have loaded; cell 0
        // is not a photo.
        await(() -> cells.getAdapter().getCount() >= 5);
        for (int cell = 1; cell <= 4; cell++) {
            cells.performItemClick(null, cell, cell);
        }
        // The done button counts picked over allowed, here 4 of 4.
        click(awaitText(picker, "完成(4/4)"));
        List<ImageItem> picked = (List<ImageItem>) shadowOf(picker).getResultIntent().getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        for (int i = 0; i < 4; i++) {
            assertEquals(photos.get(i), picked.get(i).path);
        }
        // Handing the picker's result to the form fills the strip with four documents.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> adapter.getDatas().size() == 4);

        // Each round taps the strip's second photo, deletes it in the preview, and checks that its
        // file is gone and the others keep their order; four photos become three, then two.
        for (int round = 0; round < 2; round++) {
            List<String> shown = new ArrayList<>();
            for (Document document : adapter.getDatas()) {
                shown.add(document.getFileUrl());
            }
            form.yingxiao_hlv_02.performItemClick(null, 1, 1);
            ShadowActivity.IntentForResult preview = shadowOf(form).getNextStartedActivityForResult();
            // The form asks for the preview with request code 101, and the preview answers 100
            // after a delete, which is what the form needs to drop the photo.
            assertEquals(101, preview.requestCode);
            LookImagesAct look = start(LookImagesAct.class, preview.intent);
            click(look.findViewById(R.id.lookimage_delete));
            clickDialogButton("确定");
            click(look.findViewById(R.id.lookimage_close));
            assertEquals(100, shadowOf(look).getResultCode());
            shadowOf(form).receiveResult(preview.intent, 100, shadowOf(look).getResultIntent());
            // remove(1) both drops the tapped photo from the expected list and yields its path,
            // whose file the delete must have removed.
            assertFalse(new File(shown.remove(1)).exists());
            for (int i = 0; i < shown.size(); i++) {
                assertEquals(shown.get(i), adapter.getDatas().get(i).getFileUrl());
            }
        }
    }

    /** The strip holds four: with three attached, the picker lets one more be chosen, and the strip ends full. */
    @Test
    public void pickerOffersOnlyTheStripsFreeSlots() throws IOException {
        YingxiaoAddActivity form = form(signedIn(10074, 2));
        HorizontalAdapter adapter = attach(form, form.yingxiao_hlv_02, photo("f1-10074.jpg", 0), photo("f2-10074.jpg", 0), photo("f3-10074.jpg", 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Three photos leave one free slot; item 3 is that slot and opens the picker.
        form.yingxiao_hlv_02.performItemClick(null, 3, 3);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ImageGridActivity picker = start(ImageGridActivity.class, pick.intent);
        GridView cells = grid(picker.getWindow().getDecorView());
        await(() -> cells.getAdapter().getCount() >= 3);
        cells.performItemClick(null, 1, 1);
        // The second pick goes over the limit of one, so the picker refuses it with a toast.
        cells.performItemClick(null, 2, 2);
        assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
        click(awaitText(picker, "完成(1/1)"));
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> adapter.getDatas().size() == 4);
        // With four photos the strip has no extra cell, so its count equals the data size.
        assertEquals(4, adapter.getCount());
    }

    /** The preview opened by its intent factory on a list of local photos shows that list from the given one. */
    @Test
    public void previewOfAGivenListOfLocalPhotos() throws IOException {
        // Each document uses the same local path for file and thumbnail.
        ArrayList<Document> photos = new ArrayList<>();
        for (String name : new String[]{"g1-10075.jpg", "g2-10075.jpg"}) {
            Document document = new Document();
            document.setFileUrl(photo(name, 0).getPath());
            document.setThumbUrl(document.getFileUrl());
            photos.add(document);
        }
        // Opens the preview at index 1 of two photos; the pager must hold both and start on the
        // second.
        LookImagesAct look = start(LookImagesAct.class, LookImagesAct.newIntent(RuntimeEnvironment.getApplication(), 1, photos, false));
        ViewPager pager = (ViewPager) look.findViewById(R.id.lookimage_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void j71FormUploadsItsPhotosToQiniuThenSendsTheirAddresses() throws IOException {
        GetFarmBean.DatasBean farm = signedIn(10072, 2);
        YingxiaoAddActivity form = form(farm);
        HorizontalAdapter adapter = attach(form, form.yingxiao_hlv_02, photo("c10072.jpg", 0));
        // The bytes are read before submit so that the upload can be compared with what was
        // attached.
        byte[] original = Files.readAllBytes(new File(adapter.getDatas().get(0).getFileUrl()).toPath());
        click(form.findViewById(R.id.yingxiao_submit_03));
        awaitToast("保存成功");
        // The upload toast appears on the way to the saved toast, so the photos went up before the
        // product was sent.
        assertTrue(ShadowToast.showedToast("图片上传完成"));
        JsonObject saved = page("cproduct", "filter_EQL_farm_id=10072").getAsJsonArray("data").get(0).getAsJsonObject();
        // productPic is a JSON string whose pics array holds the uploaded addresses.
        String url = GSON.fromJson(saved.get("productPic").getAsString(), JsonObject.class).getAsJsonArray("pics").get(0).getAsString();
        assertTrue(url, url.startsWith(server.url() + "/res/XZCP/"));
        assertArrayEquals(original, fetch(url));
    }

    @Test
    public void failedTokenStopsTheUploadAndTheForm() throws IOException {
        GetFarmBean.DatasBean farm = signedIn(10073, 2);
        YingxiaoAddActivity form = form(farm);
        attach(form, form.yingxiao_hlv_02, photo("d10073.jpg", 0));
        int closedPort;
        // Opening and closing a socket on port 0 yields a port that nothing listens on, so the
        // token request sent there fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points the app's requests at that port; the finally block puts the test server back, so
        // that page below and later tests reach it.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            click(form.findViewById(R.id.yingxiao_submit_03));
            awaitToast("获取七牛token认证失败，请重新获取~");
        } finally {
            System.setProperty(ServerSetting.PROPERTY, server.url());
        }
        // Without a token, the form neither uploads nor saves: it stays open, and the product gets
        // no productPic.
        assertFalse(form.isFinishing());
        JsonObject saved = page("cproduct", "filter_EQL_farm_id=10073").getAsJsonArray("data").get(0).getAsJsonObject();
        assertFalse(saved.has("productPic"));
    }

    /**
     * The screen puts a fixed device path. It is made here for the run only where this machine
     * lets a test make it (and there is no /mnt/sdcard already); without the file, the SDK's
     * answer for a missing file is what the screen appends.
     */
    @Test
    public void j73QiniuTestScreenPutsItsFixedFile() throws IOException {
        // The key under which the screen puts its file; the screen's text ends with it once the
        // upload has answered.
        String key = "keyfarmerv2/yuangong/20170505/0305/173657345435436.jpg";
        File sdcard = new File("/mnt/sdcard");
        File fixed = new File(sdcard, "EditedPhotos/Screenshot_2017-03-27-22-47-03_1.jpg");
        // The folder is made only when /mnt/sdcard is absent and mkdirs succeeds, and only then is
        // a photo copied in and everything removed afterwards.
        boolean made = !sdcard.exists() && fixed.getParentFile().mkdirs();
        try {
            if (made) {
                Files.copy(photo("e10074.jpg", 0).toPath(), fixed.toPath());
            }
            // The file may already exist on the machine, so what is checked depends on whether it
            // is there, not on whether this test made it.
            boolean present = fixed.isFile();
            TestQINIU screen = start(TestQINIU.class, intentFor(TestQINIU.class));
            TextView text = (TextView) screen.findViewById(R.id.textView);
            click(screen.findViewById(R.id.button));
            await(() -> text.getText().toString().endsWith("\n" + key));
            if (present) {
                // With the file present, the upload answers status 200 and the server holds the
                // same bytes under the key.
                assertTrue(text.getText().toString(), text.getText().toString().contains("status:200"));
                assertArrayEquals(Files.readAllBytes(fixed.toPath()), fetch(server.url() + "/res/" + key));
            } else {
                // Without the file, the SDK's zero-size message is what the screen shows.
                assertTrue(text.getText().toString(), text.getText().toString().contains("file or data size is zero"));
            }
        } finally {
            // Removes only what this test made, file first, because a folder is deleted only when
            // it is empty.
            if (made) {
                fixed.delete();
                fixed.getParentFile().delete();
                sdcard.delete();
            }
        }
    }
}
