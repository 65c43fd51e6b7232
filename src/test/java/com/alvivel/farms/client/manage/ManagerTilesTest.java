/*
 * Drives the Manager tab of MainActivity. Tapping each of five tiles must start its list activity
 * with the farm in the "content_data" extra. With farm id 0, a tile shows a toast and starts
 * nothing. The list screens opened directly without a farm report it too: YuangongListActivity as
 * a toast, the other two as text on screen. signedIn sets the signed-in user before each screen
 * starts.
 */
package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.ui.activity.DikuaiListActivity;
import com.alvivel.farms.client.ui.activity.MainActivity;
import com.alvivel.farms.client.ui.activity.NongziListActivity;
import com.alvivel.farms.client.ui.activity.SuyuanCodeListActivity;
import com.alvivel.farms.client.ui.activity.YingxiaoListActivity;
import com.alvivel.farms.client.ui.activity.YuangongListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The Manager tab (MainActivity tab 2): its tiles open the lists with the farm, and the farm gate
 * (FG) keeps them shut while there is no farm.
 */
public class ManagerTilesTest extends ManageTestBase {

    /**
     * Opens MainActivity for the farm and switches to the Manager tab, which is pager page 2.
     */
    private static MainActivity managerTab(GetFarmBean.DatasBean farm) {
        MainActivity main = start(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication(), farm));
        click(main.findViewById(R.id.tab_manager));
        assertEquals(2, main.main_vp.getCurrentItem());
        return main;
    }

    /**
     * The tile's label is not itself clickable, so this climbs from the view holding the text to
     * the first ancestor with a click listener and taps that.
     */
    private static void tapTile(Activity main, String name) {
        View cell = awaitText(main, name);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        click(cell);
    }

    @Test
    public void tilesOpenTheirListsWithTheFarm() {
        MainActivity main = managerTab(signedIn(10041, 2));
        String[] tiles = {"营销", "农资", "员工", "溯源码", "地块"};
        Class<?>[] lists = {YingxiaoListActivity.class, NongziListActivity.class, YuangongListActivity.class,
                SuyuanCodeListActivity.class, DikuaiListActivity.class};
        // Clears intents started while MainActivity came up, so that only the taps' intents are
        // left to read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < tiles.length; i++) {
            tapTile(main, tiles[i]);
            Intent intent = awaitStarted();
            // The tile name as message tells which tile opened the wrong screen.
            assertEquals(tiles[i], lists[i].getName(), intent.getComponent().getClassName());
            assertEquals(10041, ((GetFarmBean.DatasBean) intent.getSerializableExtra("content_data")).getFarmId());
        }
    }

    @Test
    public void farmGateStopsTilesAndListsWithoutAFarm() {
        MainActivity main = managerTab(signedIn(0, 2));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapTile(main, "员工");
        awaitToast("请先维护农场信息");
        // The gated tile started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        GetFarmBean.DatasBean noFarm = signedIn(0, 2);
        start(YuangongListActivity.class, YuangongListActivity.newIntent(RuntimeEnvironment.getApplication(), false, noFarm));
        awaitToast("未获取到农场信息，请先完善农场资料");
        // These two lists show the no-farm message as text in their own layout instead of a toast.
        awaitText(start(YingxiaoListActivity.class, YingxiaoListActivity.newIntent(RuntimeEnvironment.getApplication(), noFarm)),
                "未获取到农场信息，请先完善农场资料");
        awaitText(start(SuyuanCodeListActivity.class, SuyuanCodeListActivity.newIntent(RuntimeEnvironment.getApplication(), noFarm)),
                "未获取到农场信息，请先完善农场资料");
    }
}
