/*
 * Binds farm-work records into swipe-menu list rows that are for viewing only. After the base
 * class binds a row, its modify and delete buttons are hidden. Each row shows the content value,
 * operator name, growth cycle name and creation date, plus the first image listed in the record's
 * GrowthPic JSON. The base adapter gets the row layout from addSubLayoutId, and onBindItemHolder
 * fills in the views of that layout.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.doc.NongShiPicBean;
import com.alvivel.farms.client.bean.farmwork.FarmworkBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.google.gson.Gson;

public class LookFarmworkAdapter extends BaseSwipeMenuAdapter<FarmworkBean.DatasBean.DataBean> {

    public LookFarmworkAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
      // Layout id handed to the base adapter; it must contain every view id looked up in
      // onBindItemHolder.
      return R.layout.lookfarmwork_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The base bind runs first, so the GONE settings made just after it are the last ones
        // applied to the buttons.
        super.onBindItemHolder(holder, position);
        View btn_modify = holder.getView(R.id.btnModify);
        btn_modify.setVisibility(View.GONE);
        View btn_delete = holder.getView(R.id.btnDelete);
        btn_delete.setVisibility(View.GONE);

        // position indexes getDataList directly, so it must lie within the list's bounds.
        final FarmworkBean.DatasBean.DataBean dataBean = this.getDataList().get(position);

        TextView tv_content = (TextView) holder.getView(R.id.tv_farmingContentValue);
        tv_content.setText(dataBean.getFarmingContentValue());

        ImageView iv_input_pic = (ImageView)holder.getView(R.id.iv_inputPic);
        // GrowthPic holds a JSON string. Only the first entry of its image list is loaded, and
        // default_icon serves as both placeholder and error image; a recycled row without
        // pictures is reset to default_icon.
        Glide.clear(iv_input_pic);
        iv_input_pic.setImageResource(R.mipmap.default_icon);
        // A null or empty GrowthPic skips parsing, and the row keeps the default_icon just set.
        if(!TextUtils.isEmpty(dataBean.getGrowthPic())){
            Gson gson = new Gson();
            // Gson's fromJson returns null for a JSON null literal, which the check below handles.
            NongShiPicBean picBean = gson.fromJson(dataBean.getGrowthPic(), NongShiPicBean.class);
            if(picBean != null) {
                if(picBean.getImgs() != null && picBean.getImgs().size() > 0){
                    Glide.with(mContext).load(picBean.getImgs().get(0)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).into(iv_input_pic);
                }
            }
        }

        TextView tv_operator = (TextView)holder.getView(R.id.tv_userName);
        tv_operator.setText(dataBean.getUserName());


        TextView tv_growthCycleName = (TextView)holder.getView(R.id.tv_growthCycleName);
        tv_growthCycleName.setText(dataBean.getGrowthCycleName());

        TextView tv_createTime = (TextView)holder.getView(R.id.tv_createTime);
        // The raw creation time is shown as a year-month-day date through TimeFormat.
        tv_createTime.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));

    }


}
