/*
 * Drives the login, registration and farm-profile screens through their views against the local
 * server. Each test then checks which activity a step starts, which toast it shows and what
 * records the server holds afterwards. Each test makes its own user with signIn or newPhone, so
 * phone numbers never clash between tests. Any test that opens RegisterActivity must store it in
 * the register field, so that the @After method can cancel its countdown.
 */
package com.alvivel.farms.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.ui.activity.LocationActivity;
import com.alvivel.farms.client.ui.activity.LoginActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.MyDetailActivity;
import com.alvivel.farms.client.ui.activity.PerfectInfoActivity;
import com.alvivel.farms.client.ui.activity.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.TimerTask;
import org.robolectric.shadows.ShadowToast;

/**
 * J4 log in, J5 register with an SMS code, J6 complete the profile and create the farm, J7 skip it.
 */
public class AccountTest extends AccountJobBase {

    /**
     * Each test gets a new instance with this null, so stopCountdown does nothing for tests that
     * never open RegisterActivity.
     */
    private RegisterActivity register;

    /** The SMS countdown ticks for 60 s on a Timer thread of its own: it stops with its test, not in a later one's set-up. */
    @After
    public void stopCountdown() throws ReflectiveOperationException {
        // The countdown task is a private field of RegisterActivity reached by reflection under
        // the name task1, so renaming that field makes this teardown throw NoSuchFieldException.
        Field countdown = RegisterActivity.class.getDeclaredField("task1");
        countdown.setAccessible(true);
        // Both checks are needed: register stays null outside the register tests, and the task
        // field itself can be null.
        if (register != null && countdown.get(register) != null) {
            ((TimerTask) countdown.get(register)).cancel();
        }
    }

