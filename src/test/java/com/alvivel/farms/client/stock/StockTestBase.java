package com.alvivel.farms.client.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivel.farms.client.JobTestBase;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.view.SwipeMenuView;
import com.base.component.view.widget.spinner.SpinnerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The inputs/stock job tests' common steps: a farm of their own, finding what a screen shows, a
 * list row, the delete confirmation and a SpinnerView pick.
 */
abstract class StockTestBase extends JobTestBase {

    /** The farm that the callers pass as "content_data" (farm ids 9xxx are this area's). */
    static GetFarmBean.DatasBean farm(int farmId) {
        GetFarmBean.DatasBean farm = new GetFarmBean.DatasBean();
        farm.setFarmId(farmId);
        farm.setUserId("" + farmId);
        farm.setFarmName("农场" + farmId);
        return farm;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(int id) {
        return app().getString(id);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }


    /** Waits for the text to show and answers its view. */
    static TextView awaitText(Activity activity, String text) {
        TextView[] found = new TextView[1];
        await(() -> (found[0] = find(root(activity), text)) != null);
        return found[0];
    }

    /** The list row that shows the text. */
    static View row(Activity activity, String text) {
        View view = awaitText(activity, text);
        while (!(view instanceof SwipeMenuView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A click, after the main looper has run what was queued: ButterKnife's listeners drop a
     * click that comes before the looper has run since the last one.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A tap on the row's content. */
    static void tapRow(Activity activity, String text) {
        click(row(activity, text).findViewById(com.alvivel.farms.client.R.id.swipe_content));
    }

    /** Answers "确定" in the delete dialog that is showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView ok = find(dialog.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        click(ok);
    }

    /** Picks the item shown as value once the spinner's dictionary has loaded, as a tap on its list does. */
    static void pick(SpinnerView spinner, String value) {
        await(() -> spinner.getDatas() != null);
        for (int i = 0; i < spinner.getDatas().size(); i++) {
            if (value.equals(spinner.getDatas().get(i).getValue())) {
                spinner.onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + value + " in " + spinner.getDatas().size() + " items");
    }

    /** The value that a detail row (StockDetailItemView) shows beside its name. */
    static String value(Activity activity, String name) {
        ViewGroup item = (ViewGroup) awaitText(activity, name).getParent();
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    /** The screen's fragment of the class, as its ViewPager made it. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Hands the picker's result to the screen that started it, as Android does. */
    static void deliver(Activity caller, Intent request, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
