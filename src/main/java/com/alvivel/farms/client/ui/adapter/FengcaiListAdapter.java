/*
 * Shows a vertical list of network pictures. onCreateViewHolder builds each row as a bare
 * ImageView, and onBindViewHolder loads the URL at that position into it with Glide, using
 * big_default_logo as the placeholder and error image. The list given to the constructor is kept
 * by reference, so changes to it show only after the owner calls a RecyclerView notify method.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvivel.farms.client.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 企业风采图片列表：一行一张图片，按网络地址用 Glide 加载。
 */
public class FengcaiListAdapter extends RecyclerView.Adapter<FengcaiListAdapter.PicHolder> {

    private Context mContext;
    private ArrayList<String> mPics;

    public FengcaiListAdapter(Context context, ArrayList<String> pics) {
        this.mContext = context;
        this.mPics = pics;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // Adjusting bounds together with full width and a wrap-content height keeps each picture's
        // aspect ratio, so every row takes its picture's own height.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Converts 8dp to pixels; at a density of 2.0 this gives 16px. No bottom margin is set, so
        // the gap between rows comes from each row's top margin.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        params.setMargins(margin, margin, margin, 0);
        imageView.setLayoutParams(params);
        return new PicHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        // The holder's itemView is the ImageView made in onCreateViewHolder, which is why the cast
        // holds.
        Glide.with(mContext)
                .load(mPics.get(position))
                .placeholder(R.mipmap.big_default_logo)
                .error(R.mipmap.big_default_logo)
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mPics == null ? 0 : mPics.size();
    }

    /**
     * Holds nothing beyond itemView, because the row is the image itself.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        PicHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
