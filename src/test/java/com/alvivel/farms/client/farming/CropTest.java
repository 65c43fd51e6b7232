/*
 * Tests listing, detail, recording, editing and deleting of plantings ("cplant" records) through
 * the Farming tab's crop sub-tab. Each test uses its own farm id from 8821 to 8827, so the records
 * one test creates stay out of the other tests' lists. planting builds a fixed record; its area
 * 2.5, yield 3, unit 吨, land 东一块 and crop 103/黄瓜 are the values the detail, history and form
 * assertions read back. cropTab clicks the sub-tab and waits for its fragment. stored reads a
 * farm's first cplant record back from the server as the app's bean, which includes the plantBatch
 * the server assigns.
 */
package com.alvivel.farms.client.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.ui.activity.CropDetialActivity;
import com.alvivel.farms.client.ui.activity.DikuaiListActivity;
import com.alvivel.farms.client.ui.activity.FarmworkDetialActivity;
import com.alvivel.farms.client.ui.activity.LookFarmworkActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.RecordCropActivity;
import com.alvivel.farms.client.ui.fragment.CropListFragment;
import com.base.component.view.widget.spinner.SpinnerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J29-J34: the plantings of a farm, in the Farming tab's sub-tab 作物.
 */
public class CropTest extends FarmingTestBase {

    /**
     * Also used by FarmworkTest. cropId 103 must go with cropName 黄瓜, because picking 黄瓜 in the
     * vegetable spinner is expected to save cropId 103.
     */
    static JsonObject planting(int farmId, String name) {
        JsonObject plant = new JsonObject();
        plant.addProperty("farmId", farmId);
        plant.addProperty("plantName", name);
        plant.addProperty("cropId", 103);
        plant.addProperty("cropName", "黄瓜");
        plant.addProperty("cropType", "有机");
        plant.addProperty("landId", 7);
        plant.addProperty("landName", "东一块");
        // The detail screen appends the units to these values: 2.5 shows as "2.5亩", and 3 with
        // unitValue 吨 shows as "3吨".
        plant.addProperty("plantArea", 2.5);
        plant.addProperty("expectedYield", 3);
        plant.addProperty("unitId", 3);
        plant.addProperty("unitValue", "吨");
        plant.addProperty("plantRemark", "大棚种");
        return plant;
    }

    /** The 作物 sub-tab of the Farming tab, as the user opens it. */
    private static CropListFragment cropTab(MainActivity main) {
        // The Farming tab opens on its farm-work sub-tab, so this click is needed before the crop
        // list exists.
        click(main.mFarmingFragment.getView().findViewById(R.id.tab_crop));
        return fragment(main, CropListFragment.class);
    }

    private static CplantBean.DatasBean.DataBean stored(int farmId) {
        // Takes element 0 of the data array. This is only meaningful when the farm has a single
        // planting, which holds wherever it is called.
        return bean(page("cplant", "filter_EQL_farm_id=" + farmId).getAsJsonArray("data").get(0).getAsJsonObject(),
                CplantBean.DatasBean.DataBean.class);
    }

