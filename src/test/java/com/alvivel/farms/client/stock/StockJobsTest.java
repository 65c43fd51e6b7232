/*
 * Tests product stock end to end against the test server. Helpers create plantings and post
 * stock-ins or stock-outs as a header plus level lines, then tests drive Main's stock tab, the
 * history, detail and record screens. Stored totals are read back from the farm's storage page.
 * Sub-screens opened for a result are started from the captured request and answered with deliver
 * after a row is tapped. The farm ids differ from test to test, so each farm's storage page holds
 * only that test's plantings.
 */
package com.alvivel.farms.client.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.ui.activity.ChooseCropActivity;
import com.alvivel.farms.client.ui.activity.ChooseStockInActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.RecordStockActivity;
import com.alvivel.farms.client.ui.activity.StockInDetialActivity;
import com.alvivel.farms.client.ui.activity.StockListActivity;
import com.alvivel.farms.client.ui.activity.StockOutDetialActivity;
import com.alvivel.farms.client.ui.fragment.RecordComeinStockFragment;
import com.alvivel.farms.client.ui.fragment.RecordGooutStockFragment;
import com.base.component.view.widget.spinner.SpinnerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J47-J53: the product stock per planting (Main tab 1), a batch's stock history and its in- and
 * out-records, product stock-in (P2) and stock-out (P4), and deleting a stock entry.
 */
public class StockJobsTest extends StockTestBase {

    /** A planting of the farm; answers its id. */
    private static int planting(int farmId, String name) {
        // Only the farm and name are set; the server gives the planting its id and plantBatch.
        JsonObject plant = new JsonObject();
        plant.addProperty("farmId", farmId);
        plant.addProperty("plantName", name);
        return create("cplant", plant);
    }

    private static String batch(int plantId) {
        // The batch is read back from the stored planting because the test never chooses it.
        return record("cplant", plantId).get("plantBatch").getAsString();
    }

    /** A stock-in (in=true) or stock-out of one level line, as J51/J52 post it; answers its id. */
    private static int stock(boolean in, int plantId, String name, double count) {
        // The header's count key is inCount for a stock-in and outCount for a stock-out, and it is
        // wrapped under the matching record key.
        JsonObject header = new JsonObject();
        header.addProperty("plantName", name);
        header.addProperty("plantBatch", batch(plantId));
        header.addProperty(in ? "inCount" : "outCount", count);
        header.addProperty("productPrice", 5);
        header.addProperty("sellWhere", "城东市场");
        // One level line of "特级" in KG carries the same count as the header.
        JsonObject line = new JsonObject();
        line.addProperty("productLevelValue", "特级");
        line.addProperty("unitValue", "KG");
        line.addProperty("inOutCount", count);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject body = new JsonObject();
        body.add(in ? "storageInRecord" : "storageOutRecord", header);
        body.add("lStorageInoutRecord", lines);
        // The endpoint also follows the in flag, and the new record's id is returned.
        return create(in ? "storageinrecord/storagein" : "storageoutrecord/storageout", body);
    }

    /** Main with its stock tab (1) picked. */
    private static MainActivity stockTab(int farmId) {
        MainActivity main = start(MainActivity.class, MainActivity.newIntent(app(), farm(farmId)));
        // Clicking the stock tab must move Main's pager to page 1.
        click(main.findViewById(R.id.tab_stock));
        assertEquals(1, main.main_vp.getCurrentItem());
        return main;
    }

    private static double stockOf(int farmId) {
        // Reads storageCount from the first row of the farm's storage page, so it is only used on
        // farms with one planting.
        return page("cplant/storage", "filter_EQL_farm_id=" + farmId).getAsJsonArray("data").get(0).getAsJsonObject().get("storageCount").getAsDouble();
    }

    @Test
    public void j47ListsTheStockPerPlanting() {
        int plant = planting(9047, "番茄");
        stock(true, plant, "番茄", 30);
        stock(false, plant, "番茄", 12);
        // A planting of another farm, which must not be listed.
        planting(9147, "别家的瓜");
        MainActivity main = stockTab(9047);
        View row = row(main, "番茄");
        assertEquals(batch(plant), ((TextView) row.findViewById(R.id.tv_plantBatch)).getText().toString());
        // 30 in minus 12 out leaves 18, shown as "18.0KG".
        assertEquals("18.0KG", ((TextView) row.findViewById(R.id.tv_03)).getText().toString());
        assertNull(find(root(main), "别家的瓜"));
    }

    @Test
    public void j48ShowsABatchsStockHistory() {
        int plant = planting(9048, "黄瓜");
        stock(true, plant, "黄瓜", 40);
        stock(false, plant, "黄瓜", 15);
        tapRow(stockTab(9048), "黄瓜");
        Intent intent = awaitStarted();
        // Tapping the planting row opens its history with the batch as content_data.
        assertEquals(batch(plant), intent.getStringExtra("content_data"));
        StockListActivity history = start(StockListActivity.class, intent);
        // The lines were stored in KG but the history shows each amount as "千克".
        awaitText(history, "40.0千克");
        awaitText(history, "15.0千克");
    }

