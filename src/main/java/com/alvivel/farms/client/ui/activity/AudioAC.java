/*
 * Works as a chain of steps started in initData. It makes the target folder, names a timestamped
 * .mp4 file and launches the capture intent; onActivityResult then copies the returned video into
 * that file. Finally it fetches an upload token and hands the file to the Qiniu upload manager.
 * Every failure path finishes the activity, most of them with a toast. Only a successful upload
 * sets RESULT_OK, and the file and key reach the later callbacks through the videoFile field and
 * captured locals.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.base.component.view.utils.FileUtil;
import com.base.http.ServerSetting;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseActivity;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.qiniu.QiNiuTokenBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.NetworkUtils;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * des:录制产品生长视频并上传
 * Records a video with the device's camera app into the folder it is given, uploads it to Qiniu
 * the way the pictures are uploaded (folder RES_PATH_PART_CPSSSC) and returns its address in the
 * String extra "isAUDIO". Where no camera app answers, as when the recording is cancelled or the
 * upload fails, it finishes with no result.
 */
public class AudioAC extends BaseActivity {

    private static final String DIR = "dir";
    /**
     * Request code for the capture activity; onActivityResult ignores any other code after passing
     * it to the superclass.
     */
    private static final int REQUEST_VIDEO = 1;

    /**
     * Set in initData and read by writeFile and by the upload, so initData must run before a
     * capture result arrives.
     */
    private File videoFile;
    private TextView audio_ac_state;

    /**
     * The caller should start this intent for a result and read the "isAUDIO" String extra on
     * RESULT_OK.
     */
    public static Intent newIntent(Context context, String dir, boolean isAudio) {
        Intent intent = new Intent(context, AudioAC.class);
        intent.putExtra(DIR, dir);
        return intent;
    }

    @Override
    public int addSupperLayoutId() {
        return R.layout.activity_audio_ac;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        audio_ac_state = (TextView) findViewById(R.id.audio_ac_state);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // getStringExtra returns null when dir was not passed, and new File((String) null) throws
        // NullPointerException, so the caller must supply it.
        File dir = new File(mExtentIntent.getStringExtra(DIR));
        // The result of mkdirs is ignored; if the folder cannot be made, the failure shows up
        // later when writeFile opens the FileOutputStream and its IOException is caught.
        dir.mkdirs();
        videoFile = new File(dir, System.currentTimeMillis() + ".mp4");

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // resolveActivity returns null when no app handles ACTION_VIDEO_CAPTURE; starting the
        // intent anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_VIDEO);
        } else {
            AppToast.showShortText("未找到相机应用");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO) {
            return;
        }
        // A cancelled capture, or an answer without a content Uri, ends the activity with no toast
        // and no result.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        try {
            // No output location was passed with the capture intent, so the video comes back only
            // as this Uri and must be copied into the chosen folder.
            writeFile(data.getData());
        } catch (IOException e) {
            e.printStackTrace();
            AppToast.showShortText("视频保存失败");
            finish();
            return;
        }
        upload();
    }

    /**
     * Copies the camera app's video into videoFile.
     */
    private void writeFile(Uri uri) throws IOException {
        // The output is opened first and closed in the outer finally, so it is closed even when
        // opening the input or reading fails.
        OutputStream out = new FileOutputStream(videoFile);
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                // read returns -1 at the end, and each pass writes only len bytes, so a short last
                // read (say 100 of 8192) adds no stale buffer bytes.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
        } finally {
            out.close();
        }
    }

    private void upload() {
        audio_ac_state.setText("正在上传视频...");
        if (!NetworkUtils.isNetAvailable(mContext)) {
            AppToast.showShortText("网络异常,请确认网络连接~");
            finish();
            return;
        }
        // The key is built as for a picture, with the video's extension.
        final String uploadPath = FileUtil.getFilePath(Constant.RES_PATH_PART_CPSSSC, new Date()).replace(".jpg", ".mp4");
        OKhttpUtilWapper.getHttpForMapParams(null, "http://203.0.113.20/server/api/YNY/QNTOKEN/YOUR_APP_KEY/QNTOKEN?USERTOKEN=YOUR_USER_TOKEN&LAT=0&LNG=0&TIMESTAMP=1490955293", new GenericsCallback<QiNiuTokenBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText("获取七牛token认证失败，请重新获取~");
                finish();
            }

            @Override
            public void onResponse(QiNiuTokenBean response, int id) {
                // Sends videoFile under the key uploadPath with the fetched token; the trailing
                // null leaves the upload options at their defaults.
                ServerSetting.uploadManager().put(videoFile, uploadPath, response.getDATA().getUptoken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The returned address is Constant.RESPATH followed by the same key used
                        // for the upload, so the two must change together.
                        if (info.isOK()) {
                            AppToast.showShortText("视频上传完成");
                            Intent intent = new Intent();
                            intent.putExtra("isAUDIO", Constant.RESPATH + uploadPath);
                            setResult(RESULT_OK, intent);
                        } else {
                            AppToast.showShortText("视频上传失败");
                        }
                        // Runs on both outcomes; on failure setResult was never called, so the
                        // caller sees RESULT_CANCELED with no data.
                        finish();
                    }
                }, null);
            }
        });
    }
}
