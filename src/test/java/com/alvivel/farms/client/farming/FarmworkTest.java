/*
 * Tests the farm-work records ("cfarming") of a farm through the Farming tab's default sub-tab,
 * and through the record form with its crop, input and worker pickers. Each test uses its own farm
 * id from 8831 to 8839, and creates the plantings, inputs ("inputinrecord") and workers ("cuser")
 * that the pickers must list. farmWork builds a fixed record whose unpicked fields (content 4,
 * cycle 生长期, input type 6 无投入品, worker 李四, 2.0 hours) are what the edit test expects to survive.
 * form opens a blank record form directly. The main flows reach the form through the title button
 * and check the saved record through the server's page and record queries.
 */
package com.alvivel.farms.client.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.ui.activity.ChooseCropActivity;
import com.alvivel.farms.client.ui.activity.FarmworkDetialActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.NongziListActivity;
import com.alvivel.farms.client.ui.activity.NongziOutListActivity;
import com.alvivel.farms.client.ui.activity.RecordFarmworkActivity;
import com.alvivel.farms.client.ui.activity.YuangongListActivity;
import com.alvivel.farms.client.ui.fragment.FarmworkListFragment;
import com.alvivel.farms.client.ui.fragment.StockFragment;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.SpinnerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * J35-J39: the farm-work records of a farm, in the Farming tab's default sub-tab 农事, with the
 * pickers P2 (crop), P3 (input) and P5 (worker) of the record form.
 */
public class FarmworkTest extends FarmingTestBase {

    /**
     * inputIdParent 6 goes with 无投入品. A record like this opens in the edit form with
     * add_farm_rb_05 checked.
     */
    static JsonObject farmWork(int farmId, String plantBatch, String content) {
        JsonObject work = new JsonObject();
        work.addProperty("farmId", farmId);
        work.addProperty("plantBatch", plantBatch);
        work.addProperty("plantName", "黄瓜三号");
        work.addProperty("landName", "东一块");
        work.addProperty("farmingContentId", 4);
        work.addProperty("farmingContentValue", content);
        work.addProperty("growthCycleId", 3);
        work.addProperty("growthCycleName", "生长期");
        work.addProperty("inputIdParent", 6);
        work.addProperty("inputValueParent", "无投入品");
        work.addProperty("userName", "李四");
        // The detail screen shows 2.0 as "2.0小时".
        work.addProperty("laborHour", 2.0);
        work.addProperty("farmingRemark", "晴天");
        return work;
    }

    /**
     * Farm work is the default sub-tab, so no tab click is needed, only a wait for the fragment's
     * view.
     */
    private static FarmworkListFragment farmworkTab(MainActivity main) {
        return fragment(main, FarmworkListFragment.class);
    }

    private static RecordFarmworkActivity form(int farmId) {
        // The false flag and null record give a blank form for a new record.
        return start(RecordFarmworkActivity.class,
                RecordFarmworkActivity.newIntent(RuntimeEnvironment.getApplication(), false, farmOf(farmId), null));
    }

    @Test
    public void j35ListsTheFarmsWorkInTheDefaultFarmingTab() {
        create("cfarming", farmWork(8831, "ZW-8831", "浇水"));
        create("cfarming", farmWork(8832, "ZW-8832", "别家的活"));
        FarmworkListFragment list = farmworkTab(main(8831));
        View row = row(list.lrecyclerview, "浇水");
        assertEquals("黄瓜三号", text(row, R.id.tv_cropName));
        assertEquals("东一块", text(row, R.id.tv_landName));
        // The record of farm 8832 must stay out of farm 8831's list.
        assertNull(find(list.lrecyclerview, "别家的活"));
    }

    @Test
    public void j36RowTapShowsTheRecordItsPlantingAndItsInput() {
        // The planting supplies the batch, read back from the server, that ties the work to it on
        // the detail screen.
        int plant = create("cplant", CropTest.planting(8833, "黄瓜九号"));
        String batch = record("cplant", plant).get("plantBatch").getAsString();
        JsonObject input = new JsonObject();
        input.addProperty("farmId", 8833);
        input.addProperty("inputName", "多菌灵");
        input.addProperty("inputBrand", "绿叶牌");
        JsonObject work = farmWork(8833, batch, "打药");
        // The work points at the input's id, so the detail screen can show the input's name and
        // brand.
        work.addProperty("inputId", create("inputinrecord", input));
        // growthPic is a JSON string with an imgs array. One image is enough for the detail screen
        // to show its 生长图片 section.
        work.addProperty("growthPic", "{\"imgs\":[\"" + server.url() + "/res/none.jpg\"]}");
        create("cfarming", work);
        clickRow(farmworkTab(main(8833)).lrecyclerview, "打药", R.id.swipe_content);
        FarmworkDetialActivity detail = start(FarmworkDetialActivity.class, awaitStarted());
        View root = detail.getWindow().getDecorView();
        awaitText(root, "生长图片");
        awaitText(root, "2.0小时");
        awaitText(root, "晴天");
        awaitText(root, batch);
        awaitText(root, "黄瓜九号");
        awaitText(root, "多菌灵");
        awaitText(root, "绿叶牌");
    }

