/*
 * Exercises the input stock (农资) screens against the test server. Helpers seed in-records and
 * out-records through create, then each test opens the list, detail, out-list or record screens,
 * acts on them, and reads the stored records back with record and page. A sub-screen opened for a
 * result is started from the request intent it was opened with, and its answer is handed back with
 * deliver after it commits. The farm ids differ from test to test, so the farm filters keep each
 * test's rows apart.
 */
package com.alvivel.farms.client.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.ui.activity.NongziDetailActivity;
import com.alvivel.farms.client.ui.activity.NongziListActivity;
import com.alvivel.farms.client.ui.activity.NongziOutListActivity;
import com.alvivel.farms.client.ui.activity.RecordNongziActivity;
import com.alvivel.farms.client.ui.activity.RecordNongziCategoryActivity;
import com.alvivel.farms.client.ui.fragment.RecordComeinNongziFragment;
import com.alvivel.farms.client.ui.fragment.RecordGooutNongziFragment;
import com.alvivel.farms.client.util.TimeFormat;
import com.base.component.view.widget.spinner.SpinnerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * J40-J46: the input stock (农资) list, an in-record's details, a batch's out-records and their
 * details, stock-in with its category details (P6), stock-out (P3) and delete.
 */
public class NongziJobsTest extends StockTestBase {

    /** An in-record as J44 stores it: inputPic is the JSON of a NongziBean. */
    private static int inRecord(int farmId, String name, int parentId, double count) {
        // Builds the in-record body; leftCount starts equal to inCount because nothing has been
        // taken out yet.
        JsonObject in = new JsonObject();
        in.addProperty("farmId", farmId);
        in.addProperty("inputName", name);
        in.addProperty("inputIdParent", parentId);
        // Parent id 1 is stored as "农药" and any other id as "肥料", matching the values the category
        // radio buttons produce.
        in.addProperty("inputValueParent", parentId == 1 ? "农药" : "肥料");
        in.addProperty("inputPrice", 3.5);
        in.addProperty("inCount", count);
        in.addProperty("leftCount", count);
        in.addProperty("unitId", 6);
        in.addProperty("unitValue", "袋");
        in.addProperty("inputBrand", "丰收牌");
        // The picture field is a JSON string, not a nested object, with one URL on the test
        // server, so the detail screens count one picture.
        in.addProperty("inputPic", "{\"input_pic\":[\"" + server.url() + "/res/nz.jpg\"]}");
        // The id answered by create is returned so tests can fetch the record and its
        // server-assigned inputBatch.
        return create("inputinrecord", in);
    }

    /** An out-record as J45 posts it: the in-record's fields, its pics included. */
    private static void outRecord(int inId, double outCount) {
        // Starts from the stored in-record, so the out-record inherits its name, unit and
        // pictures.
        JsonObject out = record("inputinrecord", inId);
        // The amount left after this stock-out is the in-record's leftCount minus outCount; for
        // example, 10 − 3 = 7 is the "7.0袋" that j42 expects.
        double left = out.get("leftCount").getAsDouble() - outCount;
        out.addProperty("outCount", outCount);
        out.addProperty("currentLeftCount", left);
        // The out-record is posted without the in-record's own id and its farm id.
        out.remove("inRecordId");
        out.remove("farmId");
        create("inputoutrecord", out);
    }

