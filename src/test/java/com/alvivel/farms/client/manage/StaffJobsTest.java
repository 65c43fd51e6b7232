/*
 * Drives the staff screens end to end: each test signs in to a farm with signedIn, seeds user
 * records with staff, opens the list with list, then taps rows, swipe buttons or the title's right
 * button and follows the started intent into the detail or form activity. Results are checked on
 * screen and against the stored cuser records read back through page and record. Each test signs
 * in with its own farm id, so their records stay apart. Role 2 is used where adding, editing and
 * deleting must work, and role 3 where those taps must start nothing.
 */
package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.ui.activity.RecordYuangongActivity;
import com.alvivel.farms.client.ui.activity.YuangongDetailActivity;
import com.alvivel.farms.client.ui.activity.YuangongListActivity;
import com.base.component.view.widget.spinner.SpinnerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J54-J58: the staff list (Manager tile 员工) and its add, edit, view and delete.
 */
public class StaffJobsTest extends ManageTestBase {

    /**
     * Stores one user on the given farm with role id 3, role name 员工, property "1" and password
     * "pw" plus the phone, and returns the id that create gives back. j57 relies on that password
     * pattern to see the edit form prefilled, and on role id 3 surviving the edit.
     */
    private static int staff(int farmId, String name, String phone) {
        LoginBean.DatasBean.DataBean user = new LoginBean.DatasBean.DataBean();
        user.setFarmId(farmId);
        user.setUserName(name);
        user.setPhoneNo(phone);
        user.setUserPassword("pw" + phone);
        user.setRoleId(3);
        user.setRoleName("员工");
        user.setUserProperty("1");
        return create("cuser", user);
    }

    /**
     * Starts the staff list for the given farm through the activity's own newIntent, so every test
     * opens it the same way.
     */
    private static YuangongListActivity list(GetFarmBean.DatasBean farm) {
        return start(YuangongListActivity.class, YuangongListActivity.newIntent(RuntimeEnvironment.getApplication(), false, farm));
    }

    @Test
    public void j54ListShowsTheFarmsStaffWithTheirRoles() {
        GetFarmBean.DatasBean farm = signedIn(10001, 2);
        staff(10001, "李一", "13910100001");
        // A staff member on another farm, 10002, checks that the list filters by farm: that name
        // must be absent from the whole window, not just from this row.
        staff(10002, "别家", "13910100011");
        View row = row(list(farm), "李一");
        // The row's tv_nickName shows the role name, here 员工 as staff stored it.
        assertEquals("员工", ((TextView) row.findViewById(R.id.tv_nickName)).getText().toString());
        assertNull(find(row.getRootView(), "别家"));
    }

    @Test
    public void j55RowTapShowsTheStaffDetails() {
        GetFarmBean.DatasBean farm = signedIn(10003, 2);
        staff(10003, "李三", "13910100003");
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // with awaitStarted and then started by hand.
        click(row(list(farm), "李三").findViewById(R.id.swipe_content));
        Intent intent = awaitStarted();
        assertEquals(YuangongDetailActivity.class.getName(), intent.getComponent().getClassName());
        YuangongDetailActivity detail = start(YuangongDetailActivity.class, intent);
        assertEquals("李三", detail.base_title.getText().toString());
        // Phone and property show up later than the title, so they are waited for; the property
        // "1" that staff stored is expected to read 兼职.
        awaitText(detail, "13910100003");
        awaitText(detail, "兼职");
    }

    @Test
    public void j56AddStaffFromTheRightButton() {
        GetFarmBean.DatasBean farm = signedIn(10004, 2);
        click(list(farm).base_title_right_btn);
        Intent intent = awaitStarted();
        // The titlename extra tells the form which mode it is in: 新增员工 here, 修改员工 in j57.
        assertEquals("新增员工", intent.getStringExtra("titlename"));
        RecordYuangongActivity form = start(RecordYuangongActivity.class, intent);
        // Picking 管理员 is expected to store role id 1 with that name, and spinner position 2 of
        // et_xingzhi is expected to store userProperty "2".
        pick((SpinnerView) form.findViewById(R.id.sv_01), "管理员");
        ((EditText) form.findViewById(R.id.et_userName)).setText("王四");
        ((EditText) form.findViewById(R.id.et_phoneNo)).setText("13910100004");
        ((EditText) form.findViewById(R.id.et_userPassword)).setText("secret4");
        ((Spinner) form.findViewById(R.id.et_xingzhi)).setSelection(2);
        click(form.findViewById(R.id.btn_commit));
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        // The new user's id is unknown, so it is found by phone through the filter_EQS_phone_no
        // query; its farm id must come from the farm the list was opened with.
        JsonObject saved = page("cuser", "filter_EQS_phone_no=13910100004").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("王四", saved.get("userName").getAsString());
        assertEquals(1, saved.get("roleId").getAsInt());
        assertEquals("管理员", saved.get("roleName").getAsString());
        assertEquals("2", saved.get("userProperty").getAsString());
        assertEquals(10004, saved.get("farmId").getAsInt());
    }