    @Test
    public void j37RecordsFarmWorkWithPickedCropInputWorkerHarvestAndPhoto() throws IOException {
        create("cplant", CropTest.planting(8834, "黄瓜十号"));
        JsonObject input = new JsonObject();
        input.addProperty("farmId", 8834);
        // inputIdParent 1 is the type chosen with add_farm_rb_01 below, and it is saved as
        // inputValueParent "农药".
        input.addProperty("inputIdParent", 1);
        input.addProperty("inputName", "多菌灵");
        int inputId = create("inputinrecord", input);
        JsonObject worker = new JsonObject();
        worker.addProperty("farmId", 8834);
        worker.addProperty("userName", "张三");
        create("cuser", worker);

        MainActivity main = main(8834);
        farmworkTab(main);
        click(main.mFarmingFragment.getView().findViewById(R.id.title_right_btn));
        RecordFarmworkActivity form = start(RecordFarmworkActivity.class, awaitStarted());
        assertEquals("记录农事", form.base_title.getText().toString());
        // Each picker has its own request code and answers with its own result code: crop 1008
        // with 1, input 1009 with 2, worker 1010 with 0.
        choose(form, form.add_farm_tv_01, 1008, ChooseCropActivity.class, "黄瓜十号", 1);
        assertEquals("黄瓜十号", form.add_farm_tv_01.getText().toString());
        // The input type must be chosen before the input picker opens; without it the form only
        // shows a toast.
        click(form.add_farm_rb_01);
        choose(form, form.farm_add_tv_02, 1009, NongziListActivity.class, "多菌灵", 2);
        assertEquals("多菌灵", form.farm_add_tv_02.getText().toString());
        form.farm_add_et_01.setText("2.5");
        openAndPick(form.farm_add_sp_02, "升");
        openAndPick(form.add_farm_sv_01, "打药");
        openAndPick(form.farm_add_sp_03, "收获期");
        // This tap makes the record saved with isEnterStorage 1, asserted below.
        click(form.farm_add_ss_01);
        ViewGroup yields = (ViewGroup) form.findViewById(R.id.layout_add);
        // Adds a second yield line under layout_add next to the first, so the loop fills two
        // lines. Their 12.5 and 7.5 are saved as recoveryYield 20.
        click(form.findViewById(R.id.tv_add));
        for (int i = 0; i < 2; i++) {
            SpinnerView level = (SpinnerView) yields.getChildAt(i).findViewById(R.id.sv_productLevel);
            openAndPick(level, i == 0 ? "一级" : "二级");
            ((EditText) yields.getChildAt(i).findViewById(R.id.et_setInOutCount)).setText(i == 0 ? "12.5" : "7.5");
        }
        click(form.add_farm_next_btn);
        choose(form, form.farm_add_tv_03, 1010, YuangongListActivity.class, "张三", 0);
        form.farm_add_et_02.setText("3");
        form.farm_add_et_03.setText("雨后");
        // The two attached photos are saved as a growthPic JSON with two imgs. Their paths contain
        // /res/NSCZ_ADD/, showing they were stored on the server rather than kept as local paths.
        attach(form, (HorizontalListView) form.findViewById(R.id.farm_add_hlv_01), photo("j37a.jpg", 0), photo("j37b.jpg", 0));
        click(form.add_farm_next_submit);
        awaitToast("农事提交成功~~~");
        assertTrue(form.isFinishing());

        JsonObject saved = page("cfarming", "filter_EQL_farm_id=8834").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("黄瓜十号", saved.get("plantName").getAsString());
        assertEquals("农药", saved.get("inputValueParent").getAsString());
        assertEquals(inputId, saved.get("inputId").getAsInt());
        assertEquals("升", saved.get("unitValue").getAsString());
        assertEquals("打药", saved.get("farmingContentValue").getAsString());
        assertEquals("收获期", saved.get("growthCycleName").getAsString());
        assertEquals("张三", saved.get("userName").getAsString());
        assertEquals(3, saved.get("laborHour").getAsDouble(), 0);
        assertEquals(1, saved.get("isEnterStorage").getAsInt());
        assertEquals(20, saved.get("recoveryYield").getAsDouble(), 0);
        JsonArray lines = saved.getAsJsonArray("lRecoveryYield");
        assertEquals("二级", lines.get(1).getAsJsonObject().get("productLevelValue").getAsString());
        String pic = saved.get("growthPic").getAsString();
        assertEquals(pic, 2, GSON.fromJson(pic, JsonObject.class).getAsJsonArray("imgs").size());
        assertTrue(pic, pic.contains("/res/NSCZ_ADD/"));

        // A second form for the same farm must start with an empty photo strip: the earlier form's
        // photos are not carried over.
        RecordFarmworkActivity next = form(8834);
        HorizontalListView strip = (HorizontalListView) next.findViewById(R.id.farm_add_hlv_01);
        assertTrue(((HorizontalAdapter) strip.getAdapter()).getDatas().isEmpty());
        choose(next, next.add_farm_tv_01, 1008, ChooseCropActivity.class, "黄瓜十号", 1);
        openAndPick(next.add_farm_sv_01, "浇水");
        openAndPick(next.farm_add_sp_03, "生长期");
        // "No input" needs no input pick and hides the input section.
        click(next.add_farm_rb_05);
        click(next.add_farm_next_btn);
        click(next.add_farm_next_submit);
        // Waits for the form to finish instead of waiting for a toast.
        await(next::isFinishing);
        JsonArray records = page("cfarming", "filter_EQL_farm_id=8834").getAsJsonArray("data");
        assertEquals(2, records.size());
        for (int i = 0; i < 2; i++) {
            JsonObject record = records.get(i).getAsJsonObject();
            // Only the 打药 record, the one with photos, may carry growthPic. The 浇水 record saved
            // after it must have none.
            assertEquals(record.toString(), "打药".equals(record.get("farmingContentValue").getAsString()), record.has("growthPic"));
        }
    }

