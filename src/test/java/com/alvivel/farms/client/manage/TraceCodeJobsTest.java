/*
 * Drives the trace code screens. traceCode seeds a productqrcode record, list opens the farm's
 * code list, and qrDialog taps a row's ll_suyuan_01 area and takes the most recent dialog. The
 * dialog's bitmap is decoded with ZXing and compared with traceUrl, which is also the address the
 * web page must load, so both checks depend on that one builder. Deleting, and the web page's
 * handling of an empty address, are checked through the list and WebViewActivity directly.
 */
package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.activity.SuyuanCodeListActivity;
import com.alvivel.farms.client.ui.activity.WebViewActivity;
import com.base.component.view.widget.dialog.ColorDialog;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * J66-J69: the trace codes (Manager tile 溯源码), a code's QR dialog with its save and its trace
 * page, and the delete.
 */
public class TraceCodeJobsTest extends ManageTestBase {

    /**
     * Stores one code record and returns its id; the fixed scan and share counts let j66 check the
     * row's text.
     */
    private static int traceCode(int farmId, int productId, String productName) {
        JsonObject qr = new JsonObject();
        qr.addProperty("farmId", farmId);
        qr.addProperty("productId", productId);
        qr.addProperty("productName", productName);
        // The code is SY plus the product id, so 5101 gives SY5101, as j66 expects.
        qr.addProperty("qrCode", "SY" + productId);
        qr.addProperty("scanTimes", 7);
        qr.addProperty("shareNum", 3);
        return create("productqrcode", qr);
    }

    private static SuyuanCodeListActivity list(GetFarmBean.DatasBean farm) {
        return start(SuyuanCodeListActivity.class, SuyuanCodeListActivity.newIntent(RuntimeEnvironment.getApplication(), farm));
    }

    /**
     * Puts the product id first and the farm id second, so 5201 and 10052 give
     * productid=5201&farmid=10052.
     */
    private static String traceUrl(int productId, int farmId) {
        return "http://trace-farm.example/farmv2/phone/index.html?productid=" + productId + "&farmid=" + farmId;
    }

    /** The code's QR dialog, opened from its row. */
    private static ColorDialog qrDialog(GetFarmBean.DatasBean farm, String productName) {
        // Taking the latest dialog relies on this tap being the last thing that showed one.
        click(row(list(farm), productName).findViewById(R.id.ll_suyuan_01));
        return (ColorDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void j66ListShowsTheFarmsTraceCodes() {
        traceCode(10051, 5101, "苹果");
        View row = row(list(signedIn(10051, 2)), "苹果");
        assertEquals("SY5101", ((TextView) row.findViewById(R.id.tv_qrCode)).getText().toString());
        assertEquals("7", ((TextView) row.findViewById(R.id.tv_scanTime)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_shareNum)).getText().toString());
    }

    @Test
    public void j67QrDialogShowsTheTracePageCodeAndSavesIt() throws Exception {
        traceCode(10052, 5201, "梨");
        ColorDialog dialog = qrDialog(signedIn(10052, 2), "梨");
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "二维码"));
        Bitmap qr = dialog.getContentBitmap();
        // Copies the bitmap's pixels row by row, with the stride equal to the width, into one
        // array for ZXing's luminance source; the HybridBinarizer then thresholds it before
        // QRCodeReader decodes the text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(traceUrl(5201, 10052), read);
        File folder = new File(Constant.PIC_PATH + "suyuanma");
        // Counts files before saving, with 0 for a missing folder, so the wait looks for exactly
        // one new file even if images are already there.
        int before = folder.exists() ? folder.list().length : 0;
        clickDialogButton("保存图片");
        // The toast is read right away, while the file itself is waited for below.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        await(() -> folder.exists() && folder.list().length == before + 1);
    }

    @Test
    public void j68TracePageButtonLoadsTheCodesPage() {
        traceCode(10053, 5301, "桃");
        qrDialog(signedIn(10053, 2), "桃");
        clickDialogButton("查看溯源页面");
        Intent intent = awaitStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = start(WebViewActivity.class, intent);
        assertEquals("桃", page.base_title.getText().toString());
        // Idles the main looper for one second so that any posted load reaches the WebView before
        // its last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The page title is the product name, and the URL must match the one encoded in the QR
        // bitmap.
        assertEquals(traceUrl(5301, 10053), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void j69DeleteATraceCodeFromSwipeDelete() {
        int id = traceCode(10054, 5401, "杏");
        SuyuanCodeListActivity list = list(signedIn(10054, 2));
        click(row(list, "杏").findViewById(R.id.btnDelete));
        clickDialogButton("确定");
        // Waits for the row to leave the list before checking that the record is gone from the
        // store.
        await(() -> find(list.getWindow().getDecorView(), "杏") == null);
        assertNull(record("productqrcode", id));
    }

    @Test
    public void tracePageWithoutAnAddressSaysTheCodeWasNotRead() {
        // An empty address is expected to toast 识别二维码失败 and finish the page as soon as it starts.
        WebViewActivity page = start(WebViewActivity.class, WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "", "桃"));
        assertEquals("识别二维码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
