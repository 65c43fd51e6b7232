package com.alvivel.farms.client.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alvivel.farms.client.JobTestBase;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.base.component.view.recyclerview.LRecyclerView;
import com.base.component.view.recyclerview.LRecyclerViewAdapter;
import com.base.component.view.widget.spinner.CommonSpinnerVo;
import com.base.component.view.widget.spinner.SpinnerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The land, crop and farm-work job tests' own helpers: a farm of their own (farm ids 8800-8899),
 * rows of a list found by their text, the swipe-delete confirmation and a spinner pick.
 */
abstract class FarmingTestBase extends JobTestBase {

    /** A tap, once the previous tap's re-enabling has run. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Lets a second pass, as before the user comes back to a list: its pull-refresh header closes. */
    static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** MainActivity as Login opens it for the farm; its Farming tab is the first. */
    static MainActivity main(int farmId) {
        return start(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication(), farm(farmId)));
    }

    /** The fragment of this class that the activity shows, waiting for it. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static GetFarmBean.DatasBean farm(int farmId) {
        GetFarmBean.DatasBean farm = new GetFarmBean.DatasBean();
        farm.setFarmId(farmId);
        farm.setUserId("" + farmId);
        return farm;
    }

    /** The view in the tree that shows exactly this text, waiting for it (a list row loads on resume). */
    static TextView shown(View root, String text) {
        TextView[] found = new TextView[1];
        await(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }


    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The number of rows that a list holds. */
    static int rows(LRecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The list row (SwipeMenuView) that shows the text. */
    static View row(View list, String text) {
        View view = shown(list, text);
        while (view.findViewById(R.id.btnDelete) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks a swipe button (btnDelete, btnModify, btnFirst) or the content of the row that shows the text. */
    static void clickRow(View list, String text, int buttonId) {
        tap(row(list, text).findViewById(buttonId));
    }

    /**
     * Picks from a picker as the user does: the tap on the caller starts the picker for a result,
     * the tap on the row that shows rowText returns (with resultCode), and the caller receives it.
     */
    static void choose(Activity caller, View tap, int requestCode, Class<? extends Activity> pickerClass, String rowText, int resultCode) {
        while (shadowOf(caller).getNextStartedActivityForResult() != null) {
            // earlier starts are not this pick's
        }
        tap(tap);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        assertEquals(pickerClass.getName(), asked.intent.getComponent().getClassName());
        Activity picker = start(pickerClass, asked.intent);
        clickRow(picker.getWindow().getDecorView(), rowText, R.id.swipe_content);
        assertTrue(picker.isFinishing());
        assertEquals(resultCode, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(asked.intent, resultCode, shadowOf(picker).getResultIntent());
    }

    /** Confirms the delete dialog ("确定"). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tap(find(dialog.getWindow().getDecorView(), "确定"));
    }

    /** Opens the spinner as a tap does and picks the item with this value as a tap on it does. */
    static void pick(SpinnerView spinner, String value) {
        spinner.setDatas(null);
        tap(spinner);
        await(() -> spinner.getDatas() != null);
        List<CommonSpinnerVo.DatasBean> datas = spinner.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (value.equals(datas.get(i).getValue())) {
                spinner.onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + value + " in " + spinner.getDatas().size() + " items");
    }
}
