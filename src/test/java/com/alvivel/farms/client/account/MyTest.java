/*
 * Robolectric tests for the My tab and the personal screens: farm logo and auth badge, personal
 * info, avatar upload, contact name and phone, settings, logout, feedback and the hotline. Each
 * test signs a user in or leaves none, starts a screen, acts on it, and checks the toast, whether
 * the screen finishes, and what the server stored for that user.
 */
package com.alvivel.farms.client.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.ui.activity.CommonSubmitActivity;
import com.alvivel.farms.client.ui.activity.FacebackActivity;
import com.alvivel.farms.client.ui.activity.LoginActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.MyInfoActivity;
import com.alvivel.farms.client.ui.activity.SettingActivity;
import com.alvivel.farms.client.ui.activity.UploadPicActivity;
import com.alvivel.farms.client.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * J8 the "My" page, J9 personal info, J10 avatar, J11 contact name and phone, J12 settings,
 * J13 log out, J14 feedback, J15 the hotline.
 */
public class MyTest extends AccountJobBase {

    @Test
    public void myPageShowsTheFarmLogoTheUserAndTheAuthBadgeAndLoadsNoLogoOnceLeft() throws Exception {
        // The logo lives under the company-logo path that uploads also use, and state 3 marks the
        // farm as in review.
        String logo = Constant.RESPATH + "keyfarmerv2/gongsilogo/j8.jpg";
        GetFarmBean.DatasBean farm = newFarm("J8农场", 3, "farmLogoPath", logo);
        // MainActivity gets a bean holding only the user and farm ids, so the farm name checked
        // below must come from what the screen loads, not from the intent.
        GetFarmBean.DatasBean fromLogin = new GetFarmBean.DatasBean();
        fromLogin.setUserId(signIn("周八", farm.getFarmId()).getUserId() + "");
        fromLogin.setFarmId(farm.getFarmId());
        MainActivity main = start(MainActivity.class, MainActivity.newIntent(app(), fromLogin));
        settle();

        assertEquals("J8农场", Constant.constant_FarmBean.getFarmName());
        // Loading the farm sets the shared constant_FarmBean and isAuth, and the badge background
        // follows isAuth: 3 picks the in-review image.
        assertEquals(3, Constant.isAuth);
        assertEquals(R.mipmap.rz_shenhezhong, shadowOf(main.findViewById(R.id.my_fragment_tv_04).getBackground()).getCreatedFromResId());
        assertEquals("周八", ((TextView) main.findViewById(R.id.my_fragment_tv_02)).getText().toString());
        assertEquals("农场主", ((TextView) main.findViewById(R.id.my_fragment_tv_03)).getText().toString());
        assertEquals(logo, glideModel(main.findViewById(R.id.my_fragment_civ_01)));
        // A second MainActivity is finished and destroyed while the server holds its reply; settle
        // then runs the late work, and the test fails only if that throws.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app(), fromLogin));
        whileServerHolds(() -> {
            left.setup().get().finish();
            left.pause().stop().destroy();
        });
        settle();
    }

    @Test
    public void myInfoShowsTheUserFromTheServerAndTheAuthTextAndLoadsNoPictureOnceLeft() throws Exception {
        GetFarmBean.DatasBean farm = newFarm("J9农场", 1);
        // headIcon is set on the user record, so the info screen has a picture URL to load.
        LoginBean.DatasBean.DataBean user = signIn("吴九", farm.getFarmId(), "headIcon", Constant.RESPATH + "j9.jpg");
        MainActivity main = start(MainActivity.class, MainActivity.newIntent(app(), farm));
        settle();
        main.findViewById(R.id.my_header).performClick();
        MyInfoActivity info = start(MyInfoActivity.class, awaitStarted());
        settle();

        assertEquals("吴九", text(info, R.id.my_info_tv_01));
        assertEquals(user.getPhoneNo(), text(info, R.id.my_info_tv_02));
        // Farm state 1 is shown as the verified text.
        assertEquals("已认证", text(info, R.id.my_info_tv_03));
        assertEquals(Constant.RESPATH + "j9.jpg", glideModel(info.findViewById(R.id.iv_headIcon)));
        ActivityController<MyInfoActivity> left = Robolectric.buildActivity(MyInfoActivity.class, MyInfoActivity.newIntent(app(), farm));
        whileServerHolds(() -> {
            left.setup().get().onBackPressed();
            left.pause().stop().destroy();
        });
        settle();

        // With no signed-in user, opening the info screen must toast that the account has expired.
        Constant.constant_UserBean = null;
        start(MyInfoActivity.class, MyInfoActivity.newIntent(app(), farm));
        awaitToast("账号过期,请重新登录");
    }

