/*
 * Robolectric tests for the farm profile screens: farm details, logo, name/area/introduction,
 * business types, address, showcase and certification. Each test builds a farm with newFarm and
 * usually signs a user in. It then starts a screen directly with start, or follows the intent the
 * previous screen launched by passing awaitStarted to start. After clicking, typing or attaching
 * photos, it checks the toast, whether the screen finishes, and what the server stored, read back
 * through farm, page or fetch. The int passed to newFarm after the name sets the farm's
 * certification state, which gates editing and certification: 1 shows as verified and 3 as in
 * review.
 */
package com.alvivel.farms.client.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.doc.QiYiZiZhiPicBean;
import com.alvivel.farms.client.bean.doc.RenZhengPicBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.activity.CommonSubmitActivity;
import com.alvivel.farms.client.ui.activity.CompanyFengCaiActivity;
import com.alvivel.farms.client.ui.activity.CompanyFengCaiInfoActivity;
import com.alvivel.farms.client.ui.activity.LocationActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.MyDetailActivity;
import com.alvivel.farms.client.ui.activity.MyProductTypeActivity;
import com.alvivel.farms.client.ui.activity.RenZhengPicUploadActivity;
import com.alvivel.farms.client.ui.activity.UploadPicActivity;
import com.base.component.view.widget.camerabtn.Document;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.camerabtn.LookImagesAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J16 farm details, J17 logo, J18 name/area/introduction, J19 business types, J20 address,
 * J21/J22 showcase, J23 certification.
 */
public class FarmProfileTest extends AccountJobBase {

