/*
 * Backs a GridView of center-cropped network pictures. setData swaps the list and notifies the
 * grid. getView reuses a convert view when one is given, otherwise it builds an 80dp-high
 * ImageView, and in both cases it loads the URL with Glide. The fixed cell height suits
 * Utils.reMesureGridViewHeight, which measures cells to size a grid placed inside a scrolling
 * list.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvivel.farms.client.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 评论图片的 GridView 适配器：每格一张方图，按网络地址用 Glide 加载。
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mPics = new ArrayList<>();

    public GridViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the list by reference. A null list makes getCount return 0.
     */
    public void setData(ArrayList<String> pics) {
        this.mPics = pics;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPics == null ? 0 : mPics.size();
    }

    @Override
    public Object getItem(int position) {
        return mPics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so the size and scale type are set only when a
        // new view is made.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A fixed height lets the grid be measured row by row.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, mContext.getResources().getDisplayMetrics());
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        Glide.with(mContext)
                .load(mPics.get(position))
                .placeholder(R.mipmap.big_default_logo)
                .error(R.mipmap.big_default_logo)
                .into(imageView);
        return imageView;
    }
}
