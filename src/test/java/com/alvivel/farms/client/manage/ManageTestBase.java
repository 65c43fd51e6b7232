package com.alvivel.farms.client.manage;

import static org.junit.Assert.assertEquals;

import com.alvivel.farms.client.JobTestBase;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers of the manage area's job tests (staff, products, trace codes, pictures): the farm and
 * user that the Manager tiles hand on, and records removed behind the app's back.
 */
abstract class ManageTestBase extends JobTestBase {

    /** The farm as ManagerFragment passes it (its user id is the farm id as text), with a signed-in user of the role. */
    static GetFarmBean.DatasBean signedIn(int farmId, int roleId) {
        LoginBean.DatasBean.DataBean user = new LoginBean.DatasBean.DataBean();
        user.setUserId(farmId);
        user.setFarmId(farmId);
        user.setRoleId(roleId);
        Constant.constant_UserBean = user;
        return farmOf(farmId);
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
}
