/*
 * Backs a horizontal strip of photo tiles and drives the pick, save and preview cycle around it.
 * In local mode, init() rebuilds the list from the thumbnail folder. Each tap opens either the
 * multi-select picker (on the trailing add tile) or LookImagesAct (on a photo). onActivityResult
 * hands picked images to PrepareImageTask, which writes a compressed original and a 150x150
 * thumbnail under the same file name into the two folders, then calls init() and refreshes. In net
 * mode the list comes from setDatas and taps only open the preview. The host activity must forward
 * its results to onActivityResult, where request code 1007 and REQUEST_CODE_PREVIEW tie them back
 * to onItemClick.
 */
package com.base.component.view.widget.camerabtn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.component.view.R;
import com.base.component.view.imagecompress.ImageCompress;
import com.base.component.view.task.PriorityAsyncTask;
import com.base.component.view.utils.FileUtil;
import com.base.component.view.widget.CustomProgressDialog;
import com.gbwl.imagepicker.ImagePicker;
import com.gbwl.imagepicker.bean.ImageItem;
import com.gbwl.imagepicker.loader.GlideImageLoader;
import com.gbwl.imagepicker.loader.ImageLoaderUtil;
import com.gbwl.imagepicker.loader.LoaderBuilder;
import com.gbwl.imagepicker.ui.ImageGridActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 名称: 选取照片和拍照
 *
 */
