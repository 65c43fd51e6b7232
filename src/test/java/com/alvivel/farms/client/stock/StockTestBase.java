package com.alvivel.farms.client.stock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivel.farms.client.JobTestBase;
import com.alvivel.farms.client.bean.my.GetFarmBean;

/**
 * The inputs/stock job tests' common steps: a farm of their own, a row's content tap, a detail
 * row's value, the screen's fragment and a picker's result.
 */
abstract class StockTestBase extends JobTestBase {

    /** The farm that the callers pass as "content_data" (farm ids 9xxx are this area's). */
    static GetFarmBean.DatasBean farm(int farmId) {
        GetFarmBean.DatasBean farm = farmOf(farmId);
        farm.setFarmName("农场" + farmId);
        return farm;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A tap on the row's content. */
    static void tapRow(Activity activity, String text) {
        click(row(activity, text).findViewById(com.alvivel.farms.client.R.id.swipe_content));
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