    @Test
    public void avatarIsUploadedAndStoredAsTheUsersHeadIcon() throws Exception {
        // Farm id 0 leaves this user without a farm; the avatar path only needs the user id.
        LoginBean.DatasBean.DataBean user = signIn("郑十", 0);
        MyInfoActivity info = start(MyInfoActivity.class, MyInfoActivity.newIntent(app(), null));
        info.findViewById(R.id.my_info_ll_01).performClick();
        Intent toUpload = awaitStarted();
        // Avatar photos are read from PIC_PATH/myheader/<userId>/, and photos fills that folder
        // before the upload screen exists.
        String dir = Constant.PIC_PATH + "myheader/" + user.getUserId() + "/";
        photos(dir, 1);
        UploadPicActivity upload = start(UploadPicActivity.class, toUpload);
        assertEquals("个人头像", text(upload, R.id.base_title));
        upload.findViewById(R.id.pic_submit).performClick();

        awaitToast("提交成功");
        assertTrue(upload.isFinishing());
        String headIcon = record("cuser", user.getUserId()).get("headIcon").getAsString();
        assertTrue(headIcon, headIcon.startsWith(Constant.RESPATH + "keyfarmerv2/gerentouxiang/"));
        assertArrayEquals(Files.readAllBytes(new File(dir + "original").listFiles()[0].toPath()), fetch(headIcon));
    }

    @Test
    public void avatarWithoutAPhotoOrANetworkOrWhoseUploadFailsIsNotSent() throws Exception {
        LoginBean.DatasBean.DataBean user = signIn("钱一", 0);
        UploadPicActivity upload = start(UploadPicActivity.class, UploadPicActivity.newIntentUserForTag(app(), user, "个人头像"));
        // With no photo, submitting does nothing visible: the screen stays and the user record
        // gets no headIcon.
        upload.findViewById(R.id.pic_submit).performClick();
        settle();
        assertFalse(upload.isFinishing());
        assertFalse(record("cuser", user.getUserId()).has("headIcon"));
        offline();
        upload.findViewById(R.id.pic_submit).performClick();
        awaitToast("网络异常,请查看网络~~~~~");
        online();
        String dir = Constant.PIC_PATH + "myheader/" + user.getUserId() + "/";
        photos(dir, 1);
        // photos now supplies a file, and it is deleted right after the tap so the storage cannot
        // read it.
        tap(upload, R.id.pic_submit);
        // the picture is gone before the storage takes it
        new File(dir + "original").listFiles()[0].delete();
        awaitToast("图片上传失败~");
        settle();
        assertFalse(upload.isFinishing());
        assertFalse(record("cuser", user.getUserId()).has("headIcon"));
        // After the failed upload, neither the server record nor the shared user bean may carry a
        // head icon.
        assertNull(Constant.constant_UserBean.getHeadIcon());
    }

    @Test
    public void contactNameAndPhoneAreEditedOnTheUser() {
        LoginBean.DatasBean.DataBean user = signIn("旧名", 0);
        MyInfoActivity info = start(MyInfoActivity.class, MyInfoActivity.newIntent(app(), null));
        info.findViewById(R.id.my_info_ll_02).performClick();
        // The editor intent is passed through a Parcel first, so the editor works on a copy of the
        // user, as on a device.
        CommonSubmitActivity name = start(CommonSubmitActivity.class, delivered(awaitStarted()));
        assertEquals("修改联系人", text(name, R.id.base_title));
        // An empty name is refused with a toast before anything is sent.
        name.findViewById(R.id.my_common_submit).performClick();
        awaitToast("内容不能为空~~~");
        type(name, R.id.my_common_content, "新名");
        name.findViewById(R.id.my_common_submit).performClick();
        awaitToast("提交成功");
        assertTrue(name.isFinishing());
        assertEquals("新名", record("cuser", user.getUserId()).get("userName").getAsString());

        info.findViewById(R.id.my_info_ll_03).performClick();
        // The phone editor is started from the same info screen after the name change, again from
        // a copy.
        CommonSubmitActivity phone = start(CommonSubmitActivity.class, delivered(awaitStarted()));
        assertEquals("修改电话号", text(phone, R.id.base_title));
        type(phone, R.id.my_common_content, "13900000707");
        phone.findViewById(R.id.my_common_submit).performClick();
        await(phone::isFinishing);
        assertEquals("13900000707", record("cuser", user.getUserId()).get("phoneNo").getAsString());
        // The name saved earlier must survive the phone save; this fails if the phone editor's
        // copy carries the old name and writes it back.
        assertEquals("新名", record("cuser", user.getUserId()).get("userName").getAsString());
    }