public class HorizontalAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Created on the first picker result and reused afterwards; it stays up until PrepareImageTask
     * finishes.
     */
    CustomProgressDialog proDialog;
    public static final int REQUEST_CODE_SELECT = 100;      //多选图片请求码
    public static final int REQUEST_CODE_PREVIEW = 101;     //预览图片请求码
    public static final int REQUEST_CODE_SUBMIT_COMMIT = 102;     //预览图片提交请求码
    /**
     * -1 means no fixed length.
     */
    private int size_fix = -1;                    //固定显示长度
    /**
     * -1 means no cap. When count reaches it, getCount drops the add tile, and onItemClick limits
     * picks to the room left.
     */
    private int maxSize = -1;                     //最长上传长度
    /**
     * Number of images found by the last init(); getView treats position == count as the add tile.
     */
    private int count = 0;                                          //已经上传的长度
    /**
     * Set by init() to the highest number found in the thumbnail names plus one, so new files
     * continue the series; it stays 1 for an empty folder.
     */
    private int currSort = 1;                                       //下一张图片的排序号
    private String thumbPath;                                       //图片上传路径(缩略图)
    private String filePath;                                        //图片上传路径(原图片)
    private String pathType;                                        //路径类型
    private String thumbImage = "thumb";                            //缩略图文件夹名
    private String originalImage = "original";                      //原图文件夹名
    private int mWidth = 150;                                       //缩略图宽度
    private int mHeight = 150;                                      //缩略图高度

    /**
     * In local mode init() rebuilds this list from the thumbnail folder, each entry pairing a
     * thumbnail path with the original of the same name; in net mode it is supplied through
     * setDatas.
     */
    private List<Document> datas;                                   //图片对象集合
    /**
     * Optional label for each position; positions past the end of the array show no label.
     */
    private String[] schemas;                                       //图片标识集合
    private Activity mContext;

    /**
     * Set only by the three-argument constructor; it switches getView and onItemClick between
     * local files and a supplied list.
     */
    private boolean isNet;
    private List<Document> netdatas;

    /**
     * The context must be an Activity, because it is cast here and later used for
     * startActivityForResult. The two folders start as rootPath plus thumb/ and rootPath plus
     * original/, and can be replaced through setThumbPath and setFilePath.
     */
    public HorizontalAdapter(Context context, String rootPath) {
        this.mContext = (Activity) context;
        this.thumbPath = initPath(rootPath, thumbImage);
        this.filePath = initPath(rootPath, originalImage);
    }

    public HorizontalAdapter(Context context, String rootPath, boolean isNet) {
        this.isNet = isNet;
        this.mContext = (Activity) context;
        this.thumbPath = initPath(rootPath, thumbImage);
        this.filePath = initPath(rootPath, originalImage);
    }

    /**
     * 拼接图片存储路径
     */
    private String initPath(String rootPath, String type) {
        // Plain concatenation, so rootPath must already end with a separator: "root/" gives
        // "root/thumb/", while "root" gives "rootthumb/".
        return (rootPath + type + File.separator);
    }

    @Override
    public int getCount() {
        // Example with no fixed size and maxSize 4: count 2 gives 3 cells (two photos plus the add
        // tile), and count 4 gives 4 cells with no add tile. A fixed size overrides both.
        if (size_fix == -1) {
            if (maxSize != -1 && count == maxSize) {     //达到最大上传量(默认最后一个添加按钮不显示)
                return maxSize;
            } else {
                return count + 1;
            }
        } else {
            return size_fix;
        }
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.camera_item, parent, false);
            holder.mImg = (ImageView) convertView.findViewById(R.id.camera_image);
            holder.mText = (TextView) convertView.findViewById(R.id.camera_prompt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (schemas != null && position < schemas.length) {
            holder.mText.setVisibility(View.VISIBLE);
            holder.mText.setText(schemas[position]);
        } else {
            holder.mText.setVisibility(View.GONE);
        }
        //图片显示此处可以替换成自己常用的图片加载框架
        if (isNet) {
            if (datas == null) {
                ImageLoaderUtil.getInstance().loadImage(mContext, new LoaderBuilder(new LoaderBuilder.Builder()
                        .imgView(holder.mImg)
                        .placeHolder(R.mipmap.default_image)
                        .url("")));
            } else if (datas.size() > position) {
                Document data = datas.get(position);
                ImageLoaderUtil.getInstance().loadImage(mContext, new LoaderBuilder(new LoaderBuilder.Builder()
                        .imgView(holder.mImg)
                        .placeHolder(R.mipmap.default_image)
                        .url(data.getThumbUrl())));
            }

        } else {
            // In local mode, position == count is the trailing add tile, and with no images every
            // cell shows the add icon.
            if (datas != null && count != 0 && position != count) {        //图片列表不为空且成产列表中存在图片  并且不是最后一个
                if (datas.size() > position) {
                    Document data = datas.get(position);
                    ImageLoaderUtil.getInstance().loadImage(mContext, new LoaderBuilder(new LoaderBuilder.Builder()
                            .imgView(holder.mImg)
                            .placeHolder(R.mipmap.default_image)
                            .url(data.getThumbUrl())));
                }
            } else {                                           //最后一个计入添加图标
                ImageLoaderUtil.getInstance().loadImage(mContext, new LoaderBuilder(new LoaderBuilder.Builder()
                        .imgView(holder.mImg).placeHolder(R.drawable.pic_add).url("")));
            }
        }
        return convertView;
    }

    /**
     * 初始化图片
     */
    public void init() {
        // Always replaces the list, so a list set through setDatas is dropped; count is recomputed
        // at the end.
        datas = new ArrayList<>();
        File dirFile = new File(thumbPath);          //缩略图文件夹路径
        if (dirFile.exists()) {           //如果该文件已经存在
            String names[] = dirFile.list();     //得到文件夹下所有文件
            if (names != null && names.length > 0) {   //并且不为空     初始化排序号
                // Sorting by numeric suffix puts the highest sort number last: names ending -3.jpg
                // and -12.jpg give 12, so currSort becomes 13.
                Arrays.sort(names, new ComparatorName());
                String lastname = names[names.length - 1];
                if (!TextUtils.isEmpty(lastname)) {
                    // Drops the extension, then the regex removes everything up to the last
                    // non-digit, so "<time>-12" becomes "12".
                    String lenStr = lastname.substring(0, lastname.lastIndexOf(".")).replaceAll(".*\\D", "");
                    currSort = Integer.parseInt(lenStr) + 1;
                }
            } else {
                currSort = 1;
            }

            // Both paths use the same name, which relies on saveBmpAndCreateThumb writing matching
            // files into the two folders.
            for (String name : names) {         //遍历图片文件
                Document document = new Document();
                document.setThumbUrl(thumbPath + name);
                document.setFileUrl(filePath + name);
                datas.add(document);
            }
        }
        count = datas == null ? 0 : datas.size();
    }

    //固定尺寸
    public void setFixedSize(int size_fix) {
        this.size_fix = size_fix;
    }

    //最长上传量
    public void setMaxSize(int max) {
        this.maxSize = max;
    }

    //设置图片标识
    public void setSchemas(String[] image_schemas) {
        this.schemas = image_schemas;
    }

    //获取图片标识
    public String[] getSchemas() {
        return this.schemas;
    }

    public List<Document> getDatas() {
        return datas;
    }

    public void setDatas(List<Document> datas) {
        this.datas = datas;
    }

    public void setNetDatas(List<Document> datas, boolean isNet) {
        this.netdatas = datas;
    }

    //设置图片上传路径
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    //设置缩略图上传路径
    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    //获取当前排序号
    public int getCurrSort() {
        return currSort;
    }

    //拍照和选取图片回调监听
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches need the returned Intent; a pick or preview that returns no data changes
        // nothing.
        if (data != null) {
            //选取图片请求码
            if (requestCode == 1007) {
                //选取多张图片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    if (proDialog == null) {
                        proDialog = new CustomProgressDialog(mContext, "正在处理图片，请稍等");
                    }
                    proDialog.show();
                    //首项携带结果码
                    ImageItem ii = new ImageItem();
                    ii.id = "" + resultCode;     //1006拍照
                    // The task only takes ImageItem arguments, so the result code travels as the
                    // id of a dummy first item, which doInBackground parses and then skips.
                    images.add(0, ii);
                    new PrepareImageTask().execute(images.toArray(new ImageItem[images.size()]));
                }
            } else if (requestCode == REQUEST_CODE_PREVIEW) {
                //预览图片返回时操作删除
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                // LookImagesAct.finishAct sets this flag after any deletion, and the list is then
                // reloaded from disk.
                if (isDelete) {
                    init();
                    notifyDataSetChanged();
                }
            }
        }
    }

    //开启线程预处理获取到的图片,压缩保存原图并生成缩略图
    private class PrepareImageTask extends PriorityAsyncTask<ImageItem, Void, Boolean> {

        /**
         * Runs off the UI thread. index counts the items so that the dummy at 0 is skipped and the
         * first real image gets 1, which saveBmpAndCreateThumb turns into an offset from currSort.
         */
        @Override
        protected Boolean doInBackground(ImageItem... params) {
            //选取图片的结果回调
            int resultCode = Integer.parseInt(params[0].id);
            int index = -1;
            for (ImageItem image : params) {
                if (++index != 0) {
                    if (resultCode == ImagePicker.RESULT_CODE_TAKE) {     //处理拍照操作
                        saveBmpAndCreateThumb(index, image, true);
                    } else {
                        saveBmpAndCreateThumb(index, image, false);
                    }
                }
            }
            return true;
        }

        /**
         * Back on the UI thread, it closes the dialog and rereads the folders so the new files and
         * the advanced currSort show up.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                if (proDialog != null && proDialog.isShowing()) {
                    proDialog.cancel();
                }
                init();
                notifyDataSetChanged();
            }
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * 保存图片信息并创建缩略图
     */
    private void saveBmpAndCreateThumb(int index, ImageItem image, boolean save) {
        String fileUrl = getFilePath();
        String thumbUrl = getThumbPath();
        // Index 1 gets currSort itself, index 2 gets currSort+1, and so on; with currSort 5 and
        // three images the files end -5, -6 and -7. One timestamp is shared by both paths so the
        // original and thumbnail names match, which init() and LookImagesAct need to pair them.
        Long time = new Date().getTime();
        fileUrl = (fileUrl + time + "-" + (getCurrSort() + index - 1) + ".jpg");
        thumbUrl = (thumbUrl + time + "-" + (getCurrSort() + index - 1) + ".jpg");
        Log.e("--------------", fileUrl);
        Log.e("--------------", thumbUrl);

        File bitFile = new File(image.path);
        // A missing source path writes nothing. Otherwise the compressed copy goes to the original
        // folder first.
        if (bitFile.exists()) {
            File file = ImageCompress.get(mContext).putGear(4).setMaxSize(500).launch(new File(image.path));
            FileUtil.writeByteArrayToSD(fileUrl, FileUtil.getByteArrayFromFile(file.getPath()), true);
            //修改后保存图片尺寸
            Bitmap mBitmap = ImageFactory.getBitmapFromSD(new File(fileUrl), 1, mWidth, mHeight);
            if (mBitmap != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                byte[] b = os.toByteArray();
                FileUtil.writeByteArrayToSD(thumbUrl, b, true);
                mBitmap.recycle();
            }
        }
    }


    /**
     * Orders names by the sort number, the digits just before the extension.
     */
    public static class ComparatorName implements Comparator<String> {
        /**
         * Names must end in digits just before the last dot, as the files written here do, or
         * parseInt throws. The ordering is numeric, so -10 sorts after -9.
         */
        @Override
        public int compare(String o1, String o2) {
            String lenStr1 = o1.substring(0, o1.lastIndexOf(".")).replaceAll(".*\\D", "");
            String lenStr2 = o2.substring(0, o2.lastIndexOf(".")).replaceAll(".*\\D", "");
            int len1 = Integer.parseInt(lenStr1);
            int len2 = Integer.parseInt(lenStr2);
            return len1 > len2 ? 1 : len1 < len2 ? -1 : 0;
        }
    }

    /**
     * Caches the two views of a recycled row through setTag.
     */
    public class ViewHolder {
        public ImageView mImg;
        public TextView mText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Net mode opens the preview with the list itself; the size check keeps
        // LookImagesAct.newIntent from returning null here.
        if (isNet) {
            if (getDatas() != null && getDatas().size() > 0 && position < getDatas().size()) {
                //进入下个界面--预览图片
                mContext.startActivityForResult(LookImagesAct.newIntent(mContext,
                        position, (ArrayList<Document>) getDatas(), isNet), REQUEST_CODE_PREVIEW);
            }
        } else {
            // A tap on the trailing tile, at the position equal to the list size, opens the
            // picker.
            if (getDatas() == null || position == getDatas().size()) {
                //进入选取图片界面
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);                      //显示拍照按钮
                imagePicker.setMultiMode(true);                      //多选模式
                imagePicker.setCrop(false);                           //不进行裁剪
                // The room left is maxSize if set, otherwise the fixed size; with neither, the
                // limit is 4. Example: maxSize 6 and count 4 give min(4, 2) = 2.
                int room = maxSize != -1 ? maxSize : size_fix;
                imagePicker.setSelectLimit(room == -1 ? 4 : Math.min(4, room - count));   //最多选择图片
                imagePicker.setDontUseFolder(Environment.getExternalStorageDirectory().getPath() + File.separator + "FarmSteward");

                //配置默认参数结束
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                mContext.startActivityForResult(intent, 1007);
            } else if (position < getDatas().size()) {
                //进入下个界面--预览图片
                Intent intent = new Intent(mContext, LookImagesAct.class);
                intent.putExtra("index", position);
                intent.putExtra("filePath", getFilePath());
                intent.putExtra("thumbPath", getThumbPath());
                mContext.startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        }
    }
}
