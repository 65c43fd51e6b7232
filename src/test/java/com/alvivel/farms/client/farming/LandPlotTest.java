/*
 * Robolectric tests of the plot screens reached from the Manager tab. DikuaiListActivity lists a
 * farm's "cland" records, and a row tap opens DikuaiDetailActivity. The right title button and
 * swipe modify open RecordDikuaiActivity to add or edit a plot, and swipe delete removes one. Each
 * test seeds records on the test server through create and uses its own farm id, so a list
 * filtered by farm shows only that test's plots. A tapped control starts the next screen,
 * awaitStarted returns the intent it sent, and start opens that intent so the chain can go on;
 * after a save the test reads the server back through page or record.
 */
package com.alvivel.farms.client.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.manager.LandBean;
import com.alvivel.farms.client.ui.activity.DikuaiDetailActivity;
import com.alvivel.farms.client.ui.activity.DikuaiListActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.RecordDikuaiActivity;
import com.alvivel.farms.client.ui.fragment.ManagerFragment;
import com.base.component.view.widget.spinner.SpinnerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J24-J28: the land plots of a farm, from the Manager tile 地块.
 */
public class LandPlotTest extends FarmingTestBase {

    /**
     * Builds the body of a "cland" record in which only farm and name vary, so the tests can look
     * for the fixed area 3.5, type 旱地 and remark 南坡 on the screens and in the saved record.
     */
    static JsonObject plot(int farmId, String name) {
        JsonObject plot = new JsonObject();
        plot.addProperty("farmId", farmId);
        plot.addProperty("landName", name);
        plot.addProperty("landArea", 3.5);
        plot.addProperty("landTypeId", 2);
        plot.addProperty("landTypeName", "旱地");
        plot.addProperty("landRemark", "南坡");
        return plot;
    }

    private static DikuaiListActivity list(int farmId) {
        return start(DikuaiListActivity.class, DikuaiListActivity.newIntent(RuntimeEnvironment.getApplication(), false, farmOf(farmId)));
    }

