/*
 * Builds its title bar and grid in code and asks for the read-images permission. It then loads
 * items on a background thread and hands the list to the grid on the UI thread. When the camera
 * cell is shown it takes grid position 0, so both the click handler and the adapter shift image
 * positions by one. Selections are kept in selectedImages up to ImagePicker's limit, and single
 * mode returns the tapped image at once. A camera shot goes into a new MediaStore entry, is copied
 * into a file in an app-specific folder and then returned; on cancel or failure the entry is
 * deleted.
 */
package com.gbwl.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gbwl.imagepicker.ImagePicker;
import com.gbwl.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the image picker library com.gbwl.imagepicker (no public package): lists the
 * pictures on the device (MediaStore, or a walk of external storage when MediaStore has none),
 * lets the user choose up to ImagePicker's limit and returns them (ArrayList&lt;ImageItem&gt; in
 * EXTRA_RESULT_ITEMS, result RESULT_CODE_ITEMS); the 拍照 cell takes a photo with the camera app
 * (result RESULT_CODE_TAKE). Where no camera app answers, a solid-colour JPEG stands in for the
 * photo. Its views are built in code.
 */
public class ImageGridActivity extends Activity {

    private static final int REQUEST_CODE_TAKE = 1001;
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    private static final int NUM_COLUMNS = 3;
    private static final int MAX_WALK_DEPTH = 6;

    private ImagePicker imagePicker;
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private GridAdapter adapter;
    private TextView btnOk;
    private File takeImageFile;
    private Uri takeImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, padding);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnOk = new TextView(this);
        btnOk.setTextColor(Color.WHITE);
        btnOk.setTextSize(16);
        btnOk.setPadding(padding, padding, padding, padding);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(ImagePicker.RESULT_CODE_ITEMS, selectedImages);
            }
        });
        bar.addView(btnOk);
        root.addView(bar);

        GridView gridView = new GridView(this);
        gridView.setNumColumns(NUM_COLUMNS);
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateOkButton();

        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
            }
            // 没有权限时仍列出能读到的图片(如MediaStore中本应用的图片)
            loadImages();
        }
    }

    private void loadImages() {
        new Thread() {
            @Override
            public void run() {
                final List<ImageItem> found = queryMediaStore();
                if (found.isEmpty()) {
                    List<File> files = new ArrayList<>();
                    walk(Environment.getExternalStorageDirectory(), 0, files);
                    Collections.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    });
                    for (File file : files) {
                        found.add(newItem(file.getPath()));
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }

    private List<ImageItem> queryMediaStore() {
        List<ImageItem> found = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile() && !isExcluded(path)) {
                    found.add(newItem(path));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }

    private void walk(File dir, int depth, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                if (depth < MAX_WALK_DEPTH && !(depth == 0 && file.getName().equals("Android"))) {
                    walk(file, depth + 1, out);
                }
            } else {
                String name = file.getName().toLowerCase(Locale.US);
                if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) && !isExcluded(file.getPath())) {
                    out.add(file);
                }
            }
        }
    }

    private boolean isExcluded(String path) {
        String folder = imagePicker.getDontUseFolder();
        return folder != null && folder.length() > 0 && path.contains(folder);
    }

    private ImageItem newItem(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }

    private void onCellClick(int position) {
        if (imagePicker.isShowCamera()) {
            if (position == 0) {
                takePicture();
                return;
            }
            position--;
        }
        ImageItem item = images.get(position);
        if (!imagePicker.isMultiMode()) {
            ArrayList<ImageItem> single = new ArrayList<>();
            single.add(item);
            finishWithResult(ImagePicker.RESULT_CODE_ITEMS, single);
            return;
        }
        if (selectedImages.contains(item)) {
            selectedImages.remove(item);
        } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selectedImages.add(item);
        }
        updateOkButton();
        adapter.notifyDataSetChanged();
    }

    private void updateOkButton() {
        btnOk.setText("完成(" + selectedImages.size() + "/" + imagePicker.getSelectLimit() + ")");
    }

    private void finishWithResult(int resultCode, ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(resultCode, data);
        finish();
    }

    /**
     * 相机应用把照片写入MediaStore的新条目, 返回后复制到takeImageFile
     */
    private void takePicture() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, takeImageFile.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            takeImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (takeImageUri == null) {
            takeStandInPhoto();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeImageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            getContentResolver().delete(takeImageUri, null, null);
            takeImageUri = null;
            takeStandInPhoto();
        }
    }

    /**
     * 没有相机应用(或不能为照片建MediaStore条目)时: 写一张纯色JPEG作为照片
     */
    private void takeStandInPhoto() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.rgb(142, 203, 84));
        boolean written = writePhoto(bitmap);
        bitmap.recycle();
        if (written) {
            returnPhoto();
        }
    }

    private boolean writePhoto(Bitmap bitmap) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(takeImageFile);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private void returnPhoto() {
        ArrayList<ImageItem> taken = new ArrayList<>();
        taken.add(newItem(takeImageFile.getPath()));
        finishWithResult(ImagePicker.RESULT_CODE_TAKE, taken);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE || takeImageUri == null) {
            return;
        }
        if (resultCode == RESULT_OK && copyTakenPhoto()) {
            returnPhoto();
        } else {
            getContentResolver().delete(takeImageUri, null, null);
            takeImageUri = null;
        }
    }

    private boolean copyTakenPhoto() {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(takeImageUri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(takeImageFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return takeImageFile.length() > 0;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (imagePicker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / NUM_COLUMNS;
            Cell cell = convertView == null ? new Cell(size) : (Cell) convertView;
            boolean camera = imagePicker.isShowCamera() && position == 0;
            cell.camera.setVisibility(camera ? View.VISIBLE : View.GONE);
            cell.image.setVisibility(camera ? View.GONE : View.VISIBLE);
            cell.check.setVisibility(View.GONE);
            if (!camera) {
                ImageItem item = images.get(imagePicker.isShowCamera() ? position - 1 : position);
                if (imagePicker.getImageLoader() != null) {
                    imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, cell.image, size, size);
                }
                cell.check.setVisibility(selectedImages.contains(item) ? View.VISIBLE : View.GONE);
            }
            return cell;
        }
    }

    /**
     * 表格的一格: 拍照按钮, 或图片及选中标记
     */
    private class Cell extends FrameLayout {
        final TextView camera;
        final ImageView image;
        final TextView check;

        Cell(int size) {
            super(ImageGridActivity.this);
            setLayoutParams(new AbsListView.LayoutParams(size, size));
            int margin = (int) getResources().getDisplayMetrics().density;
            camera = new TextView(getContext());
            camera.setText("拍照");
            camera.setTextColor(Color.WHITE);
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.GRAY);
            addView(camera, fill(margin));
            image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            addView(image, fill(margin));
            check = new TextView(getContext());
            check.setText("✓");
            check.setTextColor(Color.WHITE);
            check.setGravity(Gravity.CENTER);
            check.setBackgroundColor(Color.parseColor("#8ECB54"));
            addView(check, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        }

        private FrameLayout.LayoutParams fill(int margin) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(margin, margin, margin, margin);
            return params;
        }
    }
}
