package com.alvivel.farms.client.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alvivel.farms.client.JobTestBase;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.base.component.view.recyclerview.LRecyclerView;
import com.base.component.view.recyclerview.LRecyclerViewAdapter;
import com.base.component.view.widget.spinner.SpinnerView;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The land, crop and farm-work job tests' own helpers: a farm of their own (farm ids 8800-8899),
 * a list row's swipe buttons, a pick from a picker screen and a spinner opened and picked.
 */
abstract class FarmingTestBase extends JobTestBase {

    /** Lets a second pass, as before the user comes back to a list: its pull-refresh header closes. */
    static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** MainActivity as Login opens it for the farm; its Farming tab is the first. */
    static MainActivity main(int farmId) {
        return start(MainActivity.class, MainActivity.newIntent(app(), farmOf(farmId)));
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

    /** The number of rows that a list holds. */
    static int rows(LRecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Clicks a swipe button (btnDelete, btnModify, btnFirst) or the content of the row that shows the text. */
    static void clickRow(View list, String text, int buttonId) {
        click(row(list, text).findViewById(buttonId));
    }

    /**
     * Picks from a picker as the user does: the tap on the caller starts the picker for a result,
     * the tap on the row that shows rowText returns (with resultCode), and the caller receives it.
     */
    static void choose(Activity caller, View tap, int requestCode, Class<? extends Activity> pickerClass, String rowText, int resultCode) {
        while (shadowOf(caller).getNextStartedActivityForResult() != null) {
            // earlier starts are not this pick's
        }
        click(tap);
        shadowOf(app()).getNextStartedActivity();
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        assertEquals(pickerClass.getName(), asked.intent.getComponent().getClassName());
        Activity picker = start(pickerClass, asked.intent);
        clickRow(picker.getWindow().getDecorView(), rowText, R.id.swipe_content);
        assertTrue(picker.isFinishing());
        assertEquals(resultCode, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(asked.intent, resultCode, shadowOf(picker).getResultIntent());
    }

    /** Opens the spinner as a tap does and picks the item with this value as a tap on it does. */
    static void openAndPick(SpinnerView spinner, String value) {
        spinner.setDatas(null);
        click(spinner);
        pick(spinner, value);
    }
}
