/*
 * Drives screens that are opened straight from their own intents under Robolectric and checks what
 * each one shows, starts or saves. A test starts a screen, clicks its views, takes the intent it
 * started next, and starts that intent as the following screen. Results from a sub-screen are
 * handed back to the screen that asked for them only after the sub-screen has committed. The
 * stock-in test then reads the stored record back from the server page and compares the uploaded
 * photo's bytes with the file the picker produced.
 */
package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.ui.activity.CommonContextActivity;
import com.alvivel.farms.client.ui.activity.NongziListModifyActivity;
import com.alvivel.farms.client.ui.activity.NongziOutListModifyActivity;
import com.alvivel.farms.client.ui.activity.RecordNongziCategoryActivity;
import com.alvivel.farms.client.ui.activity.StaffActivity;
import com.alvivel.farms.client.ui.activity.StaffManagerActivity;
import com.alvivel.farms.client.ui.activity.TestPic;
import com.alvivel.farms.client.ui.activity.WanshanActivity;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.SpinnerView;
import com.gbwl.imagepicker.ui.ImageGridActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * J74-J76 and the other screens that nothing in the app starts, opened from their own intents.
 */
public class UnreachedScreensTest extends ManageTestBase {

    @Test
    public void j74DemoStaffListOpensTheTitleOnlyStaffScreen() {
        StaffManagerActivity list = start(StaffManagerActivity.class, StaffManagerActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertEquals("企业员工", list.base_title.getText().toString());
        // The modify button on the row named "张三-0" must start the staff screen with the modify
        // type and a title extra, while the title's right button must start it with the add type.
        click(row(list, "张三-0").findViewById(R.id.btnModify));
        Intent modify = awaitStarted();
        assertEquals("修改员工", modify.getStringExtra(StaffActivity.STAFF_NAME));
        assertEquals(StaffActivity.STAFF_MODIFY_TYPE, modify.getIntExtra(StaffActivity.STAFF_TYPE, 0));
        click(list.base_title_right_btn);
        Intent add = awaitStarted();
        assertEquals(StaffActivity.STAFF_ADD_TYPE, add.getIntExtra(StaffActivity.STAFF_TYPE, 0));
        // The add intent carries no title extra of its own, so the title checked here is what the
        // staff screen shows when started from that intent.
        assertEquals("新增员工", start(StaffActivity.class, add).base_title.getText().toString());
    }

    @Test
    public void j75FeedbackStubWantsTextAndSendsNothing() {
        CommonContextActivity feedback = start(CommonContextActivity.class, intentFor(CommonContextActivity.class));
        // An empty submit is answered only by a toast asking for text.
        click(feedback.findViewById(R.id.common_submit));
        assertEquals("请填写意见~~~", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.common_content)).setText("很好用");
        click(feedback.findViewById(R.id.common_submit));
        // With text entered, the second submit adds no toast and the screen stays open, so the
        // count of shown toasts stays at one.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(feedback.isFinishing());
    }