    /**
     * Switches MainActivity to the Manager tab and returns ManagerFragment's tile grid once it has
     * its six children, so that getChildAt finds laid-out cells; when no ManagerFragment is among
     * the fragments, the test fails.
     */
    private static GridView managerGrid(MainActivity main) {
        click(main.findViewById(R.id.tab_manager));
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManagerFragment) {
                GridView grid = ((ManagerFragment) fragment).manager_gridView;
                await(() -> grid.getChildCount() == 6);
                return grid;
            }
        }
        throw new AssertionError("no Manager tab");
    }

    @Test
    public void j24ListsTheFarmsPlotsFromTheManagerTile() {
        create("cland", plot(8801, "东一块"));
        // A plot of another farm, which the list must leave out.
        create("cland", plot(8802, "别家的地"));
        // The fifth tile must open DikuaiListActivity, as the next assertion checks.
        click(managerGrid(main(8801)).getChildAt(4));
        Intent intent = awaitStarted();
        assertEquals(DikuaiListActivity.class.getName(), intent.getComponent().getClassName());
        DikuaiListActivity list = start(DikuaiListActivity.class, intent);
        // The area 3.5 is shown with the unit 亩 appended.
        assertEquals("3.5亩", text(row(list.lrecyclerview, "东一块"), R.id.tv_landArea));
        assertNull(find(list.lrecyclerview, "别家的地"));
    }

    @Test
    public void j25RowTapShowsThePlotsDetails() {
        create("cland", plot(8803, "西二块"));
        // swipe_content is the row body rather than one of its swipe buttons, so this tap opens
        // the details.
        clickRow(list(8803).lrecyclerview, "西二块", R.id.swipe_content);
        DikuaiDetailActivity detail = start(DikuaiDetailActivity.class, awaitStarted());
        // The title is checked at once, while the fields below are awaited because they fill in
        // after the screen opens.
        assertEquals("西二块", detail.base_title.getText().toString());
        awaitText(detail.content_ll, "3.5亩");
        awaitText(detail.content_ll, "旱地");
        awaitText(detail.content_ll, "南坡");
    }

    @Test
    public void j26AddsAPlotFromTheRightButton() {
        // Built through an ActivityController rather than start, so that the same list can be
        // paused and resumed at the end to reload it.
        ActivityController<DikuaiListActivity> shown = Robolectric.buildActivity(DikuaiListActivity.class,
                DikuaiListActivity.newIntent(RuntimeEnvironment.getApplication(), false, farmOf(8804))).setup();
        DikuaiListActivity list = shown.get();
        click(list.base_title_right_btn);
        RecordDikuaiActivity record = start(RecordDikuaiActivity.class, awaitStarted());
        assertEquals("记录种植地块", record.base_title.getText().toString());
        ((EditText) record.findViewById(R.id.et_landName)).setText("北三块");
        ((EditText) record.findViewById(R.id.et_landArea)).setText("2.5");
        ((EditText) record.findViewById(R.id.et_landRemark)).setText("靠河");
        // The form stores 水田 with type id 1, as the saved record shows.
        openAndPick((SpinnerView) record.findViewById(R.id.sv_landType), "水田");
        click(record.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        assertTrue(record.isFinishing());
        // Farm 8804 has no other plot, so the first row of its page is the one just saved.
        JsonObject saved = page("cland", "filter_EQL_farm_id=8804").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("北三块", saved.get("landName").getAsString());
        assertEquals(2.5, saved.get("landArea").getAsDouble(), 0);
        assertEquals(1, saved.get("landTypeId").getAsInt());
        assertEquals("水田", saved.get("landTypeName").getAsString());
        assertEquals("靠河", saved.get("landRemark").getAsString());
        aSecondLater();
        // Pausing and resuming the list makes it fetch again, so the new plot appears without
        // reopening the screen.
        shown.pause().resume();
        awaitText(list.lrecyclerview, "北三块");
    }

    @Test
    public void j27EditsAPlotFromSwipeModify() {
        int id = create("cland", plot(8805, "老地块"));
        clickRow(list(8805).lrecyclerview, "老地块", R.id.btnModify);
        RecordDikuaiActivity record = start(RecordDikuaiActivity.class, awaitStarted());
        // In edit mode the title is the plot's name instead of 记录种植地块.
        assertEquals("老地块", record.base_title.getText().toString());
        ((EditText) record.findViewById(R.id.et_landArea)).setText("6");
        click(record.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.save_success));
        assertEquals(6, record("cland", id).get("landArea").getAsDouble(), 0);
        // Only the area was changed, yet the remark survives, so the edit sends the plot's other
        // fields along.
        assertEquals("南坡", record("cland", id).get("landRemark").getAsString());
    }

    @Test
    public void j28DeletesAPlotFromSwipeDelete() {
        int id = create("cland", plot(8806, "要删的地"));
        DikuaiListActivity list = list(8806);
        clickRow(list.lrecyclerview, "要删的地", R.id.btnDelete);
        // confirm() accepts the delete dialog; the row then leaves the list and the record leaves
        // the server.
        confirm();
        await(() -> find(list.lrecyclerview, "要删的地") == null);
        assertNull(record("cland", id));
    }

    @Test
    public void recordPlotRefusesEmptyFieldsOrABadAreaAndReportsAFailedSave() {
        // A null plot opens the form in add mode for farm 8807.
        RecordDikuaiActivity add = start(RecordDikuaiActivity.class,
                RecordDikuaiActivity.newIntent(RuntimeEnvironment.getApplication(), "记录种植地块", null, farmOf(8807)));
        ((EditText) add.findViewById(R.id.et_landName)).setText("没面积");
        // A name with an empty area gets the empty-field toast.
        click(add.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.empty_text_toast));
        ((EditText) add.findViewById(R.id.et_landArea)).setText(".");
        // "." passes the empty check but is not a number, so the area check refuses it.
        click(add.findViewById(R.id.btn_commit));
        awaitToast("请输入正确的地块面积");
        // Neither refused commit stored anything for the farm.
        assertEquals(0, page("cland", "filter_EQL_farm_id=8807").get("totalRowCount").getAsInt());

        // A plot that was never stored, with an id the server does not hold, so an edit request
        // for it fails.
        LandBean.DatasBean.DataBean gone = bean(plot(8807, "已删的地"), LandBean.DatasBean.DataBean.class);
        gone.setLandId(987654);
        RecordDikuaiActivity edit = start(RecordDikuaiActivity.class,
                RecordDikuaiActivity.newIntent(RuntimeEnvironment.getApplication(), "修改种植地块", gone, farmOf(8807)));
        // The form is filled from the bean, so this commit passes validation and reaches the
        // server, which answers with a failure.
        click(edit.findViewById(R.id.btn_commit));
        awaitToast(str(R.string.net_failed));
        ((EditText) edit.findViewById(R.id.et_landArea)).setText(".");
        click(edit.findViewById(R.id.btn_commit));
        awaitToast("请输入正确的地块面积");
        // Neither the failed save nor the refused area closes the form.
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void plotListNeedsAFarmAndDetailsAPlot() {
        // Farm id 0 counts as no farm, and the list reports it with the no_farmid toast.
        list(0);
        awaitToast(str(R.string.no_farmid));
        // Without a plot the detail screen finishes at once.
        DikuaiDetailActivity detail = start(DikuaiDetailActivity.class, DikuaiDetailActivity.newIntent(RuntimeEnvironment.getApplication(), null));
        assertTrue(detail.isFinishing());
    }
}