    @Test
    public void j57EditStaffFromSwipeModify() {
        GetFarmBean.DatasBean farm = signedIn(10005, 2);
        int id = staff(10005, "李五", "13910100005");
        click(row(list(farm), "李五").findViewById(R.id.btnModify));
        Intent intent = awaitStarted();
        assertEquals("修改员工", intent.getStringExtra("titlename"));
        RecordYuangongActivity form = start(RecordYuangongActivity.class, intent);
        // The edit form is prefilled from the stored record, password included.
        assertEquals("pw13910100005", ((EditText) form.findViewById(R.id.et_userPassword)).getText().toString());
        ((EditText) form.findViewById(R.id.et_userName)).setText("李五改");
        click(form.findViewById(R.id.btn_commit));
        awaitToast("保存成功");
        assertEquals("李五改", record("cuser", id).get("userName").getAsString());
        // the role was not picked again: it stays
        assertEquals(3, record("cuser", id).get("roleId").getAsInt());
    }

    @Test
    public void j58DeleteStaffFromSwipeDelete() {
        GetFarmBean.DatasBean farm = signedIn(10006, 2);
        int id = staff(10006, "李六", "13910100006");
        YuangongListActivity list = list(farm);
        click(row(list, "李六").findViewById(R.id.btnDelete));
        clickDialogButton("确定");
        // The row leaves the list only once the delete has gone through, so the test waits for
        // that before checking the store.
        await(() -> find(list.getWindow().getDecorView(), "李六") == null);
        assertNull(record("cuser", id));
    }

    @Test
    public void staffRoleCannotAddEditOrDeleteAndAFailedDeleteKeepsTheRow() {
        // Signed in with role 3, unlike the role 2 used in the other tests.
        GetFarmBean.DatasBean farm = signedIn(10007, 3);
        int id = staff(10007, "李七", "13910100007");
        YuangongListActivity list = list(farm);
        View row = row(list, "李七");
        click(list.base_title_right_btn);
        click(row.findViewById(R.id.btnModify));
        // Neither the right button nor the modify button started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(row.findViewById(R.id.btnDelete));
        clickDialogButton("确定");
        // Lets pending work run, so the record still being there shows the delete did not remove
        // it.
        settle();
        assertNotNull(record("cuser", id));
        // a farmer's delete of a record that went meanwhile: the stand-in refuses it
        Constant.constant_UserBean.setRoleId(2);
        delete("cuser", id);
        click(row.findViewById(R.id.btnDelete));
        clickDialogButton("确定");
        awaitToast("网络请求失败");
        // After the failed request the row is still in the window.
        assertNotNull(find(list.getWindow().getDecorView(), "李七"));
    }

    @Test
    public void addFormWantsEveryFieldAndAFreePhoneNumber() {
        GetFarmBean.DatasBean farm = signedIn(10008, 2);
        staff(10008, "李八", "13910100008");
        // The add form is started directly, without going through the list, with the same 新增员工
        // title as j56.
        RecordYuangongActivity form = start(RecordYuangongActivity.class,
                RecordYuangongActivity.newIntent(RuntimeEnvironment.getApplication(), "新增员工", null, farm));
        pick((SpinnerView) form.findViewById(R.id.sv_01), "员工");
        ((EditText) form.findViewById(R.id.et_userName)).setText("重号");
        ((EditText) form.findViewById(R.id.et_userPassword)).setText("pw");
        // With the phone left empty the form refuses at once, so the toast is read without
        // waiting.
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phoneNo)).setText("13910100008");
        click(form.findViewById(R.id.btn_commit));
        // A phone that staff already stored is refused with 该手机号已被注册: the form stays open, and the
        // store still holds one user with that number.
        awaitToast("该手机号已被注册");
        assertFalse(form.isFinishing());
        assertEquals(1, page("cuser", "filter_EQS_phone_no=13910100008").get("totalRowCount").getAsInt());
    }
}