    @Test
    public void j38EditsFarmWorkFromSwipeModifyKeepingWhatWasNotPicked() {
        create("cplant", CropTest.planting(8835, "新作物"));
        // The batch ZW-old matches no planting. The edit picks a new planting and must keep
        // everything else.
        int id = create("cfarming", farmWork(8835, "ZW-old", "除草"));
        clickRow(farmworkTab(main(8835)).lrecyclerview, "除草", R.id.btnModify);
        RecordFarmworkActivity form = start(RecordFarmworkActivity.class, awaitStarted());
        assertEquals("修改农事", form.base_title.getText().toString());
        // The stored inputIdParent 6 checks the 无投入品 button when the record is loaded.
        assertTrue(form.add_farm_rb_05.isChecked());
        choose(form, form.add_farm_tv_01, 1008, ChooseCropActivity.class, "新作物", 1);
        form.farm_add_et_03.setText("改了备注");
        click(form.add_farm_next_submit);
        awaitToast("农事修改成功~~~");
        JsonObject saved = record("cfarming", id);
        assertEquals("新作物", saved.get("plantName").getAsString());
        assertEquals("改了备注", saved.get("farmingRemark").getAsString());
        // Input type, content and worker were not picked again, so the values from farmWork must
        // survive the save.
        assertEquals(6, saved.get("inputIdParent").getAsInt());
        assertEquals("除草", saved.get("farmingContentValue").getAsString());
        assertEquals("李四", saved.get("userName").getAsString());
    }

    @Test
    public void j39DeletesFarmWorkFromSwipeDelete() {
        int id = create("cfarming", farmWork(8836, "ZW-8836", "修剪"));
        FarmworkListFragment list = farmworkTab(main(8836));
        clickRow(list.lrecyclerview, "修剪", R.id.btnDelete);
        confirm();
        // Waits until the row leaves the list, then checks the server record is deleted.
        await(() -> find(list.lrecyclerview, "修剪") == null);
        assertNull(record("cfarming", id));
    }

