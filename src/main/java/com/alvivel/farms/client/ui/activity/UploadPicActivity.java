/*
 * Lets the user pick one picture as either a farm logo or a personal avatar, uploads it to Qiniu
 * storage, and then writes the resulting URL back to the server record. The COM_PIC_TAG extra
 * chooses the mode. initView builds a local picture directory from that mode and the farm or user
 * id, and hands it to a HorizontalAdapter limited to one item. onActivityResult forwards camera
 * and album results to that adapter. Tapping submit takes the first file under the directory's
 * "original" subfolder, fetches an upload token, uploads the file, and on success calls
 * submitCommonSubmit or submitLoginSubmit, which close the screen once the server answers
 * "success".
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.utils.FileUtil;
import com.base.component.view.widget.camerabtn.FileUploadBean;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.my.FacebackBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.qiniu.QiNiuTokenBean;
import com.alvivel.farms.client.bean.user.LoginBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.NetworkUtils;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class UploadPicActivity extends TitleActivity {

    /**
     * COM_PIC_TAG is the extra key, and the two strings below are its values. The tag is shown as
     * the title, and only an exact match with COM_PIC_01 selects logo mode; COM_PIC_02, any other
     * value or a missing tag takes the avatar path.
     */
    public static final String COM_PIC_TAG = "COM_PIC_TAG";
    public static final String COM_PIC_01 = "企业Logo";
    public static final String COM_PIC_02 = "个人头像";

    @BindView(R.id.comment_upload_file)
    HorizontalListView comment_upload_file;

    /**
     * Filled from the token response in openUploadFile and passed straight to UploadManager.put;
     * it is null until the first token arrives.
     */
    public String uptoken = null;
    HorizontalAdapter mAdapter;

    /**
     * Set only in logo mode from the content_data extra; the upload handler writes the new logo
     * path into it, and submitCommonSubmit sends it to the server.
     */
    private GetFarmBean.DatasBean myFarmBean;
    /**
     * Set only in avatar mode and used only to choose the local directory id; the uploaded URL
     * goes into Constant.constant_UserBean instead.
     */
    LoginBean.DatasBean.DataBean mDataBean;
    private UploadManager uploadManager;
    private ArrayList<String> tempList = new ArrayList<>();
    /**
     * initView appends the mode folder and an id, e.g. logo mode with farm id 12 gives PIC_PATH +
     * "mylogo" + separator + "12" + separator.
     */
    private String picDir = Constant.PIC_PATH;
    /**
     * Only its path type ("mylogo" or "myheader") is used here, and it is handed to the adapter.
     */
    FileUploadBean mFileUploadBean = new FileUploadBean();

    /**
     * Logo-mode entry: pass COM_PIC_01 as the tag, because initView casts content_data to
     * GetFarmBean.DatasBean in that mode and a mismatched tag would make the cast fail.
     */
    public static Intent newIntent(Context context, GetFarmBean.DatasBean data, String tag) {
        Intent intent = new Intent(context, UploadPicActivity.class);
        intent.putExtra("content_data", data);
        intent.putExtra(COM_PIC_TAG, tag);
        return intent;
    }

    /**
     * Avatar-mode entry: uses the same content_data key, so any tag other than COM_PIC_01 must
     * come with a LoginBean.DatasBean.DataBean or null.
     */
    public static Intent newIntentUserForTag(Context context, LoginBean.DatasBean.DataBean data, String tag) {
        Intent intent = new Intent(context, UploadPicActivity.class);
        intent.putExtra("content_data", data);
        intent.putExtra(COM_PIC_TAG, tag);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.layout_uploadheader;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {

        setTitle(mExtentIntent.getStringExtra(COM_PIC_TAG));
        setLeftBtn(R.mipmap.back_arrow);
        uploadManager = com.base.http.ServerSetting.uploadManager();
        if (TextUtils.equals(mExtentIntent.getStringExtra(COM_PIC_TAG), COM_PIC_01)) {
            picDir += "mylogo" + File.separator;
            myFarmBean = (GetFarmBean.DatasBean) mExtentIntent.getSerializableExtra("content_data");
            picDir += myFarmBean.getFarmId() + File.separator;
            mFileUploadBean.setPathType("mylogo");
        } else {
            picDir += "myheader" + File.separator;
            mDataBean = (LoginBean.DatasBean.DataBean) mExtentIntent.getSerializableExtra("content_data");
            // The id comes from the extra when it is present and non-zero; otherwise it comes from
            // the global logged-in user. If both are missing, the directory stays at "myheader"
            // with no id folder.
            if (mDataBean != null && mDataBean.getUserId() != 0) {
                picDir += mDataBean.getUserId() + File.separator;
            } else {
                if (Constant.constant_UserBean != null) {
                    picDir += Constant.constant_UserBean.getUserId() + File.separator;
                }

            }
            mFileUploadBean.setPathType("myheader");
        }


        // The directory and path type are set before init(), so the adapter starts with the right
        // folder.
        mAdapter = new HorizontalAdapter(this, picDir);
        mAdapter.setPathType(mFileUploadBean.getPathType());
        //只是展示一张上传到七牛
        mAdapter.setFixedSize(1);
        mAdapter.init();
        comment_upload_file.setAdapter(mAdapter);
        // The adapter also serves as the item click listener, so taps on the list are handled
        // inside it.
        comment_upload_file.setOnItemClickListener(mAdapter);
    }

    @Override
    public void initListener() {


    }

    @OnClick(R.id.pic_submit)
    public void openUploadFile() {
        // Checked first so that no token request is sent while offline.
        if (!NetworkUtils.isNetAvailable(this)) {
            AppToast.showShortText("网络异常,请查看网络~~~~~");
            return;
        }
        // Declared final so the anonymous token and upload callbacks below can capture it.
        final File f;
        // Only the first name returned by list() is uploaded, and File.list gives no ordering. A
        // missing or empty folder makes submit return silently, with no toast.
        File dirs = new File(picDir + "original");
        if (dirs.exists()) {
            String[] names = dirs.list();
            if (names.length > 0) {
                f = new File(dirs.getAbsolutePath() + "/" + names[0]);
            } else {
                return;
            }
        } else {
            return;
        }

        String url1 = "http://203.0.113.10/server/api/YNY/QNTOKEN/APP_ID_PLACEHOLDER/QNTOKEN?USERTOKEN=USER_TOKEN_PLACEHOLDER&LAT=0&LNG=0&TIMESTAMP=1490955293";
        // The first request fetches an upload token; only getDATA().getUptoken() from its response
        // is used.
        OKhttpUtilWapper.getHttpForMapParams(null, url1, new GenericsCallback<QiNiuTokenBean>(new JsonGenericsSerializator(), this) {

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText("获取七牛token认证失败，请重新获取~");
            }

            @Override
            public void onResponse(QiNiuTokenBean response, int id) {
                Logger.d(response.toString());
                uptoken = response.getDATA().getUptoken();
                String uploadPath;
                // The remote key is built by FileUtil.getFilePath from a mode-specific prefix and
                // the current time. The mode is read again from the intent because it is not
                // stored in a field.
                if (TextUtils.equals(mExtentIntent.getStringExtra(COM_PIC_TAG), COM_PIC_01)) {
                    uploadPath = FileUtil.getFilePath("keyfarmerv2/gongsilogo", new Date()); //构造上传对象
                } else {
                    uploadPath = FileUtil.getFilePath("keyfarmerv2/gerentouxiang", new Date());
                }
                // A final copy so the anonymous UpCompletionHandler can use the key after the
                // upload.
                final String finalUploadPath = uploadPath;
                // The upload uses file, key and token with null options; complete() runs when it
                // ends, and rinfo.isOK() decides between failure and saving.
                uploadManager.put(f, uploadPath, uptoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                        if (!rinfo.isOK()) {
                            AppToast.showShortText("图片上传失败~");
                            return;
                        }
                        // The saved URL is Constant.RESPATH plus the uploaded key. It is written
                        // into the bean for the current mode, and that bean is then sent to the
                        // server.
                        if (TextUtils.equals(mExtentIntent.getStringExtra(COM_PIC_TAG), COM_PIC_01)) {
                            myFarmBean.setFarmLogoPath(Constant.RESPATH + finalUploadPath);
                            submitCommonSubmit();
                        } else {
                            Constant.constant_UserBean.setHeadIcon(Constant.RESPATH + finalUploadPath);
                            submitLoginSubmit();
                        }
                    }
                }, null);
            }
        });
    }

    /**
     * Sends the whole myFarmBean, keyed by its farm id, to the farm endpoint with a PUT. Only the
     * status "success" closes the screen; any other status or an error leaves the screen open, and
     * pressing submit again uploads the picture again.
     */
    public void submitCommonSubmit() {
        OKhttpUtilWapper.putHttpForid(myFarmBean.getFarmId(), myFarmBean, "http://203.0.113.20:99/platform/api/cfarm", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), this) {

            @Override
            public void onError(Call call, Exception e, int id) {

                AppToast.showShortText("提交失败~");
            }

            @Override
            public void onResponse(FacebackBean response, int id) {
                if (!"success".equals(response.getStatus())) {
                    AppToast.showShortText("提交失败~");
                    return;
                }
                AppToast.showShortText("提交成功");
                finish();
            }
        });
    }

    /**
     * The same flow for Constant.constant_UserBean, keyed by its user id and sent to the user
     * endpoint.
     */
    public void submitLoginSubmit() {
        OKhttpUtilWapper.putHttpForid(Constant.constant_UserBean.getUserId(), Constant.constant_UserBean, "http://203.0.113.20:99/platform/api/cuser", new GenericsCallback<FacebackBean>(new JsonGenericsSerializator(), this) {

            @Override
            public void onError(Call call, Exception e, int id) {

                AppToast.showShortText("提交失败~");
            }

            @Override
            public void onResponse(FacebackBean response, int id) {
                if (!"success".equals(response.getStatus())) {
                    AppToast.showShortText("提交失败~");
                    return;
                }
                AppToast.showShortText("提交成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Results that arrive without an Intent are dropped before reaching the adapter.
        if (data == null) {
            return;
        }
        // Only the camera/album request 1007 and the adapter's preview request are forwarded;
        // other request codes are ignored.
        if (requestCode == 1007 || requestCode == HorizontalAdapter.REQUEST_CODE_PREVIEW) {//照相或者是相册返回的值
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

}
