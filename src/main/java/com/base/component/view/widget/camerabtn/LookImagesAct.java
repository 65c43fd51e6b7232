/*
 * Full-screen preview that pages through images and can delete the one shown. In local mode it
 * reads the list from the folder paths HorizontalAdapter passes. In net mode it uses a serialized
 * Document list built by newIntent and hides the bottom bar. Page changes update currPage, which
 * the previous, next and delete actions use. Every exit, whether close, back key or deleting the
 * last image, goes through finishAct so the caller receives the isDelete flag and can reload.
 */
package com.base.component.view.widget.camerabtn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.component.view.R;
import com.base.component.view.widget.dialog.ColorDialog;
import com.gbwl.imagepicker.view.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 名称: 查看放大图片界面
 *
 */
public class LookImagesAct extends AppCompatActivity implements View.OnClickListener{
    /**
     * Extra key for the serialized Document list.
     */
    private static String PICSDATA = "DATA_";

    protected ViewPagerFixed mViewPager;
    private LinearLayout lookimage_bottom;
    protected ImagePageAdapter mAdapter;
    protected ArrayList<Document> mImageItems;
    private int currPage = 0;                   //当前查看图片页数下标
    private ColorDialog mDialog;                //提示操作框
    /**
     * Set on the first deletion and reported back by finishAct.
     */
    private boolean isDelete = false;           //图片删除操作标画
    private String filePath, thumbPath;         //图片存放路径
    private int width,height;

    private boolean isNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lookimages);
        lookimage_bottom = (LinearLayout) findViewById(R.id.lookimage_bottom);

        initWidget();
    }

    /**
     * 带参数的Intent，图片集合为空时返回null
     */
    public static Intent newIntent(Context context, int currIndex, ArrayList<Document> datas, boolean isNet){
        // Callers must check the result; HorizontalAdapter only calls this with a non-empty list.
        if(datas == null || datas.size() == 0)
            return null;
        Intent intent = new Intent(context, LookImagesAct.class);
        intent.putExtra("index", currIndex);
        intent.putExtra(PICSDATA, datas);
        intent.putExtra("isNet", isNet);
        return intent;
    }

    private void initWidget() {
        isNet = getIntent().getBooleanExtra("isNet", false);

        currPage = getIntent().getIntExtra("index", 0);
        filePath = getIntent().getStringExtra("filePath");
        thumbPath = getIntent().getStringExtra("thumbPath");
        // Local mode needs the filePath extra; without it the serialized list is used even when
        // isNet is false.
        if (!isNet && filePath != null) {
            initFiles();
        } else {
            mImageItems = (ArrayList<Document>) getIntent().getSerializableExtra(PICSDATA);
            if (mImageItems != null) {
                currPage = getIntent().getIntExtra("index", 0);
                // These fields now hold the current image's urls; only the local branch uses them
                // as folders.
                filePath = mImageItems.get(currPage).getFileUrl();
                thumbPath = mImageItems.get(currPage).getThumbUrl();
                if (isNet)
                    lookimage_bottom.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.lookimage_close).setOnClickListener(this);
        findViewById(R.id.lookimage_refresh).setOnClickListener(this);
        findViewById(R.id.lookimage_delete).setOnClickListener(this);
        findViewById(R.id.lookimage_lastBut).setOnClickListener(this);
        findViewById(R.id.lookimage_nextBut).setOnClickListener(this);

        mViewPager = (ViewPagerFixed) findViewById(R.id.lookimage_viewpager);
        mAdapter = new ImagePageAdapter(this, mImageItems);
        mViewPager.setAdapter(mAdapter);
        // Passing false skips the scroll animation, so the opening page appears directly.
        mViewPager.setCurrentItem(currPage, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept in step with swipes and button moves, since delete and previous/next act on
                // it.
                currPage = position;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lookimage_close) {            //关闭照片/退出界面
            finishAct();
        } else if (id == R.id.lookimage_refresh) {   //刷新（保留拓展）

        } else if (id == R.id.lookimage_delete) {    //删除照片
            showRemoveImgDialog();
        } else if (id == R.id.lookimage_lastBut) {   //上一张
            if (currPage > 0) {
                mViewPager.setCurrentItem(currPage - 1);
            } else {
                Toast.makeText(this, "已经是第一页", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.lookimage_nextBut) {   //下一张
            // Next stops at the last page with a notice instead of moving past the end of the
            // list.
            if (currPage < mImageItems.size() - 1) {
                mViewPager.setCurrentItem(currPage + 1);
            } else {
                Toast.makeText(this, "已经是最后一页", Toast.LENGTH_LONG).show();
            }
        }
    }


    private void initFiles() {
        mImageItems = new ArrayList<Document>();
        // Lists the original folder and pairs each name with the same name in the thumbnail
        // folder, sorted like HorizontalAdapter.init so the indexes match.
        File dirFile = new File(filePath);          //原图文件夹路径
        if (dirFile.exists()) {           //如果该文件已经存在
            String names[] = dirFile.list();     //得到文件夹下所有文件
            Arrays.sort(names, new HorizontalAdapter.ComparatorName());
            for (String name : names) {         //遍历图片文件
                Document document = new Document();
                document.setThumbUrl(thumbPath + name);
                document.setFileUrl(filePath + name);
                mImageItems.add(document);
            }
        }
    }

    /**
     * 显示温馨提示框
     */
    private void showRemoveImgDialog(){
        // The screen size is read once, on the first delete request.
        if(width == 0 && height == 0){
            initWH(this);
        }

        LayoutInflater.from(this).inflate(R.layout.msg_dialog, null);
        mDialog = new ColorDialog(this);
        mDialog.setColor("#8ECB54");
        mDialog.setAnimationEnable(true);
        mDialog.setTitle("删除");
        mDialog.setContentText("您是否确定要删除此条信息？");
        // Deletion happens only on confirm; closing the dialog any other way leaves the files in
        // place.
        mDialog.setPositiveListener("确定", new
                ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        mDialog.dismiss();
                        deleteFile();
                    }
                }).show();
    }


    private void initWH(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width=dm.widthPixels;
        height=dm.heightPixels;

    }

    //删除图片文件
    private void deleteFile() {
        isDelete = true;
        // Removes both the original and the thumbnail of the current page, then drops it from the
        // list. The pager rebuilds because ImagePageAdapter reports every page as gone.
        Document document = mImageItems.get(currPage);
        String path = document.getFileUrl();
        String tPath = document.getThumbUrl();
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        File thumbfile = new File(tPath);
        if (thumbfile.exists()) {
            thumbfile.delete();
        }
        mImageItems.remove(currPage);

        // With images left the screen stays open; removing the last one closes it.
        if (mImageItems.size() > 0) {
            mAdapter.setData(mImageItems);
            mAdapter.notifyDataSetChanged();
        } else {
            if (mImageItems != null) {
                mAdapter.notifyDataSetChanged();
            }
            finishAct();
        }
    }

    //返回按钮拦截，带回删除结果后退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so the delete result is still set on exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishAct() {
        // Result code 100; HorizontalAdapter checks only the request code and reads the isDelete
        // extra for REQUEST_CODE_PREVIEW.
        setResult(100, new Intent().putExtra("isDelete", isDelete));
        finish();
    }
}
