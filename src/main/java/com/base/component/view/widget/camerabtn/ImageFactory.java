/*
 * Loads a reduced bitmap from a file in two steps: a bounds-only decode picks a power-of-two
 * sample size, then the decoded bitmap is scaled down to fit the box if it is still larger. A
 * missing file or a failed decode gives null.
 */
package com.base.component.view.widget.camerabtn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 从文件读取图片
 */
public class ImageFactory {

    /**
     * 读取图片并等比缩放到desiredWidth x desiredHeight以内(type 1: 缩放), 读取失败返回null
     */
    public static Bitmap getBitmapFromSD(File file, int type, int desiredWidth, int desiredHeight) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers both desired sizes; e.g. a
        // 4000 x 3000 file and a 1000 x 1000 box stop at 2, since a sample of 4 would give a
        // height of 750, so the decode is 2000 x 1500.
        while (options.outWidth / (options.inSampleSize * 2) >= desiredWidth
                && options.outHeight / (options.inSampleSize * 2) >= desiredHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // Continuing the example, min(1000 / 2000, 1000 / 1500) = 0.5, so the result is 1000 x
        // 750.
        float scale = Math.min((float) desiredWidth / bitmap.getWidth(), (float) desiredHeight / bitmap.getHeight());
        // An image already inside the box is returned at its decoded size and never enlarged.
        if (scale >= 1) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap can return the same object, so the source is recycled only when a
        // distinct copy was made.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
