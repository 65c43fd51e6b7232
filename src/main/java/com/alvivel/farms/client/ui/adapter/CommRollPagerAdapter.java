/*
 * Supplies one ImageView per URL to a rolling pager. getCount reports the list size, and getView
 * builds a fresh full-size, center-cropped image for the requested position. Glide loads the URL
 * into it and shows big_default_logo while loading and on error.
 */
package com.alvivel.farms.client.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvivel.farms.client.R;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;

/**
 * 轮播图适配器：每页一张图片，按网络地址用 Glide 加载。数据由 setData 给出，之后调用 notifyDataSetChanged。
 */
public class CommRollPagerAdapter extends StaticPagerAdapter {

    private ArrayList<String> mPics = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy. A null list makes getCount return 0.
     */
    public void setData(ArrayList<String> pics) {
        this.mPics = pics;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new view is made on every call; no recycled view is reused here.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(container.getContext())
                .load(mPics.get(position))
                .placeholder(R.mipmap.big_default_logo)
                .error(R.mipmap.big_default_logo)
                .into(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return mPics == null ? 0 : mPics.size();
    }
}