    /** The stock-in form filled as the user fills it: name, the first category, price, count and a picked unit. */
    private static void fillStockIn(View form, String name, String price, String count, String unit) {
        ((EditText) form.findViewById(R.id.et_inputName)).setText(name);
        ((RadioButton) form.findViewById(R.id.rb_inputValue_01)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_inputPrice)).setText(price);
        ((EditText) form.findViewById(R.id.et_inCount)).setText(count);
        // The spinner is clicked open first because its entries can only be picked once it has
        // been opened.
        SpinnerView units = form.findViewById(R.id.nongzi_sv_unitValue);
        click(units);
        pick(units, unit);
    }

    private static NongziListActivity list(int farmId) {
        return start(NongziListActivity.class, NongziListActivity.newIntent(app(), farm(farmId)));
    }

    private static int pics(View pictureRow) {
        // Counts pictures by going from the label's row up to its parent, into that parent's
        // second child and then that child's first child, and counting that group's children.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) pictureRow.getParent()).getChildAt(1)).getChildAt(0)).getChildCount();
    }

    @Test
    public void j40ListsTheFarmsInputStock() {
        int id = inRecord(9040, "复合肥", 2, 12);
        // This record belongs to another farm, so it must not appear in farm 9040's list.
        inRecord(9140, "别家的肥", 2, 5);
        NongziListActivity list = list(9040);
        View row = row(list, "复合肥");
        // The row shows the amount with one decimal and the unit appended, so a count of 12 is
        // shown as "12.0袋".
        assertEquals("12.0袋", ((TextView) row.findViewById(R.id.tv_inCount)).getText().toString());
        // inRecord never sets inputBatch, so the expected batch is read back from the server's
        // stored record.
        assertEquals(record("inputinrecord", id).get("inputBatch").getAsString(), ((TextView) row.findViewById(R.id.tv_inputBatch)).getText().toString());
        assertEquals("详情", ((TextView) row.findViewById(R.id.btnModify)).getText().toString());
        assertNull(find(root(list), "别家的肥"));
    }

    @Test
    public void j41ShowsAnInRecordsDetails() {
        inRecord(9041, "尿素", 2, 20);
        NongziListActivity list = list(9041);
        // The row's modify button, labelled "详情", opens the detail screen; tapping the row itself
        // opens the out-list instead, as j42 shows.
        click(row(list, "尿素").findViewById(R.id.btnModify));
        Intent intent = awaitStarted();
        assertEquals(NongziDetailActivity.class.getName(), intent.getComponent().getClassName());
        NongziDetailActivity detail = start(NongziDetailActivity.class, intent);
        awaitText(detail, "入库详情");
        assertEquals("尿素", value(detail, "农资名称"));
        assertEquals("入库", value(detail, "农资状态"));
        // 3.5 is the fixed price every seeded in-record gets, shown with "元" appended.
        assertEquals("3.5元", value(detail, "农资单价"));
        assertEquals("20.0袋", value(detail, "剩余数量"));
        assertEquals("丰收牌", value(detail, "投入品品牌"));
        assertEquals(1, pics(awaitText(detail, "农资图片")));
    }

    @Test
    public void j42ListsTheOutRecordsOfABatch() {
        int id = inRecord(9042, "钾肥", 2, 10);
        outRecord(id, 3);
        NongziListActivity list = list(9042);
        tapRow(list, "钾肥");
        Intent intent = awaitStarted();
        // The out-list is opened with the in-record's batch as its content_data extra.
        assertEquals(record("inputinrecord", id).get("inputBatch").getAsString(), intent.getStringExtra("content_data"));
        NongziOutListActivity outs = start(NongziOutListActivity.class, intent);
        awaitText(outs, "钾肥库存明细");
        View row = row(outs, "钾肥");
        // On an out-list row, tv_inputBatch shows the amount taken out (3) and tv_inCount shows
        // what is left (10 − 3 = 7).
        assertEquals("3.0袋", ((TextView) row.findViewById(R.id.tv_inputBatch)).getText().toString());
        assertEquals("7.0袋", ((TextView) row.findViewById(R.id.tv_inCount)).getText().toString());
    }

    @Test
    public void j43ShowsAnOutRecordWithTheInRecordsPictures() {
        int id = inRecord(9043, "磷肥", 2, 10);
        outRecord(id, 4);
        // The out-list is opened directly from its intent with the name and batch, skipping the
        // in-list.
        NongziOutListActivity outs = start(NongziOutListActivity.class, NongziOutListActivity.newIntent(app(),
                "磷肥", record("inputinrecord", id).get("inputBatch").getAsString()));
        tapRow(outs, "磷肥");
        Intent intent = awaitStarted();
        assertEquals("出库详情", intent.getStringExtra("titlename"));
        NongziDetailActivity detail = start(NongziDetailActivity.class, intent);
        assertEquals("4.0袋", value(detail, "出库数量"));
        assertEquals("6.0袋", value(detail, "剩余数量"));
        // The out-record shows one picture because outRecord copied the in-record's inputPic.
        assertEquals(1, pics(awaitText(detail, "农资图片")));
    }

    @Test
    public void j44RecordsInputStockInWithItsCategoryDetails() throws IOException {
        NongziListActivity list = list(9044);
        // The list's title right button opens the record screen, whose first tab is the stock-in
        // form.
        click(list.findViewById(R.id.base_title_right_btn));
        RecordNongziActivity record = start(RecordNongziActivity.class, awaitStarted());
        View form = fragment(record, RecordComeinNongziFragment.class).getView();
        // The first category radio button is checked, so the record is saved as "农药".
        fillStockIn(form, "吡虫啉", "18", "6", "瓶");
        // P6: the category details
        click(form.findViewById(R.id.tv_category));
        Intent request = awaitStarted();
        RecordNongziCategoryActivity category = start(RecordNongziCategoryActivity.class, request);
        pick(category.findViewById(R.id.sv_inputTypeValue), "杀虫剂");
        pick(category.findViewById(R.id.sv_methodValue), "喷雾");
        ((EditText) category.findViewById(R.id.et_preventObj)).setText("蚜虫");
        click(category.findViewById(R.id.et_productionDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker counts months from zero, so 2 is the third month, as the formatted
        // production date in the final check shows.
        date.updateDate(2024, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) category.findViewById(R.id.et_supplierName)).setText("农资站");
        click(category.findViewById(R.id.btn_commit));
        // A commit with a type chosen finishes the category screen with result code 1 and the
        // details in its result intent.
        assertEquals(1, shadowOf(category).getResultCode());
        deliver(record, request, category);
        // a photo, as the picker leaves it in the form's folder
        File photo = new File(Constant.PIC_PATH + Constant.RES_PATH_PART_NZKC_ADD + "/9044/original/a.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(form.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        assertTrue(record.isFinishing());
        NongziInBean.DatasBean.DataBean saved = bean(page("inputinrecord", "filter_EQL_farm_id=9044").getAsJsonArray("data").get(0).getAsJsonObject(), NongziInBean.DatasBean.DataBean.class);
        // All stored fields are joined into one string for a single comparison; a leftCount of 6
        // becomes "6.0" when the double is turned into text.
        assertEquals("吡虫啉 农药 瓶 6.0 杀虫剂 喷雾 蚜虫 2024-03-05 农资站", String.join(" ", saved.getInputName(), saved.getInputValueParent(),
                saved.getUnitValue(), saved.getLeftCount() + "", saved.getInputTypeValue(), saved.getMethodValue(), saved.getPreventObj(),
                TimeFormat.format2YYYYMMDD(saved.getProductionDate() + ""), saved.getSupplierName()));
        // The saved picture URL points at the server's /res/ path, so the photo was uploaded
        // before the record was saved.
        assertTrue(saved.getInputPic().startsWith("{\"input_pic\":[\"" + server.url() + "/res/"));
    }

    @Test
    public void j45RecordsInputStockOutAndLowersWhatIsLeft() {
        int id = inRecord(9045, "草甘膦", 1, 10);
        // A record in the other category is added so the test can show that the picker lists only
        // the chosen category.
        inRecord(9045, "有机肥", 2, 10);
        NongziListActivity list = list(9045);
        click(list.findViewById(R.id.base_title_right_btn));
        RecordNongziActivity record = start(RecordNongziActivity.class, awaitStarted());
        // Tab 1 holds the stock-out form.
        record.tabLayout.getTabAt(1).select();
        View form = fragment(record, RecordGooutNongziFragment.class).getView();
        ((RadioButton) form.findViewById(R.id.rb_inputValue_01)).setChecked(true);
        // The choose field opens the input list as a picker for a result.
        click(form.findViewById(R.id.et_choose_nongzi));
        Intent request = awaitStarted();
        NongziListActivity picker = start(NongziListActivity.class, request);
        tapRow(picker, "草甘膦");
        // With the first category (农药) chosen, the picker leaves out "有机肥", which is stored under
        // "肥料".
        assertNull(find(root(picker), "有机肥"));
        deliver(record, request, picker);
        // Once the picked record is delivered back, the form takes its unit from that record.
        assertEquals("袋", ((TextView) form.findViewById(R.id.nongzi_chuku_unit)).getText().toString());
        ((EditText) form.findViewById(R.id.et_outCount)).setText("4");
        click(form.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        assertTrue(record.isFinishing());
        String batch = record("inputinrecord", id).get("inputBatch").getAsString();
        JsonObject out = page("inputoutrecord", "filter_EQS_input_batch=" + batch).getAsJsonArray("data").get(0).getAsJsonObject();
        // Taking 4 out of 10 stores outCount 4 and currentLeftCount 6 on the out-record and lowers
        // the in-record's leftCount to 6 as well.
        assertEquals(4, out.get("outCount").getAsDouble(), 0);
        assertEquals(6, out.get("currentLeftCount").getAsDouble(), 0);
        assertEquals(6, record("inputinrecord", id).get("leftCount").getAsDouble(), 0);
    }

    @Test
    public void j46DeletesAnInRecord() {
        int id = inRecord(9046, "石灰", 2, 1);
        NongziListActivity list = list(9046);
        click(row(list, "石灰").findViewById(R.id.btnDelete));
        // Deleting asks for confirmation first.
        confirm();
        // The row disappears only once the server has answered, so the test waits for it before
        // checking that the record is gone.
        await(() -> find(root(list), "石灰") == null);
        assertNull(record("inputinrecord", id));
    }

    @Test
    public void inputListWithoutAFarmOrWithAVanishedRecordSaysSo() {
        // Farm id 0 makes the list answer with the no-farm toast.
        list(0);
        awaitToast(str(R.string.no_farmid));
        inRecord(9146, "硫磺", 2, 1);
        NongziListActivity first = list(9146);
        // Two lists show the same record, so the second one still has its row after the first has
        // deleted it.
        NongziListActivity second = list(9146);
        click(row(first, "硫磺").findViewById(R.id.btnDelete));
        confirm();
        await(() -> find(root(first), "硫磺") == null);
        // Deleting a record that is already gone fails with the network-failure toast, and the row
        // stays in the second list.
        click(row(second, "硫磺").findViewById(R.id.btnDelete));
        confirm();
        awaitToast(str(R.string.net_failed));
        row(second, "硫磺");
    }

    @Test
    public void stockInNeedsACategoryAndEveryFieldAndAChangedCategoryDropsTheType() {
        // The arguments are the title, tab 1 and the farm.
        RecordNongziActivity record = start(RecordNongziActivity.class, RecordNongziActivity.newIntent(app(), "记录农资库存", 1, farm(9144)));
        View form = fragment(record, RecordComeinNongziFragment.class).getView();
        // Opening the category details before a category is picked only shows a toast.
        click(form.findViewById(R.id.tv_category));
        awaitToast("请选择农资品类");
        ((RadioButton) form.findViewById(R.id.rb_inputValue_01)).setChecked(true);
        click(form.findViewById(R.id.tv_category));
        Intent request = awaitStarted();
        RecordNongziCategoryActivity category = start(RecordNongziCategoryActivity.class, request);
        // Committing with no type finishes the category screen without a result intent, so the
        // form is left unchanged.
        click(category.findViewById(R.id.btn_commit));
        assertTrue(category.isFinishing());
        assertNull(shadowOf(category).getResultIntent());
        // The same request is started again, since the first attempt brought nothing back.
        category = start(RecordNongziCategoryActivity.class, request);
        pick(category.findViewById(R.id.sv_inputTypeValue), "杀虫剂");
        click(category.findViewById(R.id.btn_commit));
        deliver(record, request, category);
        // 种子 (C): the type is cleared and its row hidden
        ((RadioButton) form.findViewById(R.id.rb_inputValue_03)).setChecked(true);
        click(form.findViewById(R.id.tv_category));
        request = awaitStarted();
        // The bean sent to the category screen carries type id 0 after the switch.
        assertEquals(0, ((NongziInBean.DatasBean.DataBean) request.getSerializableExtra("nongziinbean")).getInputTypeId());
        category = start(RecordNongziCategoryActivity.class, request);
        assertFalse(category.findViewById(R.id.layout_inputType).isShown());
        ((EditText) form.findViewById(R.id.et_inputName)).setText("玉米种");
        ((EditText) form.findViewById(R.id.et_inCount)).setText("3");
        // The price and unit are still empty, so commit stops at the empty-field toast.
        click(form.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.empty_text_toast));
        ((EditText) form.findViewById(R.id.et_inputPrice)).setText(".");
        SpinnerView unit = form.findViewById(R.id.nongzi_sv_unitValue);
        click(unit);
        pick(unit, "袋");
        click(form.findViewById(R.id.btn_commit));
        awaitToast("请输入正确的农资单价和入库数量~~");
        // None of the failed commits stored a record for the farm.
        assertEquals(0, page("inputinrecord", "filter_EQL_farm_id=9144").get("totalRowCount").getAsInt());
    }

    @Test
    public void stockOutNeedsACategoryAnItemAndNoMoreThanIsLeft() {
        int id = inRecord(9145, "多菌灵", 1, 5);
        RecordNongziActivity record = start(RecordNongziActivity.class, RecordNongziActivity.newIntent(app(), "记录农资库存", 1, farm(9145)));
        record.tabLayout.getTabAt(1).select();
        View form = fragment(record, RecordGooutNongziFragment.class).getView();
        click(form.findViewById(R.id.et_choose_nongzi));
        // The item picker also needs a category picked first.
        awaitToast("请选择农资品类");
        click(form.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.empty_text_toast));
        ((RadioButton) form.findViewById(R.id.rb_inputValue_01)).setChecked(true);
        click(form.findViewById(R.id.et_choose_nongzi));
        Intent request = awaitStarted();
        NongziListActivity picker = start(NongziListActivity.class, request);
        tapRow(picker, "多菌灵");
        deliver(record, request, picker);
        ((EditText) form.findViewById(R.id.et_outCount)).setText("6");
        click(form.findViewById(R.id.btn_commit));
        awaitToast("出库数量大于剩余数量，请重新输入~");
        ((EditText) form.findViewById(R.id.et_outCount)).setText(".");
        click(form.findViewById(R.id.btn_commit));
        awaitToast("请输入正确的出库数量~");
        String batch = record("inputinrecord", id).get("inputBatch").getAsString();
        // No out-record was stored for the batch by any of the refused commits.
        assertEquals(0, page("inputoutrecord", "filter_EQS_input_batch=" + batch).get("totalRowCount").getAsInt());
    }

    /** The user leaves each form right after its commit: the answer still tells of the save. */
    @Test
    public void formsLeftBeforeTheAnswerStillSayTheyAreSaved() {
        int id = inRecord(9247, "百菌清", 1, 5);
        ActivityController<RecordNongziActivity> out = Robolectric.buildActivity(RecordNongziActivity.class,
                RecordNongziActivity.newIntent(app(), "记录农资库存", 1, farm(9247))).setup();
        out.get().tabLayout.getTabAt(1).select();
        View form = fragment(out.get(), RecordGooutNongziFragment.class).getView();
        ((RadioButton) form.findViewById(R.id.rb_inputValue_01)).setChecked(true);
        click(form.findViewById(R.id.et_choose_nongzi));
        Intent request = awaitStarted();
        NongziListActivity picker = start(NongziListActivity.class, request);
        tapRow(picker, "百菌清");
        deliver(out.get(), request, picker);
        ((EditText) form.findViewById(R.id.et_outCount)).setText("2");
        click(form.findViewById(R.id.btn_commit));
        // The screen is destroyed right after commit, before the answer arrives; the save toast
        // must still appear and leftCount must drop from 5 to 3.
        out.pause().stop().destroy();
        awaitToast(str(R.string.save_success));
        assertEquals(3, record("inputinrecord", id).get("leftCount").getAsDouble(), 0);

        // Toasts shown so far are cleared, so the next wait can only be met by the stock-in form's
        // own save toast.
        ShadowToast.reset();
        ActivityController<RecordNongziActivity> in = Robolectric.buildActivity(RecordNongziActivity.class,
                RecordNongziActivity.newIntent(app(), "记录农资库存", 1, farm(9247))).setup();
        form = fragment(in.get(), RecordComeinNongziFragment.class).getView();
        fillStockIn(form, "代森锰锌", "9", "4", "袋");
        click(form.findViewById(R.id.btn_commit));
        in.pause().stop().destroy();
        awaitToast(str(R.string.save_success));
        // Two in-records exist for the farm: the seeded one and the one just saved from the
        // destroyed form.
        assertEquals(2, page("inputinrecord", "filter_EQL_farm_id=9247").get("totalRowCount").getAsInt());
    }

    /** An in-record whose picture field holds a JSON null is listed, and so is its out-record, which carries that field. */
    @Test
    public void recordsWhosePictureFieldIsAJsonNullAreListed() {
        JsonObject in = new JsonObject();
        in.addProperty("farmId", 9054);
        in.addProperty("inputName", "石膏");
        in.addProperty("inCount", 8);
        in.addProperty("leftCount", 8);
        in.addProperty("unitValue", "袋");
        // The picture field holds the text "null", a JSON null, instead of an object with an
        // input_pic array.
        in.addProperty("inputPic", "null");
        outRecord(create("inputinrecord", in), 3);
        NongziListActivity list = list(9054);
        // 8 − 3 = 5 is listed, so a record with a null picture field still gets its row.
        assertEquals("5.0袋", ((TextView) row(list, "石膏").findViewById(R.id.tv_inCount)).getText().toString());
        tapRow(list, "石膏");
        NongziOutListActivity outs = start(NongziOutListActivity.class, awaitStarted());
        // The out-list also shows the out-record, which copied that null picture field, with its
        // out count of 3.
        assertEquals("3.0袋", ((TextView) row(outs, "石膏").findViewById(R.id.tv_inputBatch)).getText().toString());
    }
}
