/*
 * Keeps one shared set of picker settings that the app writes and ImageGridActivity reads; setCrop
 * ignores its argument, so no crop setting is kept.
 */
package com.gbwl.imagepicker;

import com.gbwl.imagepicker.loader.ImageLoader;

/**
 * Stand-in for the image picker library com.gbwl.imagepicker (no public package): the picker's
 * settings, shared by the app and ImageGridActivity.
 */
public class ImagePicker {

    /** 选择完成的结果码 */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** 拍照完成的结果码 */
    public static final int RESULT_CODE_TAKE = 1006;
    /** 结果Intent中的图片列表(ArrayList<ImageItem>) */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private String dontUseFolder;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /**
     * 这个替代品不裁剪图片(调用方都关闭裁剪)
     */
    public void setCrop(boolean crop) {
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public String getDontUseFolder() {
        return dontUseFolder;
    }

    /**
     * 路径中含有该文件夹(名或路径)的图片不在列表中显示, 如应用自己保存图片的文件夹
     */
    public void setDontUseFolder(String dontUseFolder) {
        this.dontUseFolder = dontUseFolder;
    }
}