    @Test
    public void j49ShowsAStockInRecord() {
        int plant = planting(9049, "茄子");
        int id = stock(true, plant, "茄子", 22);
        StockListActivity history = start(StockListActivity.class, StockListActivity.newIntent(app(), "茄子", batch(plant)));
        tapRow(history, "22.0千克");
        Intent intent = awaitStarted();
        // Here content_data carries the stock-in record's int id, not a batch string.
        assertEquals(id, intent.getIntExtra("content_data", -1));
        StockInDetialActivity detail = start(StockInDetialActivity.class, intent);
        assertEquals(batch(plant), value(detail, "种植批次"));
        // Each level line is shown as level, two spaces, amount with unit, a comma and two more
        // spaces.
        assertEquals("特级  22.0KG,  ", value(detail, "入库数量"));
    }

    @Test
    public void j50ShowsAStockOutRecord() {
        int plant = planting(9050, "辣椒");
        stock(true, plant, "辣椒", 20);
        int id = stock(false, plant, "辣椒", 8);
        StockListActivity history = start(StockListActivity.class, StockListActivity.newIntent(app(), "辣椒", batch(plant)));
        tapRow(history, "8.0千克");
        Intent intent = awaitStarted();
        assertEquals(id, intent.getIntExtra("content_data", -1));
        StockOutDetialActivity detail = start(StockOutDetialActivity.class, intent);
        assertEquals("5.0元", value(detail, "产品单价"));
        assertEquals("特级  8.0KG,  ", value(detail, "出库数量"));
        assertEquals("城东市场", value(detail, "供货去处"));
    }

    /** Fills the form's level row i (adding it first when i > 0). */
    private static void level(View form, int i, String level, String count) {
        // Row 0 is part of the form already; any later row has to be added with tv_add before it
        // can be filled.
        if (i > 0) {
            click(form.findViewById(R.id.tv_add));
        }
        // Row i is the i-th child of layout_add, so rows must be added in order.
        View row = ((LinearLayout) form.findViewById(R.id.layout_add)).getChildAt(i);
        SpinnerView spinner = row.findViewById(R.id.sv_productLevel);
        click(spinner);
        pick(spinner, level);
        ((EditText) row.findViewById(R.id.et_setInOutCount)).setText(count);
    }

