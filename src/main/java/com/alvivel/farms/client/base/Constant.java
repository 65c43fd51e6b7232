package com.alvivel.farms.client.base;

import android.os.Environment;

import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.base.http.ServerSetting;

/**
 * Values shared by the screens: addresses, local folders and the logged-in user and farm.
 */
public class Constant {

    /**
     * A mainland mobile number: 11 digits starting with 13x-19x.
     */
    public static final String PHONE_PATTERN = "^1[3-9]\\d{9}$";

    /**
     * SMS code: GET TEL_PATH_SEND/{tel} sends one, GET TEL_PATH_CHECK/{tel}/{code} checks it.
     */
    public static final String TEL_PATH_SEND = "http://203.0.113.10:99/sms/send";
    public static final String TEL_PATH_CHECK = "http://203.0.113.10:99/sms/check";

    /**
     * Base address of the uploaded files: an upload key appended to it gives the file's address.
     */
    public static final String RESPATH = ServerSetting.get() == null ? "http://203.0.113.20/res/" : ServerSetting.get() + "/res/";

    /**
     * Local folder of the app's pictures; each screen uses a sub-folder named below.
     */
    public static final String PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/nongchangguanjia/";

    /**
     * Sub-folders of PIC_PATH, also used as the upload key's folder.
     */
    public static final String RES_PATH_PART_QYFC1 = "QYFC1";      // 企业风采
    public static final String RES_PATH_PART_QYXX = "QYXX";        // 企业信息 (认证)
    public static final String RES_PATH_PART_NSCZ_ADD = "NSCZ_ADD"; // 农事操作
    public static final String RES_PATH_PART_NZKC_ADD = "NZKC_ADD"; // 农资库存
    public static final String RES_PATH_PART_XZCP = "XZCP";        // 新增产品
    public static final String RES_PATH_PART_CPSSSC = "CPSSSC";    // 产品视频

    /**
     * The logged-in user, set at login or registration.
     */
    public static LoginBean.DatasBean.DataBean constant_UserBean;

    /**
     * The user's farm, as last read from the server.
     */
    public static GetFarmBean.DatasBean constant_FarmBean;

    /**
     * The farm's certification state: 0 not verified, 1 verified, 2 failed, 3 under review.
     */
    public static int isAuth;
}
