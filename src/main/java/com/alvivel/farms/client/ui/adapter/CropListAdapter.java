/*
 * Fills crop rows with the plant name, the land name, the creation date and a finished marker,
 * inside the swipe row set up by the base class. It calls the base bind first so the delete,
 * modify and first buttons get their listeners. It then makes the first button visible for every
 * crop row.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.util.TimeFormat;

/**
 * 作物列表adapter
 * crop_list_item
 */
public class CropListAdapter extends BaseSwipeMenuAdapter<CplantBean.DatasBean.DataBean> {

    @Override
    int addSubLayoutId() {
        return R.layout.crop_list_item;
    }

    public CropListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        holder.getView(R.id.btnFirst).setVisibility(View.VISIBLE);
        CplantBean.DatasBean.DataBean bean = getDataList().get(position);
        ((TextView) holder.getView(R.id.tv_cropName)).setText(bean.getPlantName());
        ((TextView) holder.getView(R.id.tv_landName)).setText(bean.getLandName());
        ((TextView) holder.getView(R.id.tv_createTime)).setText(TimeFormat.format2YYYYMMDD(bean.getCreateTime()));
        // Both branches set the visibility, so a recycled row never keeps another crop's marker;
        // only the value 1 shows the marker.
        if (bean.getIsFinishRecovery() == 1) {
            holder.getView(R.id.tv_crop_jieshu).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_crop_jieshu).setVisibility(View.GONE);
        }
    }
}