    @Test
    public void farmDetailsOpenFromMyAndShowTheFarmAndItsLicence() throws Exception {
        // The trailing arguments are key/value pairs laid over the new farm, so this farm carries
        // a scope, a planting area, an introduction and an address that the detail screen must
        // echo.
        GetFarmBean.DatasBean farm = newFarm("J16农场", 0, "scopeJson", "[蔬菜, 水果]", "plantArea", "8.0",
                "farmIntroduction", "有机蔬菜基地", "farmAddress", "浙江省杭州市");
        signIn("陈一", farm.getFarmId());
        // A farmreslib row with resType 0 holds the licence as JSON under LICENSE, and the detail
        // screen is expected to show it in its horizontal strip.
        JsonObject licence = new JsonObject();
        licence.addProperty("farmId", farm.getFarmId());
        licence.addProperty("resType", 0);
        licence.addProperty("resDescription", "{\"LICENSE\":[\"" + Constant.RESPATH + "j16-licence.jpg\"]}");
        create("farmreslib", licence);
        // The detail screen is reached the way a user does, from the My tab of MainActivity,
        // rather than being started directly.
        MainActivity main = start(MainActivity.class, MainActivity.newIntent(app(), farm));
        settle();
        main.findViewById(R.id.my_detail).performClick();
        MyDetailActivity detail = start(MyDetailActivity.class, awaitStarted());
        settle();

        // Fields are compared as one list so a failure shows every shown value at once; the 12.5
        // is not among the keys passed to newFarm above.
        assertEquals(Arrays.asList("J16农场", "[蔬菜, 水果]", "12.5", "8.0", "有机蔬菜基地", "浙江省杭州市"),
                Arrays.asList(text(detail, R.id.my_detail_tv01), text(detail, R.id.my_detail_tv02), text(detail, R.id.my_detail_tv03),
                        text(detail, R.id.my_detail_tv04), text(detail, R.id.my_detail_tv06), text(detail, R.id.my_detail_tv07)));
        List<Document> shown = ((HorizontalAdapter) ((HorizontalListView) detail.findViewById(R.id.open_HSV01)).getAdapter()).getDatas();
        assertEquals(1, shown.size());
        assertEquals(Constant.RESPATH + "j16-licence.jpg", shown.get(0).getFileUrl());
        // Tapping the enterprise-info header twice checks that it toggles the section: the first
        // tap hides it, the second shows it again.
        tap(detail, R.id.my_detail_qyxx);
        assertEquals(View.GONE, detail.findViewById(R.id.my_detail_ll01).getVisibility());
        tap(detail, R.id.my_detail_qyxx);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.my_detail_ll01).getVisibility());
    }

    @Test
    public void farmDetailsLeftBeforeTheFarmArrivesLoadNoLogo() throws Exception {
        // Only a logo path is set, so the screen has a picture to load once the farm reply comes.
        GetFarmBean.DatasBean farm = newFarm("J16离开", 0, "farmLogoPath", Constant.RESPATH + "j16-logo.jpg");
        ActivityController<MyDetailActivity> detail = Robolectric.buildActivity(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        // The screen is set up, backed out of and destroyed inside whileServerHolds. settle then
        // lets the pending work run against the dead screen. With no assertion, the test fails
        // only if that throws.
        whileServerHolds(() -> {
            detail.setup().get().onBackPressed();
            detail.pause().stop().destroy();
        });
        settle();
    }

    @Test
    public void farmDetailsCreateTheFarmWhenThereIsNoneAndNeedTheNetwork() {
        // Signing in with farm id 0 leaves the user without a farm, and MainActivity is handed an
        // empty farm bean.
        int userId = signIn("褚二", 0).getUserId();
        GetFarmBean.DatasBean noFarm = new GetFarmBean.DatasBean();
        MainActivity main = start(MainActivity.class, MainActivity.newIntent(app(), noFarm));
        settle();
        main.findViewById(R.id.my_detail).performClick();
        Intent detail = awaitStarted();
        assertEquals(MyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent handed to MyDetailActivity carries the farm under content_data. Its id must
        // name a farm on the server owned by the signed-in user, whose id the farm bean holds as a
        // string, hence userId + "".
        int farmId = ((GetFarmBean.DatasBean) detail.getSerializableExtra("content_data")).getFarmId();
        assertEquals(userId + "", farm(farmId).getUserId());

        // The second tap, now without a network, is expected to stop with the network toast
        // instead of opening the details.
        offline();
        main.findViewById(R.id.my_detail).performClick();
        awaitToast("请查看网络~~~");
    }

    @Test
    public void logoIsUploadedAndStoredOnTheFarm() throws Exception {
        GetFarmBean.DatasBean farm = newFarm("J17农场", 0);
        signIn("卫三", farm.getFarmId());
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        detail.findViewById(R.id.open_LL01).performClick();
        Intent toUpload = awaitStarted();
        // The logo upload reads photos from PIC_PATH/mylogo/<farmId>/. photos fills it before the
        // upload screen is created, and the check below reads the file from its original
        // subfolder.
        String dir = Constant.PIC_PATH + "mylogo/" + farm.getFarmId() + "/";
        photos(dir, 1);
        UploadPicActivity upload = start(UploadPicActivity.class, toUpload);
        assertEquals("企业Logo", text(upload, R.id.base_title));
        upload.findViewById(R.id.pic_submit).performClick();

        awaitToast("提交成功");
        assertTrue(upload.isFinishing());
        String logo = farm(farm.getFarmId()).getFarmLogoPath();
        assertTrue(logo, logo.startsWith(Constant.RESPATH + "keyfarmerv2/gongsilogo/"));
        // The bytes fetched from the stored logo URL must equal the local original, so the file
        // was uploaded unchanged and its URL saved on the farm.
        assertArrayEquals(Files.readAllBytes(new File(dir + "original").listFiles()[0].toPath()), fetch(logo));
    }

    @Test
    public void farmNameAreaAndIntroductionAreEditedAndAnAreaMustBeANumber() {
        GetFarmBean.DatasBean farm = newFarm("J18旧名", 0);
        signIn("蒋四", farm.getFarmId());
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        settle();
        tap(detail, R.id.open_LL04);
        CommonSubmitActivity submit = start(CommonSubmitActivity.class, awaitStarted());
        // A value with a unit, as in 12 followed by a character, is not a number, so submitting
        // shows the area toast and the editor stays open.
        type(submit, R.id.my_common_content, "12亩");
        submit.findViewById(R.id.my_common_submit).performClick();
        awaitToast("请输入正确的面积~~~");
        assertFalse(submit.isFinishing());
        // Each edit starts a fresh editor from the same detail screen and waits for it to finish,
        // so the three values are saved one after another.
        edit(detail, R.id.open_LL02, "企业名称", "J18新名");
        edit(detail, R.id.open_LL04, "农场面积", "66.6");
        edit(detail, R.id.open_LL07, "企业介绍", "山间茶园");

        GetFarmBean.DatasBean stored = farm(farm.getFarmId());
        assertEquals("J18新名", stored.getFarmName());
        // A delta of 0 is enough because the stored area should be exactly the double parsed from
        // 66.6.
        assertEquals(66.6, stored.getTotalArea(), 0);
        assertEquals("山间茶园", stored.getFarmIntroduction());
    }

    @Test
    public void aFarmEditThatTheServerRefusesIsNotShownAsSaved() {
        // The farm id is one the server has no record of, so the update is refused; the editor
        // must show the failure toast and stay open.
        GetFarmBean.DatasBean unknown = farmOf(970708);
        CommonSubmitActivity submit = start(CommonSubmitActivity.class, CommonSubmitActivity.newIntentForTag(app(), unknown, "企业介绍"));
        type(submit, R.id.my_common_content, "无此农场");
        submit.findViewById(R.id.my_common_submit).performClick();
        awaitToast("提交失败~");
        assertFalse(submit.isFinishing());
    }

    @Test
    public void farmEditsAreGatedByAuthAndRoleAndUnknownTagsClose() {
        GetFarmBean.DatasBean verified = newFarm("J18已认证", 1);
        signIn("沈五", verified.getFarmId());
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), verified));
        // On a verified farm (state 1), none of the five editable rows may start anything.
        // getNextStartedActivity returns null when no activity was started.
        for (int row : new int[]{R.id.open_LL02, R.id.open_LL03, R.id.open_LL04, R.id.open_LL07, R.id.open_LL08}) {
            tap(detail, row);
        }
        assertNull(shadowOf(detail).getNextStartedActivity());

        GetFarmBean.DatasBean failed = newFarm("J18认证失败", 2);
        // State 2 with roleId 3: the area row still opens nothing. Signing in again with the
        // default role, then tapping the same screen, opens the area editor. The role is therefore
        // read at tap time, not when the screen was created.
        signIn("韩六", failed.getFarmId(), "roleId", "3");
        MyDetailActivity staff = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), failed));
        tap(staff, R.id.open_LL04);
        assertNull(shadowOf(staff).getNextStartedActivity());
        signIn("杨七", failed.getFarmId());
        tap(staff, R.id.open_LL04);
        assertEquals("农场面积", shadowOf(staff).getNextStartedActivity().getStringExtra(CommonSubmitActivity.COM_TAG));

        // A tag the editor does not handle makes it toast and close at once.
        CommonSubmitActivity unknown = start(CommonSubmitActivity.class, CommonSubmitActivity.newIntentForTag(app(), failed, "物联网"));
        awaitToast("功能在不开启");
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void businessTypesArePrefilledAndSavedAsTheCheckedLabels() {
        // scopeJson holds the checked labels as a list string; with one label set, only the first
        // checkbox should start ticked.
        GetFarmBean.DatasBean farm = newFarm("J19农场", 0, "scopeJson", "[蔬菜]");
        signIn("朱八", farm.getFarmId());
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        detail.findViewById(R.id.open_LL03).performClick();
        MyProductTypeActivity types = start(MyProductTypeActivity.class, awaitStarted());
        CheckBox vegetables = types.findViewById(R.id.producttype_01);
        assertTrue(vegetables.isChecked());
        // Unticking the only box leaves nothing chosen, so submitting must toast and save nothing.
        vegetables.setChecked(false);
        types.findViewById(R.id.my_protype_submit).performClick();
        awaitToast("请选择产品类型~~~");
        vegetables.setChecked(true);
        ((CheckBox) types.findViewById(R.id.producttype_03)).setChecked(true);
        tap(types, R.id.my_protype_submit);

        awaitToast("提交成功");
        assertTrue(types.isFinishing());
        String scope = farm(farm.getFarmId()).getScopeJson();
        // Ticking boxes 01 and 03 must save their two labels. Either order is accepted, so the
        // test does not fix the order in which labels are joined.
        assertTrue(scope, Arrays.asList("[蔬菜, 粮油]", "[粮油, 蔬菜]").contains(scope));
    }

    @Test
    public void addressIsPickedLevelByLevelAndSavedOnTheFarm() {
        GetFarmBean.DatasBean farm = newFarm("J20农场", 0);
        signIn("秦九", farm.getFarmId());
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        detail.findViewById(R.id.open_LL08).performClick();
        LocationActivity location = start(LocationActivity.class, awaitStarted());
        assertEquals("企业地址", text(location, R.id.location_title));
        // Each level is opened and picked in turn, province, city, county, town, since a level can
        // only be chosen once the level above is set.
        openAndPick(location.sv_sheng, "浙江省");
        openAndPick(location.sv_shi, "杭州市");
        openAndPick(location.sv_xian, "西湖区");
        openAndPick(location.sv_zhen_xiang, "西溪街道");
        location.findViewById(R.id.location_confirm).performClick();

        awaitToast("提交成功");
        assertTrue(location.isFinishing());
        // The saved address is the four picked names joined with no separator.
        assertEquals("浙江省杭州市西湖区西溪街道", farm(farm.getFarmId()).getFarmAddress());
    }

    @Test
    public void addressNeedsAPickAndTheLevelAboveAndARepickClearsTheLevelsBelow() {
        // Started with no farm, so confirming returns the pick in the result intent instead of
        // saving it.
        LocationActivity location = start(LocationActivity.class, LocationActivity.newIntentForPerfect(app(), null));
        location.findViewById(R.id.location_confirm).performClick();
        awaitToast("请选择地址");
        // Opening the city level before any province must refuse with the pick-province-first
        // toast.
        tap(location, R.id.sv_shi);
        awaitToast("请先选择省");
        openAndPick(location.sv_sheng, "浙江省");
        openAndPick(location.sv_shi, "宁波市");
        openAndPick(location.sv_xian, "海曙区");
        // Picking the province again, even the same one, must reset the city and county to an
        // empty code, so a stale city cannot stay under a new province.
        openAndPick(location.sv_sheng, "浙江省");
        assertEquals("", location.sv_shi.getSelectCode());
        assertEquals("", location.sv_xian.getSelectCode());
        location.findViewById(R.id.location_confirm).performClick();
        GetFarmBean.DatasBean picked = (GetFarmBean.DatasBean) shadowOf(location).getResultIntent().getSerializableExtra("farm");
        // With only the province left, the result carries just the province as the farm address.
        assertEquals("浙江省", picked.getFarmAddress());
    }

    @Test
    public void showcaseShowsTheFirstEntryAndOpensTheEditor() {
        // farmSummary is a JSON array of entries with a desc and a pics list. The info screen
        // shows the first entry, here one description and two pictures.
        String summary = "[{\"desc\":\"J21风采\",\"pics\":[\"" + Constant.RESPATH + "a.jpg\",\"" + Constant.RESPATH + "b.jpg\"]}]";
        GetFarmBean.DatasBean farm = newFarm("J21农场", 0, "farmSummary", summary);
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        detail.findViewById(R.id.open_LL09).performClick();
        CompanyFengCaiInfoActivity info = start(CompanyFengCaiInfoActivity.class, awaitStarted());
        assertEquals("J21风采", text(info, R.id.tv_01));
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.lrecyclerview)).getAdapter().getItemCount());
        // The right title button opens the editor for the same farm and closes the info screen.
        info.findViewById(R.id.base_title_right_btn).performClick();

        Intent editor = awaitStarted();
        assertEquals(CompanyFengCaiActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(farm.getFarmId(), ((GetFarmBean.DatasBean) editor.getSerializableExtra("content_data")).getFarmId());
        assertTrue(info.isFinishing());
    }

    @Test
    public void showcaseIsUploadedAndSavedAsTheFarmSummary() throws Exception {
        GetFarmBean.DatasBean farm = newFarm("J22农场", 0);
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        // A farm with no summary opens the showcase editor directly, whereas the test above with a
        // summary first opens the info screen.
        detail.findViewById(R.id.open_LL09).performClick();
        Intent toEditor = awaitStarted();
        assertEquals(CompanyFengCaiActivity.class.getName(), toEditor.getComponent().getClassName());
        // Showcase photos are read from PIC_PATH/<RES_PATH_PART_QYFC1>/<farmId>/, and photos puts
        // two there before the editor is created.
        String dir = Constant.PIC_PATH + Constant.RES_PATH_PART_QYFC1 + "/" + farm.getFarmId() + "/";
        photos(dir, 2);
        CompanyFengCaiActivity editor = start(CompanyFengCaiActivity.class, toEditor);
        type(editor, R.id.et_01, "J22描述");
        // Only the first original is read, so the loop below requires both uploaded pictures to
        // match it; this holds only because photos writes the same bytes for both.
        byte[] photo = Files.readAllBytes(new File(dir, "original").listFiles()[0].toPath());
        editor.findViewById(R.id.tv_submit).performClick();

        awaitToast("提交成功");
        assertTrue(editor.isFinishing());
        QiYiZiZhiPicBean[] summary = GSON.fromJson(farm(farm.getFarmId()).getFarmSummary(), QiYiZiZhiPicBean[].class);
        assertEquals("J22描述", summary[0].getDesc());
        assertEquals(2, summary[0].getPics().size());
        for (String pic : summary[0].getPics()) {
            assertTrue(pic, pic.startsWith(Constant.RESPATH + Constant.RES_PATH_PART_QYFC1 + "/"));
            assertArrayEquals(photo, fetch(pic));
        }
    }

    @Test
    public void showcaseNeedsADescriptionAndTheNetworkAndSavesTheDescriptionWithoutPhotos() {
        GetFarmBean.DatasBean farm = newFarm("J22无图", 0);
        CompanyFengCaiActivity editor = start(CompanyFengCaiActivity.class, CompanyFengCaiActivity.newIntent(app(), farm));
        // An empty description is refused before any network check.
        editor.findViewById(R.id.tv_submit).performClick();
        awaitToast("描述不能为空~~");
        type(editor, R.id.et_01, "只有描述");
        offline();
        // With text but no network, the editor must show the network toast and not save.
        tap(editor, R.id.tv_submit);
        awaitToast("网络异常,请查看网络~~~~~");
        online();
        tap(editor, R.id.tv_submit);
        awaitToast("提交成功");
        QiYiZiZhiPicBean[] summary = GSON.fromJson(farm(farm.getFarmId()).getFarmSummary(), QiYiZiZhiPicBean[].class);
        assertEquals("只有描述", summary[0].getDesc());
        // Back online, the description alone is saved as an entry with an empty pics list.
        assertTrue(summary[0].getPics().isEmpty());
    }

    @Test
    public void showcaseWhosePhotoFailsToUploadIsNotSaved() throws Exception {
        GetFarmBean.DatasBean farm = newFarm("J22上传失败", 0);
        CompanyFengCaiActivity editor = start(CompanyFengCaiActivity.class, CompanyFengCaiActivity.newIntent(app(), farm));
        // attach puts one photo into the editor's strip, which stores its original under the
        // farm's showcase folder.
        attach(editor, (HorizontalListView) editor.findViewById(R.id.hlv_01), photo("j22-lost.jpg", 0));
        type(editor, R.id.et_01, "图没传上");
        editor.findViewById(R.id.tv_submit).performClick();
        // the picture is gone before the storage takes it
        for (File picture : new File(Constant.PIC_PATH + Constant.RES_PATH_PART_QYFC1 + "/" + farm.getFarmId() + "/original").listFiles()) {
            picture.delete();
        }
        // The upload fails for the deleted file, so the editor stays open and the farm keeps no
        // summary at all.
        awaitToast("图片上传失败~");
        settle();
        assertFalse(editor.isFinishing());
        assertNull(farm(farm.getFarmId()).getFarmSummary());
    }

    /** Nine photos, the first deleted in its preview, then one more: it takes the tenth number and the last slot, and is sent last. */
    @Test
    public void showcasePhotoAddedAfterNineIsShownAndSentLast() throws Exception {
        GetFarmBean.DatasBean farm = newFarm("J22十张", 0);
        CompanyFengCaiActivity editor = start(CompanyFengCaiActivity.class, CompanyFengCaiActivity.newIntent(app(), farm));
        HorizontalListView strip = (HorizontalListView) editor.findViewById(R.id.hlv_01);
        // first takes 0, 4 and 8, so three batches of 4, 4 and 1 photos attach j22-0 to j22-8:
        // nine in all.
        for (int first = 0; first < 9; first += 4) {
            List<File> picked = new ArrayList<>();
            for (int i = first; i < Math.min(first + 4, 9); i++) {
                picked.add(photo("j22-" + i + ".jpg", 0));
            }
            attach(editor, strip, picked.toArray(new File[0]));
        }
        // Clicking item 0 opens the preview for a result; deleting there and confirming removes
        // the first photo.
        strip.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult preview = shadowOf(editor).getNextStartedActivityForResult();
        LookImagesAct look = start(LookImagesAct.class, preview.intent);
        look.findViewById(R.id.lookimage_delete).performClick();
        clickDialogButton("确定");
        look.findViewById(R.id.lookimage_close).performClick();
        // The preview's result is handed back to the editor with result code 100, so the strip
        // drops the deleted photo and holds eight.
        shadowOf(editor).receiveResult(preview.intent, 100, shadowOf(look).getResultIntent());
        HorizontalAdapter adapter = attach(editor, strip, photo("j22-9.jpg", 0));
        List<String> kept = new ArrayList<>();
        for (Document picture : adapter.getDatas()) {
            kept.add(picture.getFileUrl());
        }
        // The tenth photo fills slot index 8 and its file is numbered 10, so numbers freed by the
        // deletion are not reused.
        assertTrue(kept.get(8), kept.get(8).endsWith("-10.jpg"));
        byte[] added = Files.readAllBytes(new File(kept.get(8)).toPath());
        type(editor, R.id.et_01, "十张");
        editor.findViewById(R.id.tv_submit).performClick();
        awaitToast("提交成功");
        QiYiZiZhiPicBean[] summary = GSON.fromJson(farm(farm.getFarmId()).getFarmSummary(), QiYiZiZhiPicBean[].class);
        assertEquals(9, summary[0].getPics().size());
        // Nine pictures are sent, and the last one on the server holds the bytes of the photo
        // added last.
        assertArrayEquals(added, fetch(summary[0].getPics().get(8)));
    }

    @Test
    public void certificationUploadsTheLicenceAndTheIdPhotos() throws Exception {
        GetFarmBean.DatasBean farm = newFarm("J23农场", 0);
        MyDetailActivity detail = start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm));
        settle();
        // Tapping the certify label starts the upload screen for a result; the request code is
        // checked before awaitStarted picks up the intent.
        detail.findViewById(R.id.my_detail_tv09).performClick();
        assertEquals(0x400, shadowOf(detail).getNextStartedActivityForResult().requestCode);
        RenZhengPicUploadActivity upload = start(RenZhengPicUploadActivity.class, awaitStarted());
        HorizontalListView slots = (HorizontalListView) upload.findViewById(R.id.comment_upload_file);
        HorizontalAdapter adapter = null;
        // Four photos go into the slots one by one; attach returns the strip's adapter, and the
        // last one returned holds all four.
        for (int slot = 0; slot < 4; slot++) {
            adapter = attach(upload, slots, photo("j23-slot" + slot + ".jpg", 0));
        }
        List<byte[]> inSlots = new ArrayList<>();
        for (Document picture : adapter.getDatas()) {
            inSlots.add(Files.readAllBytes(new File(picture.getFileUrl()).toPath()));
        }
        upload.findViewById(R.id.pic_submit).performClick();

        awaitToast("提交成功");
        assertTrue(upload.isFinishing());
        JsonObject res = page("farmreslib", "filter_EQS_farm_id=" + farm.getFarmId()).getAsJsonArray("data").get(0).getAsJsonObject();
        RenZhengPicBean pics = GSON.fromJson(res.get("resDescription").getAsString(), RenZhengPicBean.class);
        // The first slot is sent as the licence and the other three as ID photos, in slot order:
        // slot 0 under LICENSE, slots 1 to 3 under CARD.
        assertEquals(1, pics.getLICENSE().size());
        assertArrayEquals(inSlots.get(0), fetch(pics.getLICENSE().get(0)));
        assertEquals(3, pics.getCARD().size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(inSlots.get(i + 1), fetch(pics.getCARD().get(i)));
        }
        assertTrue(pics.getCARD().get(0).startsWith(Constant.RESPATH + Constant.RES_PATH_PART_QYXX + "/"));
    }

    @Test
    public void certificationWithTwoPhotosSendsTheSecondAsTheIdPhoto() throws Exception {
        GetFarmBean.DatasBean farm = newFarm("J23两张", 0);
        // With two photos, slot 0 is still the licence, so only the second becomes the single ID
        // photo.
        RenZhengPicUploadActivity upload = start(RenZhengPicUploadActivity.class, RenZhengPicUploadActivity.newIntent(app(), farm, "renzheng"));
        HorizontalListView slots = (HorizontalListView) upload.findViewById(R.id.comment_upload_file);
        attach(upload, slots, photo("j23-two0.jpg", 0));
        HorizontalAdapter adapter = attach(upload, slots, photo("j23-two1.jpg", 0));
        byte[] idPhoto = Files.readAllBytes(new File(adapter.getDatas().get(1).getFileUrl()).toPath());
        upload.findViewById(R.id.pic_submit).performClick();

        awaitToast("提交成功");
        JsonObject res = page("farmreslib", "filter_EQS_farm_id=" + farm.getFarmId()).getAsJsonArray("data").get(0).getAsJsonObject();
        RenZhengPicBean pics = GSON.fromJson(res.get("resDescription").getAsString(), RenZhengPicBean.class);
        assertEquals(1, pics.getCARD().size());
        assertArrayEquals(idPhoto, fetch(pics.getCARD().get(0)));
    }

    @Test
    public void certificationIsRefusedWithoutAFarmOnceVerifiedOrInReviewOfflineOrWithoutPhotos() {
        // An empty farm bean has no farm, so certification asks for the farm details first.
        tap(start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), new GetFarmBean.DatasBean())), R.id.my_detail_tv09);
        awaitToast("请先维护农场信息");
        // States 1 and 3 are refused with the verified and in-review toasts.
        tap(start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), newFarm("J23已认证", 1))), R.id.my_detail_tv09);
        awaitToast("当前用户已认证");
        tap(start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), newFarm("J23审核中", 3))), R.id.my_detail_tv09);
        awaitToast("当前用户审核中");
        GetFarmBean.DatasBean farm = newFarm("J23无图", 0);
        RenZhengPicUploadActivity upload = start(RenZhengPicUploadActivity.class, RenZhengPicUploadActivity.newIntent(app(), farm, "renzheng"));
        // Submitting with no photo in any slot is refused before upload.
        tap(upload, R.id.pic_submit);
        awaitToast("请上传认证照片~~");
        offline();
        // Offline, the certify tap on the detail screen shows the network toast instead of opening
        // the upload.
        tap(start(MyDetailActivity.class, MyDetailActivity.newIntent(app(), farm)), R.id.my_detail_tv09);
        awaitToast("网络异常,请查看网络");
    }

    /** Opens a farm row's editor, types the value and submits it. */
    private static void edit(MyDetailActivity detail, int row, String tag, String value) {
        tap(detail, row);
        CommonSubmitActivity submit = start(CommonSubmitActivity.class, awaitStarted());
        assertEquals(tag, text(submit, R.id.base_title));
        type(submit, R.id.my_common_content, value);
        submit.findViewById(R.id.my_common_submit).performClick();
        // Waiting until the editor finishes means the save has completed before the caller reads
        // the farm back.
        await(submit::isFinishing);
    }
}