    @Test
    public void j51RecordsProductStockIn() {
        int plant = planting(9051, "白菜");
        MainActivity main = stockTab(9051);
        click(awaitText(main, "记录库存"));
        RecordStockActivity record = start(RecordStockActivity.class, awaitStarted());
        View form = fragment(record, RecordComeinStockFragment.class).getView();
        // The planting field opens the crop picker for a result.
        click(form.findViewById(R.id.et_plantName));
        Intent request = awaitStarted();
        ChooseCropActivity picker = start(ChooseCropActivity.class, request);
        tapRow(picker, "白菜");
        deliver(record, request, picker);
        level(form, 0, "特级", "25");
        // Two level lines of 25 and 5 add up to an inCount of 30, and the planting's stock rises
        // to 30.
        level(form, 1, "一级", "5");
        click(form.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        assertTrue(record.isFinishing());
        JsonObject in = page("storageinrecord", "filter_EQS_plant_batch=" + batch(plant)).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("白菜", in.get("plantName").getAsString());
        assertEquals(30, in.get("inCount").getAsDouble(), 0);
        assertEquals(30, stockOf(9051), 0);
    }

    @Test
    public void j52RecordsProductStockOut() {
        int plant = planting(9052, "萝卜");
        stock(true, plant, "萝卜", 50);
        // Tab 0 is the stock-in form; the stock-out form is on tab 1.
        RecordStockActivity record = start(RecordStockActivity.class, RecordStockActivity.newIntent(app(), "记录产品库存", 0, farm(9052)));
        record.tabLayout.getTabAt(1).select();
        View form = fragment(record, RecordGooutStockFragment.class).getView();
        SpinnerView unit = form.findViewById(R.id.sv_unitValue);
        // preloaded with the units
        await(() -> unit.getDatas() != null);
        assertEquals("克", unit.getDatas().get(0).getValue());
        click(form.findViewById(R.id.et_plantName));
        Intent request = awaitStarted();
        // The stock-out form picks from plantings that hold stock, through a different picker from
        // the crop picker used for stock-in.
        ChooseStockInActivity picker = start(ChooseStockInActivity.class, request);
        tapRow(picker, "萝卜");
        deliver(record, request, picker);
        ((EditText) form.findViewById(R.id.et_productPrice)).setText("3.5");
        ((EditText) form.findViewById(R.id.et_sellWhere)).setText("超市");
        click(unit);
        pick(unit, "KG");
        level(form, 0, "二级", "20");
        click(form.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        assertTrue(record.isFinishing());
        JsonObject out = page("storageoutrecord", "filter_EQS_plant_batch=" + batch(plant)).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("超市", out.get("sellWhere").getAsString());
        assertEquals("KG", out.get("unitValue").getAsString());
        assertEquals(20, out.get("outCount").getAsDouble(), 0);
        // 50 − 20 leaves 30 in stock.
        assertEquals(30, stockOf(9052), 0);
    }

    @Test
    public void j53DeletesAStockEntryAndSoItsPlanting() {
        int plant = planting(9053, "土豆");
        MainActivity main = stockTab(9053);
        // Deleting a stock entry also deletes its planting record.
        click(row(main, "土豆").findViewById(R.id.btnDelete));
        confirm();
        await(() -> find(root(main), "土豆") == null);
        assertNull(record("cplant", plant));
    }

    @Test
    public void stockListOfflineWithoutAFarmOrWithAVanishedPlantingSaysSo() {
        // The current network info is kept so it can be restored once the offline check is done.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the picker answers with the network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(ChooseStockInActivity.class, ChooseStockInActivity.newIntent(app(), farm(9153)));
        awaitToast("网络异常,请查看网络~~");
        // The network is restored here; otherwise the later steps would also fail for lack of a
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Farm 0 gives the no-farm toast.
        start(ChooseStockInActivity.class, ChooseStockInActivity.newIntent(app(), farm(0)));
        awaitToast(str(R.string.no_farmid));
        planting(9153, "山药");
        ChooseStockInActivity first = start(ChooseStockInActivity.class, ChooseStockInActivity.newIntent(app(), farm(9153)));
        ChooseStockInActivity second = start(ChooseStockInActivity.class, ChooseStockInActivity.newIntent(app(), farm(9153)));
        click(row(first, "山药").findViewById(R.id.btnDelete));
        confirm();
        await(() -> find(root(first), "山药") == null);
        // The second picker still shows the planting the first one deleted, so its delete fails
        // with the network-failure toast and its row stays.
        click(row(second, "山药").findViewById(R.id.btnDelete));
        confirm();
        awaitToast(str(R.string.net_failed));
        row(second, "山药");
    }

    @Test
    public void stockFormsNeedAPlanting() {
        RecordStockActivity record = start(RecordStockActivity.class, RecordStockActivity.newIntent(app(), "记录产品库存", 0, farm(9151)));
        String empty = str(R.string.empty_text_toast);
        // Committing the stock-in form with no planting chosen is refused with the empty-field
        // toast.
        click(fragment(record, RecordComeinStockFragment.class).getView().findViewById(R.id.btn_commit));
        awaitToast(empty);
        // Toasts are cleared so the second wait can only be met by the stock-out form's toast.
        ShadowToast.reset();
        record.tabLayout.getTabAt(1).select();
        click(fragment(record, RecordGooutStockFragment.class).getView().findViewById(R.id.btn_commit));
        awaitToast(empty);
        // Neither refusal closes the record screen.
        assertFalse(record.isFinishing());
    }

    @Test
    public void missingStockRecordsSayNetFailed() {
        String failed = str(R.string.net_failed);
        // No stock record has id 99999, so both detail screens answer with the network-failure
        // toast.
        start(StockInDetialActivity.class, StockInDetialActivity.newIntent(app(), "无", 99999));
        awaitToast(failed);
        ShadowToast.reset();
        start(StockOutDetialActivity.class, StockOutDetialActivity.newIntent(app(), "无", 99999));
        awaitToast(failed);
    }

    /** The user leaves each form right after its commit: the answer still tells of the save. */
    @Test
    public void stockFormsLeftBeforeTheAnswerStillSayTheyAreSaved() {
        planting(9254, "芹菜");
        ActivityController<RecordStockActivity> in = Robolectric.buildActivity(RecordStockActivity.class,
                RecordStockActivity.newIntent(app(), "记录产品库存", 0, farm(9254))).setup();
        View form = fragment(in.get(), RecordComeinStockFragment.class).getView();
        click(form.findViewById(R.id.et_plantName));
        Intent request = awaitStarted();
        ChooseCropActivity crops = start(ChooseCropActivity.class, request);
        tapRow(crops, "芹菜");
        deliver(in.get(), request, crops);
        level(form, 0, "特级", "10");
        click(form.findViewById(R.id.btn_commit));
        // The screen is destroyed right after commit; the save toast must still appear and the
        // stock must reach 10.
        in.pause().stop().destroy();
        awaitToast(str(R.string.save_success));
        assertEquals(10, stockOf(9254), 0);

        ShadowToast.reset();
        ActivityController<RecordStockActivity> out = Robolectric.buildActivity(RecordStockActivity.class,
                RecordStockActivity.newIntent(app(), "记录产品库存", 0, farm(9254))).setup();
        out.get().tabLayout.getTabAt(1).select();
        form = fragment(out.get(), RecordGooutStockFragment.class).getView();
        click(form.findViewById(R.id.et_plantName));
        request = awaitStarted();
        ChooseStockInActivity stock = start(ChooseStockInActivity.class, request);
        tapRow(stock, "芹菜");
        deliver(out.get(), request, stock);
        level(form, 0, "二级", "4");
        click(form.findViewById(R.id.btn_commit));
        out.pause().stop().destroy();
        awaitToast(str(R.string.save_success));
        // The stock-out form is also closed right after its commit, and 10 − 4 leaves 6.
        assertEquals(6, stockOf(9254), 0);
    }
}