    @Test
    public void loginOpensMainWithTheUsersFarmAndRemembersTheCredentials() {
        // The user is stored with farm 41; clearing the signed-in bean right after makes the login
        // response the only way it comes back, which the user-name assertion below checks.
        LoginBean.DatasBean.DataBean user = signIn("李四", 41);
        Constant.constant_UserBean = null;
        LoginActivity login = start(LoginActivity.class, intentFor(LoginActivity.class));
        type(login, R.id.login_num, user.getPhoneNo());
        type(login, R.id.login_pw, "pw123");
        // clickText needs an exact match, so this must stay the login button's label.
        clickText(login, "登录");

        // awaitStarted keeps running the looper until the login callback starts the next activity.
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        GetFarmBean.DatasBean farm = (GetFarmBean.DatasBean) main.getSerializableExtra(MainActivity.CONTENTDATA);
        assertEquals(41, farm.getFarmId());
        // The farm passed to Main carries the user's id as text, the same shape farmOf builds.
        assertEquals(user.getUserId() + "", farm.getUserId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", Constant.constant_UserBean.getUserName());
        assertTrue(login.isFinishing());
        // A fresh LoginActivity pre-fills the number, showing the first one saved it.
        LoginActivity again = start(LoginActivity.class, intentFor(LoginActivity.class));
        assertEquals(user.getPhoneNo(), ((EditText) again.findViewById(R.id.login_num)).getText().toString());
        // the saved login stays out of the device's backups
        assertEquals(0, app().getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
    }

    @Test
    public void loginRejectsEmptyFieldsAndAWrongPassword() {
        LoginBean.DatasBean.DataBean user = signIn("王五", 0);
        LoginActivity login = start(LoginActivity.class, intentFor(LoginActivity.class));
        type(login, R.id.login_num, user.getPhoneNo());
        // Only the number is typed, so this click stops at the empty-field toast.
        clickText(login, "登录");
        awaitToast("输入的手机号码或密码为空，请重新输入~");
        // With a password present the login reaches the server, which refuses it, and the screen
        // stays open.
        type(login, R.id.login_pw, "wrong");
        clickText(login, "登录");
        awaitToast("登录失败");
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeCreatesAFarmerAndOpensPerfectInfo() {
        LoginActivity login = start(LoginActivity.class, intentFor(LoginActivity.class));
        login.findViewById(R.id.login_register_tv).performClick();
        // Built from the intent Login sent, and kept in the field for the countdown teardown.
        register = start(RegisterActivity.class, awaitStarted());
        String tel = newPhone();
        type(register, R.id.register_tel_edittext, tel);
        // Typing the number fires the app's already-registered check; settling keeps its answer
        // from landing after the code request's toast.
        settle();
        register.findViewById(R.id.get_check_code).performClick();
        awaitToast("请求成功,请填写短信验证码");
        // server.smsCode gives the code the server issued for this number, the one the user would
        // receive by SMS.
        type(register, R.id.code_edittext, server.smsCode(tel));
        type(register, R.id.register_pass_edittext, "secret1");
        register.findViewById(R.id.register_commit_tv).performClick();

        Intent perfect = awaitStarted();
        assertEquals(PerfectInfoActivity.class.getName(), perfect.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The list endpoint is filtered by the number; since newPhone numbers are unique, the
        // first row is the new user.
        JsonObject stored = page("cuser", "filter_EQS_phone_no=" + tel).getAsJsonArray("data").get(0).getAsJsonObject();
        // roleId 2 is the farmer role that signIn also stores.
        assertEquals(2, stored.get("roleId").getAsInt());
        assertEquals("secret1", stored.get("userPassword").getAsString());
        LoginBean.DatasBean.DataBean user = (LoginBean.DatasBean.DataBean) perfect.getSerializableExtra("content_data");
        assertEquals(stored.get("userId").getAsInt(), user.getUserId());
        assertEquals(user.getUserId(), Constant.constant_UserBean.getUserId());
    }

    @Test
    public void registerChecksTheFieldsTheNumberAndTheCode() {
        register = start(RegisterActivity.class, intentFor(RegisterActivity.class));
        // Each step fills one more field, so exactly the next check fails: first an empty number,
        // then "2345", which is too short to be a phone number.
        register.findViewById(R.id.get_check_code).performClick();
        awaitToast("请输入手机号");
        type(register, R.id.register_tel_edittext, "2345");
        register.findViewById(R.id.get_check_code).performClick();
        awaitToast("请重新输入正确手机号");
        register.findViewById(R.id.register_commit_tv).performClick();
        awaitToast("输入的手机号码、密码或验证码为空，请重新输入");
        type(register, R.id.code_edittext, "000000");
        type(register, R.id.register_pass_edittext, "secret1");
        // Eleven digits pass the empty-field check, but the commit still rejects this number;
        // settle first lets the registered-number check fired by typing finish.
        type(register, R.id.register_tel_edittext, "23456789012");
        settle();
        register.findViewById(R.id.register_commit_tv).performClick();
        awaitToast("无效手机号,请重新收入");

        // Setting a registered number shows the warning on its own, with no click, and the commit
        // then refuses it as well.
        type(register, R.id.register_tel_edittext, signIn("赵六", 0).getPhoneNo());
        awaitToast("当前手机号已注册");
        register.findViewById(R.id.register_commit_tv).performClick();
        awaitToast("手机号已注册");

        String tel = newPhone();
        type(register, R.id.register_tel_edittext, tel);
        settle();
        // The code field still holds "000000", so the commit reaches the server and the code is
        // refused.
        register.findViewById(R.id.register_commit_tv).performClick();
        awaitToast("认证验证码失败,请重新获取验证码");
        // taken between the check at 11 digits and the commit: the server's msg is shown
        JsonObject other = new JsonObject();
        other.addProperty("phoneNo", tel);
        create("cuser", other);
        // Code issuing still succeeds for the now-taken number, so only the commit can report the
        // clash.
        register.findViewById(R.id.get_check_code).performClick();
        awaitToast("请求成功,请填写短信验证码");
        type(register, R.id.code_edittext, server.smsCode(tel));
        register.findViewById(R.id.register_commit_tv).performClick();
        awaitToast("该手机号已被注册");
        // None of these failures started an activity.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void perfectInfoCreatesTheFarmWithThePickedAddressAndLinksTheUser() {
        // A null name leaves userName empty, so the contact typed below is what ends up stored as
        // the user's name.
        LoginBean.DatasBean.DataBean user = signIn(null, 0);
        PerfectInfoActivity perfect = start(PerfectInfoActivity.class, PerfectInfoActivity.newIntent(app(), user));
        type(perfect, R.id.et_farmName, "青山农场");
        type(perfect, R.id.et_totalArea, "36.5");
        type(perfect, R.id.user_contact, "张三");
        ((CheckBox) perfect.findViewById(R.id.producttype_01)).setChecked(true);
        ((CheckBox) perfect.findViewById(R.id.producttype_02)).setChecked(true);
        // The address field opens LocationActivity for a result; the test builds that activity
        // itself from the intent and later hands its result back.
        perfect.findViewById(R.id.et_farmAddress).performClick();
        Intent toLocation = awaitStarted();
        LocationActivity location = start(LocationActivity.class, toLocation);
        // Picks run from province down to street; openAndPick waits until each list holds the
        // wanted value before picking it.
        openAndPick(location.sv_sheng, "浙江省");
        openAndPick(location.sv_shi, "杭州市");
        openAndPick(location.sv_xian, "西湖区");
        openAndPick(location.sv_zhen_xiang, "北山街道");
        location.findViewById(R.id.location_confirm).performClick();
        // The two activities are built separately, so LocationActivity's result code and intent
        // are passed to PerfectInfo by hand, matched by the intent that started it.
        shadowOf(perfect).receiveResult(toLocation, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // The four picks are joined with no separator.
        assertEquals("浙江省杭州市西湖区北山街道", ((TextView) perfect.findViewById(R.id.et_farmAddress)).getText().toString());
        perfect.findViewById(R.id.tv_commit).performClick();

        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        awaitToast("保存成功");
        // The new farm's id is known only from Main's extra; the farm is then read back from the
        // server.
        int farmId = ((GetFarmBean.DatasBean) main.getSerializableExtra(MainActivity.CONTENTDATA)).getFarmId();
        GetFarmBean.DatasBean farm = farm(farmId);
        assertEquals("青山农场", farm.getFarmName());
        assertEquals("浙江省杭州市西湖区北山街道", farm.getFarmAddress());
        assertEquals(36.5, farm.getTotalArea(), 0);
        assertEquals(user.getUserId() + "", farm.getUserId());
        // The two ticked boxes appear as names inside scopeJson; contains ignores their order and
        // format.
        assertTrue(farm.getScopeJson().contains("蔬菜") && farm.getScopeJson().contains("水果"));
        JsonObject stored = record("cuser", user.getUserId());
        assertEquals("张三", stored.get("userName").getAsString());
        // The stored user now points at the new farm, and the signed-in bean matches it.
        assertEquals(farmId, stored.get("farmId").getAsInt());
        assertEquals(farmId, Constant.constant_UserBean.getFarmId());
    }

    @Test
    public void perfectInfoWithAFailedUserUpdatePostsTheFarmOnlyOnceAndSendsTheUserAgain() {
        LoginBean.DatasBean.DataBean ghost = new LoginBean.DatasBean.DataBean();
        // No stored user has this id, so the farm post succeeds but the user update fails with the
        // network-failure toast.
        ghost.setUserId(970707);
        Constant.constant_UserBean = ghost;
        PerfectInfoActivity perfect = start(PerfectInfoActivity.class, PerfectInfoActivity.newIntent(app(), ghost));
        type(perfect, R.id.et_farmName, "无主农场");
        perfect.findViewById(R.id.tv_commit).performClick();
        awaitToast("网络请求失败");
        // settle lets every request of the first commit finish, and the reset clears its toast so
        // the second wait cannot pass on the old one.
        settle();
        ShadowToast.reset();
        perfect.findViewById(R.id.tv_commit).performClick();
        awaitToast("网络请求失败");
        // Exactly one farm after two commits shows the retry did not post the farm again.
        assertEquals(1, page("cfarm", "filter_EQS_user_id=" + ghost.getUserId()).get("totalRowCount").getAsInt());
        // Main is not started while the user update keeps failing.
        assertNull(shadowOf(perfect).getNextStartedActivity());
    }

    @Test
    public void perfectInfoRefusesAnAreaThatIsNoNumberOnCommitAndSkip() throws Exception {
        signIn("周八", 0);
        PerfectInfoActivity perfect = start(PerfectInfoActivity.class, PerfectInfoActivity.newIntent(app(), Constant.constant_UserBean));
        type(perfect, R.id.et_farmName, "小数点农场");
        // A lone dot is text but not a number; both commit and skip must refuse it.
        type(perfect, R.id.et_totalArea, ".");
        perfect.findViewById(R.id.tv_commit).performClick();
        awaitToast("请输入正确的面积~~~");
        ShadowToast.reset();
        clickText(perfect, "跳过");
        awaitToast("请输入正确的面积~~~");
        assertFalse(perfect.isFinishing());
        // The name is URL-encoded because it goes into a query string; zero rows means nothing was
        // posted.
        assertEquals(0, page("cfarm", "filter_EQS_farm_name=" + URLEncoder.encode("小数点农场", "UTF-8")).get("totalRowCount").getAsInt());
    }

    @Test
    public void skipOpensMainWithoutAFarmAndMoreOpensTheFarmDetails() throws Exception {
        signIn("孙七", 0);
        PerfectInfoActivity perfect = start(PerfectInfoActivity.class, PerfectInfoActivity.newIntent(app(), Constant.constant_UserBean));
        // Skip ignores the typed name: the check at the end finds no farm with it.
        type(perfect, R.id.et_farmName, "未建农场J7");
        clickText(perfect, "跳过");
        Intent main = awaitStarted();
        // The default is true, so reading false proves the extra is present and set to false.
        assertFalse(main.getBooleanExtra(MainActivity.FROM_REGISTER_MORE, true));
        assertEquals(0, ((GetFarmBean.DatasBean) main.getSerializableExtra(MainActivity.CONTENTDATA)).getFarmId());
        assertTrue(perfect.isFinishing());
        // the farm is not created yet: the "My" page shows the default logo and asks for nothing
        MainActivity mainActivity = start(MainActivity.class, main);
        settle();
        // glideModel reads the model from the logo view's Glide tag; null means no farm image was
        // requested.
        assertNull(glideModel(mainActivity.findViewById(R.id.my_fragment_civ_01)));

        PerfectInfoActivity more = start(PerfectInfoActivity.class, PerfectInfoActivity.newIntent(app(), Constant.constant_UserBean));
        // tv_more sets FROM_REGISTER_MORE to true, and Main built from that intent goes straight
        // on to MyDetailActivity.
        more.findViewById(R.id.tv_more).performClick();
        Intent mainMore = awaitStarted();
        assertTrue(mainMore.getBooleanExtra(MainActivity.FROM_REGISTER_MORE, false));
        start(MainActivity.class, mainMore);
        assertEquals(MyDetailActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Even after the detour through the details screen, no farm with the typed name exists.
        assertEquals(0, page("cfarm", "filter_EQS_farm_name=" + URLEncoder.encode("未建农场J7", "UTF-8")).get("totalRowCount").getAsInt());
    }
}
