/*
 * Fills farm-work rows with a thumbnail, the work content, the crop, the land and the creation
 * date, after the base bind has wired the swipe buttons. The thumbnail comes from the growthPic
 * JSON, and Glide loads it asynchronously into iv_inputPic. The text fields are set directly from
 * the bean.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.doc.NongShiPicBean;
import com.alvivel.farms.client.bean.farmwork.FarmworkBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.google.gson.Gson;

/**
 * @Description:农事列表adapter
 * farmwork_list_item
 */
public class FarmworkListAdapter extends BaseSwipeMenuAdapter<FarmworkBean.DatasBean.DataBean> {

    public FarmworkListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
        return R.layout.farmwork_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        FarmworkBean.DatasBean.DataBean bean = getDataList().get(position);
        ImageView headIcon = (ImageView) holder.getView(R.id.iv_inputPic);
        // growthPic is a JSON string parsed into NongShiPicBean. Only the first image is loaded,
        // with default_icon shown while loading and on error. When there is no string or no
        // images, a recycled row is reset to default_icon.
        Glide.clear(headIcon);
        // This is set synchronously, so the row shows the default image at once, even when no load
        // starts below.
        headIcon.setImageResource(R.mipmap.default_icon);
        if (!TextUtils.isEmpty(bean.getGrowthPic())) {
            NongShiPicBean picBean = new Gson().fromJson(bean.getGrowthPic(), NongShiPicBean.class);
            if (picBean != null && picBean.getImgs()!=null && picBean.getImgs().size()>0) {
                Glide.with(mContext).load(picBean.getImgs().get(0)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).into(headIcon);
            }
        }
        ((TextView) holder.getView(R.id.tv_farmingContentValue)).setText(bean.getFarmingContentValue());
        ((TextView) holder.getView(R.id.tv_cropName)).setText(bean.getPlantName());
        ((TextView) holder.getView(R.id.tv_landName)).setText(bean.getLandName());
        ((TextView) holder.getView(R.id.tv_createTime)).setText(TimeFormat.format2YYYYMMDD(bean.getCreateTime()));
    }


}