    /** The category details (P6) and a photo come back to the screen, which hands them on to its form. */
    @Test
    public void j76InputStockInThroughTheModifyScreen() throws IOException {
        // Farm 10061 is the farm whose records are filtered later to find the saved in-record, so
        // the two ids must match.
        NongziListModifyActivity screen = start(NongziListModifyActivity.class,
                NongziListModifyActivity.newIntent(RuntimeEnvironment.getApplication(), null, signedIn(10061, 2)));
        ((EditText) screen.findViewById(R.id.et_inputName)).setText("复合肥");
        ((RadioGroup) screen.findViewById(R.id.rg_inputValue)).check(R.id.rb_inputValue_02);
        click(screen.findViewById(R.id.tv_category));
        // The request that opened the category screen is kept, because the same intent must be
        // used to start that screen and to hand its result back.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        RecordNongziCategoryActivity category = start(RecordNongziCategoryActivity.class, request);
        ((EditText) category.findViewById(R.id.et_inputBrand)).setText("丰收牌");
        ((EditText) category.findViewById(R.id.et_supplierName)).setText("农资站");
        click(category.findViewById(R.id.btn_commit));
        // This must come after the category commit: only then does the category screen hold the
        // result code and intent that carry the brand and supplier back.
        shadowOf(screen).receiveResult(request, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        // The bytes of the first attached photo are read now so they can be compared with the
        // uploaded copy at the end.
        HorizontalAdapter photos = attach(screen, (HorizontalListView) screen.findViewById(R.id.nongzi_hlv_01), photo("j76.jpg", 0));
        byte[] picked = Files.readAllBytes(new File(photos.getDatas().get(0).getFileUrl()).toPath());
        ((EditText) screen.findViewById(R.id.et_inputPrice)).setText("120");
        ((EditText) screen.findViewById(R.id.et_inCount)).setText("10");
        SpinnerView unit = (SpinnerView) screen.findViewById(R.id.nongzi_sv_unitValue);
        // The unit spinner has to be opened by a click before one of its entries can be picked.
        click(unit);
        pick(unit, "袋");
        click(screen.findViewById(R.id.btn_commit));
        awaitToast("保存成功");
        assertTrue(screen.isFinishing());
        JsonObject saved = page("inputinrecord", "filter_EQL_farm_id=10061").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("复合肥", saved.get("inputName").getAsString());
        // The second category radio button maps to "肥料", the same parent value the stock tests
        // store for a parent id other than 1.
        assertEquals("肥料", saved.get("inputValueParent").getAsString());
        // A new in-record starts with nothing taken out, so its leftCount equals the count of 10
        // typed in.
        assertEquals(10, saved.get("leftCount").getAsDouble(), 0);
        assertEquals("袋", saved.get("unitValue").getAsString());
        assertEquals("丰收牌", saved.get("inputBrand").getAsString());
        assertEquals("农资站", saved.get("supplierName").getAsString());
        // inputPic is stored as a JSON string holding an input_pic array, so it is parsed again to
        // get the first picture URL.
        String pic = GSON.fromJson(saved.get("inputPic").getAsString(), JsonObject.class).getAsJsonArray("input_pic").get(0).getAsString();
        assertArrayEquals(picked, fetch(pic));
    }

    /** Turned (re-created from its saved state), the screen still shows one form, with what was typed. */
    @Test
    public void j76ModifyScreenTurnedShowsOneForm() {
        // setup() takes the screen through create, start and resume, so it has its form before
        // anything is typed.
        ActivityController<NongziListModifyActivity> shown = Robolectric.buildActivity(NongziListModifyActivity.class,
                NongziListModifyActivity.newIntent(RuntimeEnvironment.getApplication(), null, signedIn(10062, 2))).setup();
        ((EditText) shown.get().findViewById(R.id.et_inputName)).setText("钾肥");
        // recreate() destroys the screen and builds it again from its saved state, so the form
        // must not be added a second time.
        shown.recreate();
        // Exactly one child in content_ll means the re-created screen holds a single form.
        assertEquals(1, ((ViewGroup) shown.get().findViewById(R.id.content_ll)).getChildCount());
        assertEquals("钾肥", ((EditText) shown.get().findViewById(R.id.et_inputName)).getText().toString());
    }

    @Test
    public void titleOnlyScreensAndThePictureTestOpenFromTheirIntents() {
        assertEquals("完善资料", start(WanshanActivity.class, intentFor(WanshanActivity.class)).base_title.getText().toString());
        assertEquals("出库修改", start(NongziOutListModifyActivity.class,
                NongziOutListModifyActivity.newIntent(RuntimeEnvironment.getApplication(), "出库修改")).base_title.getText().toString());
        // Clicking the test button must start the image grid picker, which is read from the
        // application's next started activity.
        click(start(TestPic.class, intentFor(TestPic.class)).findViewById(R.id.testbtn));
        assertEquals(ImageGridActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