    /** The intent as a device hands it to the started screen: through a Parcel, so its extras arrive as copies. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The write left the position at the end, so it is rewound before the Intent is read back
        // out.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy no longer needs the Parcel, so it is returned to the pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void settingsShowTheVersionAndTheCacheSwitchOnlyToasts() {
        SettingActivity setting = start(SettingActivity.class, SettingActivity.newIntent(app(), null));
        assertEquals("账号设置", text(setting, R.id.base_title));
        assertEquals("1.0.2", text(setting, R.id.app_version));
        // The cache switch must show the cleared toast; nothing more is checked.
        setting.findViewById(R.id.slide_swith).performClick();
        awaitToast("缓存已清除~~~");
    }

    @Test
    public void logoutForgetsTheSavedLoginAndClosesTheScreens() {
        // A saved login name and password are put in sp_login, so logout has something to forget.
        SharedPreferencesUtils saved = new SharedPreferencesUtils(app(), "sp_login");
        saved.putPreference("key_login_name", "13900000708");
        saved.putPreference("key_login_pwd", "pw123");
        MyInfoActivity below = start(MyInfoActivity.class, MyInfoActivity.newIntent(app(), null));
        SettingActivity setting = start(SettingActivity.class, SettingActivity.newIntent(app(), null));
        // Logging out finishes both the settings screen and the info screen below it.
        setting.findViewById(R.id.user_back).performClick();

        assertTrue(setting.isFinishing());
        assertTrue(below.isFinishing());
        LoginActivity login = start(LoginActivity.class, intentFor(LoginActivity.class));
        // A fresh login screen shows an empty phone field, since the saved login name was cleared.
        assertEquals("", ((EditText) login.findViewById(R.id.login_num)).getText().toString());
    }

    @Test
    public void feedbackIsPostedWithTheUsersNameAndPhone() {
        LoginBean.DatasBean.DataBean user = signIn("冯二", 0);
        FacebackActivity faceback = start(FacebackActivity.class, FacebackActivity.newIntent(app(), null));
        type(faceback, R.id.faceback_content, "希望增加天气预报");
        faceback.findViewById(R.id.faceback_submit).performClick();

        awaitToast("提交成功,我们会尽快跟进");
        assertTrue(faceback.isFinishing());
        // The feedback row is found by user id; its title is fixed, and its name and contact come
        // from the signed-in user.
        JsonObject advice = page("cadvice", "filter_EQS_user_id=" + user.getUserId()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("意见反馈", advice.get("adviceTitle").getAsString());
        assertEquals("希望增加天气预报", advice.get("adviceContent").getAsString());
        assertEquals("冯二", advice.get("adviceName").getAsString());
        assertEquals(user.getPhoneNo(), advice.get("adviceContact").getAsString());
    }

    @Test
    public void feedbackNeedsATextAndASignedInUser() {
        FacebackActivity faceback = start(FacebackActivity.class, FacebackActivity.newIntent(app(), null));
        // An empty text is refused first; with text but no signed-in user, the expired toast
        // appears and the screen stays open.
        faceback.findViewById(R.id.faceback_submit).performClick();
        awaitToast("请填写意见");
        type(faceback, R.id.faceback_content, "无人反馈");
        faceback.findViewById(R.id.faceback_submit).performClick();
        awaitToast("账号过期,请您重新登录");
        assertFalse(faceback.isFinishing());
    }

    @Test
    public void hotlineIsCalled() {
        FacebackActivity faceback = start(FacebackActivity.class, FacebackActivity.newIntent(app(), null));
        faceback.findViewById(R.id.callPhone).performClick();
        Intent call = awaitStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The hotline button starts ACTION_CALL with a tel: URI for the number in the code.
        assertEquals(Uri.parse("tel:01000000000"), call.getData());
    }
}
