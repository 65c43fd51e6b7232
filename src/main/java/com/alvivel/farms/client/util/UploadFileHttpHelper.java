/*
 * Uploads the pictures found under a local folder to cloud storage one at a time, then hands the
 * collected remote paths to an UploadResponse listener. uploadMultipleFile drives the loop: it
 * scans the folder on first use, and each successful upload re-enters it through uploadNextFile
 * with uploadPos advanced. For each file it first fetches an upload token over HTTP, then puts the
 * file with UploadManager. setUploadResponse needs to be called before uploading, because both the
 * finish and error paths call the listener. A ProgressDialog is shown while there are files to
 * send.
 */
package com.alvivel.farms.client.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.base.component.view.utils.FileUtil;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.qiniu.QiNiuTokenBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class UploadFileHttpHelper {

    private Context context;
    private int fileCount;
    private String type;//上传到七牛云的文件夹名
    private String fileLPath;//本地地址
    private UploadResponse mUploadResponse;
    /**
     * Index of the next file in localPicPathList; error paths leave it unchanged, so calling
     * uploadMultipleFile again resumes at the file that failed.
     */
    public int uploadPos = 0;
    private List<String> netPicPathList;//服务器返回的路径
    private List<String> localPicPathList;//上传图片列表的路径
    private ProgressDialog mProDialog;
    private UploadManager uploadManager=com.base.http.ServerSetting.uploadManager();

    public UploadFileHttpHelper(Context context, String fileLPath, String type) {
        this.context = context;
        this.fileLPath = fileLPath;
        this.type = type;
    }


    public boolean uploadMultipleFile() {
        // The folder is scanned only while localPicPathList is null, which is the case again after
        // a completed run.
        if(localPicPathList == null)
        {
            initUploadFile(fileLPath);
        }
        // For a fresh helper, an empty or missing folder ends at once with the empty path list and
        // returns false; every other path returns true.
        if (fileCount == 0) {
            mUploadResponse.finishResponse((ArrayList<String>) netPicPathList);
            return  false;

        }
        if (uploadPos < fileCount) {
            String picPath = localPicPathList.get(uploadPos);
            // Missing files are skipped with a toast and the next index is tried, so they add
            // nothing to the results; e.g. three files with the second missing yield two remote
            // paths.
            if (new File(picPath).exists()) {
                uploadHttpFile();
            } else {
                AppToast.showShortText("上传目录"+ picPath + "的文件不存在！");
                uploadPos++;
                uploadMultipleFile();
            }
        } else {
            // On completion, progress jumps straight to 100, the counters reset, and local
            // pictures are deleted before the listener receives the paths.
            mProDialog.setProgress(100);
            AppToast.showShortText("图片上传完成");
            uploadPos = 0;
            fileCount = 0;
            if (mUploadResponse != null) {
                try {
                    deleteFile(fileLPath);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                mUploadResponse.finishResponse((ArrayList<String>) netPicPathList);
            }
            localPicPathList = null;
            mProDialog.dismiss();
        }
        return  true;

    }


    private void initUploadFile(String dirPath) {
        // Pictures are read from fileLPath plus "original", while deleteFile clears fileLPath
        // itself; the strings are joined directly, so a subfolder is only reached when fileLPath
        // ends with a separator.
        File dirFile = new File(dirPath + "original");
        localPicPathList = new ArrayList<String>();
        netPicPathList = new ArrayList<String>();
        if (dirFile.exists()) {
            localPicPathList = FileUtil.getPicPath(dirFile.getPath());
            fileCount = localPicPathList.size();
            mProDialog = new ProgressDialog(context);
            mProDialog.setMax(100);
            mProDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProDialog.setTitle("上传进度");
            mProDialog.setCanceledOnTouchOutside(false);

            // Consumes every key; Back only dismisses the dialog and does not stop the upload
            // chain.
            mProDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        cancelHttp();
                    }
                    return true;
                }
            });
            // The dialog appears only when at least one picture was found.
            if (fileCount > 0)
                mProDialog.show();
        } else {
            AppToast.showShortText("未找到要上传文件");

        }

    }

    private void cancelHttp() {
        if(mProDialog!= null)
        {
            mProDialog.dismiss();
        }
    }

    private void uploadHttpFile() {
        // Without a network connection the run stops with errorResponse, and both uploadPos and
        // the scanned list are kept.
        if (!NetworkUtils.isNetAvailable(context)) {
            if (mProDialog != null && mProDialog.isShowing())
                mProDialog.dismiss();

            AppToast.showShortText("网络异常,请确认网络连接~");
            mUploadResponse.errorResponse();
            return;
        } else {
            File f = new File(localPicPathList.get(uploadPos));

            // The remote key is derived from type and the current time by FileUtil.getFilePath,
            // and the same key is reused in the stored result path.
            final String uploadPath = FileUtil.getFilePath(type, new Date());
            // A fresh token is requested for every file before that file is put.
            OKhttpUtilWapper.getHttpForMapParams(null,"http://203.0.113.20/server/api/YNY/QNTOKEN/YOUR_APP_KEY/QNTOKEN?USERTOKEN=YOUR_USER_TOKEN&LAT=0&LNG=0&TIMESTAMP=1490955293", new GenericsCallback<QiNiuTokenBean>(new JsonGenericsSerializator(),context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mProDialog.dismiss();
                    AppToast.showShortText("获取七牛token认证失败，请重新获取~");
                    mUploadResponse.errorResponse();
                }

                @Override
                public void onResponse(QiNiuTokenBean response, int id) {
                    uploadManager.put(f, uploadPath, response.getDATA().getUptoken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                            if (!rinfo.isOK()) {
                                mProDialog.dismiss();
                                AppToast.showShortText("图片上传失败~");
                                mUploadResponse.errorResponse();
                                return;
                            }
                            // Only a successful put appends Constant.RESPATH plus the key, and
                            // only then does the chain advance.
                            netPicPathList.add(Constant.RESPATH + uploadPath);
                            uploadNextFile();
                        }
                    }, null);
                }
            });

        }
    }
    private void uploadNextFile() {
        uploadPos++;
        uploadMultipleFile();
    }


    /**
     * Deletes each picture that FileUtil.getPicPath lists for fileLPath and logs the outcome per
     * file; exceptions are printed and swallowed, so completion still reaches the listener.
     */
    private void deleteFile(String url) {
        try {
            File dirFile = new File(fileLPath);
            if (dirFile.exists()) {
                List<String> thumbList = FileUtil.getPicPath(dirFile.getPath());
                for (int i = 0; i < thumbList.size(); i++) {
                    File file = new File(thumbList.get(i));
                    if (file.exists()) {
                        boolean de = file.delete();
                        Log.e("delete", "文件删除 :" + de);
                    } else
                    {
                        Log.e("delete", "删除失败");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUploadResponse(UploadResponse mUploadResponse) {
        this.mUploadResponse = mUploadResponse;
    }

    public interface UploadResponse {
        void finishResponse(ArrayList<String> picPaths);

        void errorResponse();

    }
}
