/*
 * Splash screen that fades in a logo over two seconds while asking a server for the newest update
 * record, then opens the login screen when the fade ends. If that record's appId parses to a
 * number above the installed version code, isGoLogin is cleared and a dialog offers to download
 * the APK with a progress bar and hand it to the package installer. Declining or a failed download
 * goes to login instead. isGoLogin and dataBean are shared between the network callback and the
 * animation listener, so the path taken depends on whether the response arrives before the fade
 * ends.
 */
package com.alvivel.farms.client.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.http.OkHttpUtils;
import com.base.http.callback.FileCallBack;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.app.AppUpdateBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.AppUtil;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class LoadActivity extends TitleActivity {

    @BindView(R.id.iv_load)
    public ImageView iv_load;
    /**
     * Cleared only when a newer version is found; read when the fade ends to decide whether to go
     * straight to login.
     */
    private boolean isGoLogin = true;
    /**
     * Newest update record, set before updateApp runs; the dialog and download both read it.
     */
    private AppUpdateBean.DatasBean.DataBean dataBean;

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.load_layout;
    }

    @Override
    public void initData() {
        // Built before requestApp because the update flow reuses it; the determinate horizontal
        // style lets inProgress set a 0–100 value.
        m_progressDlg =  new ProgressDialog(this);
        m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_progressDlg.setIndeterminate(false);
        requestApp();
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setHideTitle();
        // Fades from transparent to opaque over 2000 ms, and fillAfter keeps the image visible
        // once it ends.
        final AlphaAnimation aa = new AlphaAnimation(0, 1);
        iv_load.startAnimation(aa);
        aa.setFillAfter(true);
        aa.setDuration(2000);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the update check has already found a newer version, the dialog's buttons or
                // download callbacks handle navigation instead.
                if (isGoLogin) {
                    startActivity(new Intent(LoadActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        iv_load.startAnimation(aa);
    }

    @Override
    public void initListener() {

    }

    public void requestApp() {
        // Requests the first page of 10 records, newest first by create_time, so entry 0 is the
        // latest.
        Map<String, String> params = new HashMap<>();
        params.put("currentPageNum", "1");
        params.put("rowsOfPage", "10");
        params.put("compositorType", "DESC");
        params.put("fieldName", "create_time");
        OKhttpUtilWapper.getHttpForMapParams(params, "http://203.0.113.10:99/platform/api/appupdatemessage", new GenericsCallback<AppUpdateBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AppUpdateBean response, int id) {

                // A non-success status or an empty list leaves isGoLogin true, so the splash
                // continues to login.
                if (!"success".equals(response.getStatus()) || response.getDatas().getData().size() == 0) {
                    return;
                }
                // The newest entry's appId is compared with the installed version code.
                int latestVerCode = 0;
                try {
                    // A null appId counts as "0" and a non-numeric one is caught, leaving 0; for
                    // example appId "12" against installed code 10 triggers the update.
                    latestVerCode = Integer.parseInt(response.getDatas().getData().get(0).getAppId() == null ? "0" : response.getDatas().getData().get(0).getAppId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (AppUtil.getVerCode(mContext) < latestVerCode) {
                    dataBean = response.getDatas().getData().get(0);
                    isGoLogin = false;
                    // Skips the dialog if the activity is already finishing, for example because
                    // the fade ended first and opened login.
                    if (!isFinishing())
                        updateApp();
                }
            }
        });
    }

    public void updateApp() {
        String updateMessage = "发现新版本：" + dataBean.getAppId() + " Code:" + dataBean.getAppId() + " ,是否更新？";
        Dialog dialog = new AlertDialog.Builder(this).setTitle("软件更新")
                .setMessage(updateMessage)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        m_progressDlg.setTitle("正在下载");
                        m_progressDlg.setMessage("请稍候...");
                        // The installer starts only after the file callback reports the download
                        // complete.
                        downFile(dataBean.getDownloadUrl());
                    }

                })
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Declining must navigate here because isGoLogin was cleared, so the fade
                        // listener no longer does.
                        startActivity(new Intent(LoadActivity.this, LoginActivity.class));
                        finish();
                    }

                })
                .create();
        dialog.show();
    }

    private void downFile(String url) {
        m_progressDlg.show();
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), m_appNameStr) {

                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction from 0 to 1 scaled to percent; for example 0.375
                        // gives 37.
                        m_progressDlg.setProgress((int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        m_progressDlg.dismiss();
                        AppToast.showShortText("下载失败~");
                        // A failed download falls back to login so the user is not left on the
                        // splash screen.
                        startActivity(new Intent(LoadActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        m_progressDlg.dismiss();
                        // The activity is not finished here, so it stays behind the installer.
                        update();
                    }
                });
    }

    ProgressDialog m_progressDlg;
    /**
     * File name shared by downFile and update.
     */
    String m_appNameStr = "nongchangguanjia.apk";

    void update() {
        // From targetSdk 24 a file:// Uri in an Intent throws FileUriExposedException unless the
        // VM policy is lax.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        // ACTION_VIEW with the APK MIME type hands the downloaded file to the package installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), m_appNameStr)),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
