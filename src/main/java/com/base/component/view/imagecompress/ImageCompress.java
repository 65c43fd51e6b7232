/*
 * Decodes an image at a reduced power-of-two sample size, re-encodes it as JPEG in memory and
 * writes the bytes to a new file in the cache directory. get builds a fresh instance on each call,
 * and putGear and setMaxSize must come before launch for the size loop to apply.
 */
package com.base.component.view.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩: launch(源文件)把图片缩小并压成JPEG, 写入缓存目录下的新文件并返回该文件
 * 长边缩到1280以内, JPEG质量60; 档位4(自定义)时再降低质量直到不超过setMaxSize(KB)
 */
public class ImageCompress {

    /**
     * Only this gear turns on the size loop in launch; any other value, including the default 0,
     * stops at quality 60.
     */
    private static final int CUSTOM_GEAR = 4;
    private static final int MAX_SIDE = 1280;

    private Context mContext;
    private int mGear;
    /**
     * The default limit is 200 KB, which the loop compares as 204800 bytes.
     */
    private int mMaxSize = 200;

    private ImageCompress(Context context) {
        mContext = context;
    }

    public static ImageCompress get(Context context) {
        return new ImageCompress(context);
    }

    public ImageCompress putGear(int gear) {
        mGear = gear;
        return this;
    }

    /**
     * 自定义档位时文件大小上限, 单位KB
     */
    public ImageCompress setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        return this;
    }

    /**
     * 压缩失败时返回源文件
     */
    public File launch(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. A 4000x3000 image goes from 1 to 2
        // (2000) to 4 (1000) and decodes at about 1000x750.
        while (longSide / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A file that cannot be decoded comes back unchanged.
        if (bitmap == null) {
            return file;
        }
        int quality = 60;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        if (mGear == CUSTOM_GEAR) {
            long maxBytes = mMaxSize * 1024L;
            // Quality steps 60, 50, down to 10 and stops there, even if the data is still over the
            // limit.
            while (stream.size() > maxBytes && quality > 10) {
                quality -= 10;
                stream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
        }
        bitmap.recycle();
        // The millisecond timestamp gives each call its own name unless two calls land in the same
        // millisecond.
        File target = new File(mContext.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            stream.writeTo(out);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
