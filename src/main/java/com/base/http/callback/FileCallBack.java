/*
 * Runs on OkHttp's thread from OkHttpUtils.execute. It streams the body into the file 2048 bytes
 * at a time and returns the file, so onResponse gets the saved file. An exception while writing
 * propagates and ends in onError.
 */
package com.base.http.callback;

import com.base.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Saves the answer's body as destFileDir/destFileName and hands the file to onResponse,
 * reporting the progress through inProgress on the main thread.
 */
public abstract class FileCallBack extends Callback<File> {

    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        super(null);
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // Creates any missing parent folders; an existing file with the same name is
            // overwritten by the stream.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        int len;
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // A copy is made per chunk because sum keeps changing and the Runnable needs a
                // fixed value; e.g. after 4096 of 10240 bytes it reports 0.4.
                final long finalSum = sum;
                OkHttpUtils.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();
        }
        return file;
    }
}