    @Test
    public void recordFarmWorkNeedsCropContentAndCycleAndAnInputType() {
        create("cplant", CropTest.planting(8837, "黄瓜十一号"));
        RecordFarmworkActivity form = form(8837);
        // Opening the input picker before choosing an input type gives 请选择投入品类型 and starts no
        // picker.
        click(form.farm_add_tv_02);
        awaitToast("请选择投入品类型");
        // Submitting checks the fields one by one in a fixed order: crop, content, growth cycle,
        // then the amounts. Each toast below appears only once the previous field is filled.
        click(form.add_farm_next_submit);
        awaitToast("请选择作物");
        choose(form, form.add_farm_tv_01, 1008, ChooseCropActivity.class, "黄瓜十一号", 1);
        click(form.add_farm_next_submit);
        awaitToast("请确认农事内容是否为空~~~");
        openAndPick(form.add_farm_sv_01, "浇水");
        click(form.add_farm_next_submit);
        awaitToast("请确认生长周期是否为空~~~");
        openAndPick(form.farm_add_sp_03, "生长期");
        // "." does not parse as a number, so the amount check refuses it.
        form.farm_add_et_02.setText(".");
        click(form.add_farm_next_submit);
        awaitToast("请确认投入量和工时是否正确~~~");
        // None of the refused submits saved a record.
        assertEquals(0, page("cfarming", "filter_EQL_farm_id=8837").get("totalRowCount").getAsInt());
        click(form.add_farm_rb_05);
        assertEquals(View.GONE, form.layout_nongzi.getVisibility());
    }

    @Test
    public void listsAliveTogetherLoadMoreByTheirOwnCounts() {
        // Twelve of each record, two more than the ten rows the lists show at first. Every
        // out-record names batch NZ-8838-11, so input 农资11 has twelve out-records.
        for (int i = 0; i < 12; i++) {
            create("cfarming", farmWork(8838, "ZW-8838", "活" + i));
            create("cplant", CropTest.planting(8838, "作物" + i));
            JsonObject input = new JsonObject();
            input.addProperty("farmId", 8838);
            input.addProperty("inputName", "农资" + i);
            input.addProperty("inputBatch", "NZ-8838-" + i);
            input.addProperty("inCount", 20);
            create("inputinrecord", input);
            JsonObject out = new JsonObject();
            out.addProperty("inputBatch", "NZ-8838-11");
            out.addProperty("outCount", 1);
            create("inputoutrecord", out);
        }
        // the Main tabs 农事 and 产品库存
        MainActivity main = main(8838);
        FarmworkListFragment work = farmworkTab(main);
        StockFragment stock = fragment(main, StockFragment.class);
        // Both tabs must hold their first page of ten rows before either loads more.
        await(() -> rows(work.lrecyclerview) == 10 && rows(stock.lrecyclerview) == 10);
        // The stock list grows to twelve while the work list is still at ten. The work list then
        // loads its own next page, so each list's paging count is its own.
        stock.onLoadMore();
        await(() -> rows(stock.lrecyclerview) == 12);
        work.onLoadMore();
        await(() -> rows(work.lrecyclerview) == 12);
        // an input's out-records opened over the input list
        NongziListActivity inputs = start(NongziListActivity.class, NongziListActivity.newIntent(RuntimeEnvironment.getApplication(), farmOf(8838)));
        // Opens 农资11, the input whose twelve out-records were created above.
        clickRow(inputs.lrecyclerview, "农资11", R.id.swipe_content);
        NongziOutListActivity outs = start(NongziOutListActivity.class, awaitStarted());
        await(() -> rows(outs.lrecyclerview) == 10);
        outs.onLoadMore();
        await(() -> rows(outs.lrecyclerview) == 12);
        // The input list behind the out-record screen still loads its own second page after the
        // screen opened over it has loaded more.
        inputs.onLoadMore();
        await(() -> rows(inputs.lrecyclerview) == 12);
    }

    /** A row that the list's reload hands to newer farm work without photos shows the default icon, not the photo it showed. */
    @Test
    public void reloadedRowOfWorkWithoutPhotosShowsTheDefaultIcon() throws IOException {
        JsonObject pictured = farmWork(8839, "ZW-8839", "施肥");
        // The path of a local image file. The row loads it instead of the default icon.
        pictured.addProperty("growthPic", "{\"imgs\":[\"" + photo("j35-row.jpg", 0).getPath() + "\"]}");
        create("cfarming", pictured);
        // setup runs the activity through to visible, and the controller is kept so the screen can
        // be paused and resumed later.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app(), farmOf(8839))).setup();
        FarmworkListFragment list = farmworkTab(shown.get());
        ImageView photo = (ImageView) row(list.lrecyclerview, "施肥").findViewById(R.id.iv_inputPic);
        // The row first shows the photo, so its view holds a non-default drawable when the newer
        // work reuses it.
        await(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.mipmap.default_icon);
        create("cfarming", farmWork(8839, "ZW-8839", "浇水"));
        // Lets the pull-refresh header close before the screen comes back.
        aSecondLater();
        // The pause and resume make the list reload. The newer 浇水 work, which has no photos, must
        // get the default icon, not the photo left from the earlier row.
        shown.pause().resume();
        ImageView icon = (ImageView) row(list.lrecyclerview, "浇水").findViewById(R.id.iv_inputPic);
        assertEquals(R.mipmap.default_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
