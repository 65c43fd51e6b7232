package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvivel.farms.client.JobTestBase;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.view.SwipeMenuView;
import com.base.component.view.widget.spinner.SpinnerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers of the manage area's job tests (staff, products, trace codes, pictures): the farm and
 * user that the Manager tiles hand on, and the taps a user makes on list rows, dialogs and
 * spinners.
 */
abstract class ManageTestBase extends JobTestBase {

    /** Lets the requests still on their way (a dictionary, a list reload) answer within this test. */

    /** The farm as ManagerFragment passes it (its user id is the farm id as text), with a signed-in user of the role. */
    static GetFarmBean.DatasBean signedIn(int farmId, int roleId) {
        LoginBean.DatasBean.DataBean user = new LoginBean.DatasBean.DataBean();
        user.setUserId(farmId);
        user.setFarmId(farmId);
        user.setRoleId(roleId);
        Constant.constant_UserBean = user;
        GetFarmBean.DatasBean farm = new GetFarmBean.DatasBean();
        farm.setFarmId(farmId);
        farm.setUserId("" + farmId);
        return farm;
    }

    /** Removes the record from the stand-in behind the app's back. */
    static void delete(String resource, int id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/platform/api/" + resource + "/" + id).openConnection();
            connection.setRequestMethod("DELETE");
            assertEquals(200, connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap: ButterKnife's click handlers take one tap a frame, so the frame is let run after it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing the text, once the screen shows it. */
    static TextView awaitText(Activity activity, String text) {
        TextView[] found = new TextView[1];
        await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }


    /** The list row (swipe menu) that shows the text. */
    static View row(Activity activity, String text) {
        View view = awaitText(activity, text);
        while (!(view instanceof SwipeMenuView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the button of the dialog on top (e.g. "确定" of the delete confirmation). */
    static void clickDialogButton(String text) {
        TextView button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, button);
        click(button);
    }

    /** Picks the spinner's item as a tap on its drop-down list does, once its dictionary has come. */
    static void pick(SpinnerView spinner, String value) {
        await(() -> spinner.getDatas() != null);
        for (int i = 0; i < spinner.getDatas().size(); i++) {
            if (value.equals(spinner.getDatas().get(i).getValue())) {
                spinner.onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + value);
    }
}
