/*
 * Static file helpers: collecting image paths under a folder tree, building a date-based upload
 * path, and writing, reading and deleting files. The I/O helpers print the stack trace and report
 * failure through their return value, false or an empty array, instead of throwing.
 */
package com.base.component.view.utils;

import com.base.component.view.widget.camerabtn.HorizontalAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件读写工具
 */
public class FileUtil {

    /**
     * 文件夹及其子文件夹下的图片文件的完整路径; 每个文件夹的图片按HorizontalAdapter的排序号(ComparatorName)排列
     */
    public static List<String> getPicPath(String dirPath) {
        // paths first receives the results of subfolders; pics holds this folder's own image names
        // so they can be sorted before being appended after them.
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> pics = new ArrayList<>();
        // listFiles returns null when the path is not a readable folder, and the method then
        // returns an empty list.
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-cased with Locale.US so the extension test ignores case regardless of the
                // device language; e.g. "IMG.JPG" matches.
                String name = file.getName().toLowerCase(Locale.US);
                if (file.isDirectory()) {
                    paths.addAll(getPicPath(file.getPath()));
                } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    pics.add(file.getName());
                }
            }
        }
        // Sorts bare file names, not full paths; each subfolder's images were already ordered by
        // its own recursive call.
        Collections.sort(pics, new HorizontalAdapter.ComparatorName());
        for (String pic : pics) {
            paths.add(new File(dirPath, pic).getPath());
        }
        return paths;
    }

    /**
     * 上传(七牛)的文件路径: 文件夹/日期/时间毫秒.jpg, 如 keyfarmerv2/gongsilogo/20170401/1491012345678.jpg
     */
    public static String getFilePath(String folder, Date date) {
        // The day folder is formatted in the device's default time zone, and the file name is the
        // epoch millisecond count of the same Date; Locale.US keeps the digits ASCII.
        return folder + "/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + "/" + date.getTime() + ".jpg";
    }

    /**
     * 把数据写入文件; path以分隔符结尾时为文件夹, 在其中以当前时间命名(.jpg)
     *
     * @param create 是否创建不存在的上级文件夹
     */
    public static boolean writeByteArrayToSD(String path, byte[] bytes, boolean create) {
        File file = new File(path);
        // A trailing separator marks path as a folder, and the file is then named with the current
        // epoch millisecond count plus ".jpg".
        if (path.endsWith(File.separator)) {
            file = new File(path, System.currentTimeMillis() + ".jpg");
        }
        File parent = file.getParentFile();
        // Without create, a missing parent folder makes FileOutputStream throw, and the method
        // returns false.
        if (create && parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            // The finally block still closes the stream before true reaches the caller.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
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

    /**
     * Reads the whole file into memory in 8 KB chunks. Any I/O error, including a missing file,
     * yields an empty array, so an empty file and a failure give the same result.
     */
    public static byte[] getByteArrayFromFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Folders and missing paths return false without a delete attempt; only regular files are
        // removed.
        return file.isFile() && file.delete();
    }
}
