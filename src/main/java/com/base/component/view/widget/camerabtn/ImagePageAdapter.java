/*
 * Supplies one full-size ImageView per page of the preview pager, loading each Document's file url
 * with an error placeholder. Each page's object is its own view, added to and removed from the
 * container directly.
 */
package com.base.component.view.widget.camerabtn;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.component.view.R;
import com.gbwl.imagepicker.loader.ImageLoaderUtil;
import com.gbwl.imagepicker.loader.LoaderBuilder;

import java.util.ArrayList;

/**
 * <p>描述：放大显示图片适配器</p>
 *
 */
public class ImagePageAdapter extends PagerAdapter {
    private ArrayList<Document> images = new ArrayList<Document>();
    private Activity mActivity;

    public ImagePageAdapter(Activity activity, ArrayList<Document> images) {
        mActivity = activity;
        this.images = images;
    }

    public void setData(ArrayList<Document> images) {
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView img = new ImageView(mActivity);
        ImageLoaderUtil.getInstance().loadImage(mActivity, new LoaderBuilder(new LoaderBuilder.Builder().imgView(img).placeHolder(R.drawable.image_error).url(images.get(position).getFileUrl())));
        container.addView(img);
        return img;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged, so a
     * deletion in LookImagesAct leaves no stale image.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