    @Test
    public void j29ListsTheFarmsPlantingsInTheCropTab() {
        // isFinishRecovery 1 marks the planting as harvested, which shows the tv_crop_jieshu label
        // on its row.
        JsonObject ended = planting(8821, "收完的黄瓜");
        ended.addProperty("isFinishRecovery", 1);
        create("cplant", ended);
        // Farm 88210 starts with the digits of 8821. Its absence from the list shows the list
        // filters by the exact farm id.
        create("cplant", planting(88210, "别家的黄瓜"));
        CropListFragment crops = cropTab(main(8821));
        View row = row(crops.lrecyclerview, "收完的黄瓜");
        assertEquals("东一块", text(row, R.id.tv_landName));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_crop_jieshu).getVisibility());
        assertNull(find(crops.lrecyclerview, "别家的黄瓜"));
    }

    @Test
    public void j30RowTapShowsThePlantingsDetails() {
        create("cplant", planting(8822, "黄瓜二号"));
        clickRow(cropTab(main(8822)).lrecyclerview, "黄瓜二号", R.id.swipe_content);
        CropDetialActivity detail = start(CropDetialActivity.class, awaitStarted());
        assertEquals("黄瓜二号", detail.base_title.getText().toString());
        // The batch is assigned by the server when the record is created, so the expected text is
        // read back rather than built here.
        awaitText(detail.content_ll, stored(8822).getPlantBatch());
        awaitText(detail.content_ll, "2.5亩");
        awaitText(detail.content_ll, "3吨");
        awaitText(detail.content_ll, "大棚种");
    }

    @Test
    public void j31ShowsAPlantingsFarmWorkHistory() {
        create("cplant", planting(8823, "黄瓜三号"));
        String batch = stored(8823).getPlantBatch();
        create("cfarming", FarmworkTest.farmWork(8823, batch, "除草"));
        // Same farm, but a different batch. Its absence from the history shows the history lists
        // only work whose batch matches the tapped planting.
        create("cfarming", FarmworkTest.farmWork(8823, "ZW-other", "打药"));
        clickRow(cropTab(main(8823)).lrecyclerview, "黄瓜三号", R.id.btnFirst);
        Intent intent = awaitStarted();
        // The history screen gets the planting's name through the "titlename" extra.
        assertEquals("黄瓜三号", intent.getStringExtra("titlename"));
        LookFarmworkActivity history = start(LookFarmworkActivity.class, intent);
        assertEquals("2.5亩", text(history, R.id.tv_plantArea));
        assertEquals("东一块", text(history, R.id.tv_landName));
        View row = row(history.lrecyclerview, "除草");
        assertNull(find(history.lrecyclerview, "打药"));
        click(row.findViewById(R.id.swipe_content));
        assertEquals(FarmworkDetialActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void j32RecordsAPlantingOnALandPlotPickedFromP1() {
        // A land plot of this farm, so the plot picker has the row that choose taps.
        create("cland", LandPlotTest.plot(8824, "南四块"));
        MainActivity main = main(8824);
        cropTab(main);
        assertEquals("记录作物", text(main.mFarmingFragment.getView(), R.id.title_right_btn));
        click(main.mFarmingFragment.getView().findViewById(R.id.title_right_btn));
        RecordCropActivity record = start(RecordCropActivity.class, awaitStarted());
        assertEquals("记录作物", record.base_title.getText().toString());
        ((EditText) record.findViewById(R.id.et_cropName)).setText("黄瓜四号");
        // The third crop-type button is saved as "无公害" (see the assertions below).
        click(record.findViewById(R.id.rb_cropType_03));
        choose(record, record.findViewById(R.id.et_landName), 0, DikuaiListActivity.class, "南四块", 0);
        assertEquals("南四块", text(record, R.id.et_landName));
        // Picking 黄瓜 fills cropId 103, cropName 黄瓜 and unit 吨 on the saved record. None of these
        // were typed.
        openAndPick((SpinnerView) record.findViewById(R.id.sv_shucai), "黄瓜");
        ((EditText) record.findViewById(R.id.et_plantArea)).setText("1.5");
        ((EditText) record.findViewById(R.id.et_expectedYield)).setText("4");
        ((EditText) record.findViewById(R.id.et_plantRemark)).setText("露地");
        click(record.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        assertTrue(record.isFinishing());
        CplantBean.DatasBean.DataBean saved = stored(8824);
        assertEquals("黄瓜四号", saved.getPlantName());
        assertEquals("无公害", saved.getCropType());
        assertEquals("南四块", saved.getLandName());
        assertEquals(103, saved.getCropId());
        assertEquals("黄瓜", saved.getCropName());
        assertEquals("吨", saved.getUnitValue());
        // A delta of 0 demands the exact 1.5 that was typed.
        assertEquals(1.5, saved.getPlantArea(), 0);
        assertEquals(4, saved.getExpectedYield());
    }

    @Test
    public void j33EditsAPlantingFromSwipeModify() {
        // create returns the new record's id, which record uses later to read the stored row back.
        int id = create("cplant", planting(8825, "黄瓜五号"));
        clickRow(cropTab(main(8825)).lrecyclerview, "黄瓜五号", R.id.btnModify);
        RecordCropActivity record = start(RecordCropActivity.class, awaitStarted());
        assertEquals("修改作物", record.base_title.getText().toString());
        // the saved crop's category shows its crop
        awaitText(record.findViewById(R.id.sv_shucai), "黄瓜");
        // The planting's cropType "有机" selects the second crop-type button when the form is loaded
        // for editing.
        assertTrue(((android.widget.RadioButton) record.findViewById(R.id.rb_cropType_02)).isChecked());
        ((EditText) record.findViewById(R.id.et_plantArea)).setText("4");
        click(record.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        // Only the area was changed. The crop id and land must survive the save unchanged.
        assertEquals(4, record("cplant", id).get("plantArea").getAsDouble(), 0);
        assertEquals(103, record("cplant", id).get("cropId").getAsInt());
        assertEquals("东一块", record("cplant", id).get("landName").getAsString());
    }

    @Test
    public void j34DeletesAPlantingFromSwipeDelete() {
        int id = create("cplant", planting(8826, "黄瓜六号"));
        CropListFragment crops = cropTab(main(8826));
        clickRow(crops.lrecyclerview, "黄瓜六号", R.id.btnDelete);
        confirm();
        // Waits for the list to drop the row, then checks that the server record is gone too.
        await(() -> find(crops.lrecyclerview, "黄瓜六号") == null);
        assertNull(record("cplant", id));
    }

    @Test
    public void recordPlantingNeedsItsFieldsAndSavesTheLastPickedCategory() {
        // A null planting opens the form for a new record on farm 8827.
        RecordCropActivity record = start(RecordCropActivity.class,
                RecordCropActivity.newIntent(RuntimeEnvironment.getApplication(), null, farmOf(8827)));
        ((EditText) record.findViewById(R.id.et_cropName)).setText("套种");
        ((EditText) record.findViewById(R.id.et_plantArea)).setText("1");
        // Created after the form opened but before the picker opens, so the picker's own load
        // finds it.
        create("cland", LandPlotTest.plot(8827, "西五块"));
        choose(record, record.findViewById(R.id.et_landName), 0, DikuaiListActivity.class, "西五块", 0);
        click(record.findViewById(R.id.btn_commit));
        // Name, area and land are filled in but no crop is picked yet, so saving is refused with
        // the empty-field toast.
        awaitToast(str(R.string.empty_text_toast));
        // a fruit, then a vegetable: the vegetable is saved
        SpinnerView fruit = (SpinnerView) record.findViewById(R.id.sv_shuiguo);
        openAndPick(fruit, "苹果");
        openAndPick((SpinnerView) record.findViewById(R.id.sv_shucai), "黄瓜");
        // After the vegetable pick, the fruit spinner shows its heading "水果" again rather than 苹果.
        assertEquals("水果", fruit.getText().toString());
        click(record.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        // Crop id 103 is 黄瓜, so the last pick, the vegetable, is what was saved.
        assertEquals(103, stored(8827).getCropId());

        // An id that matches no crop category: opening the edit form with it fails the category
        // lookup with the 请求作物品类失败~ toast.
        CplantBean.DatasBean.DataBean unknownCrop = bean(planting(8827, "怪作物"), CplantBean.DatasBean.DataBean.class);
        unknownCrop.setCropId(987654);
        start(RecordCropActivity.class, RecordCropActivity.newIntent(RuntimeEnvironment.getApplication(), unknownCrop, farmOf(8827)));
        awaitToast("请求作物品类失败~");
    }
}
