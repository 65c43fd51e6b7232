/*
 * Binds NongziInBean records into swipe-menu rows. Each row shows the input name, the remaining
 * count with its unit, the batch, the creation date and the first picture from the record's
 * InputPic JSON. The adapter keeps the modify button visible and relabels it "详情" (details). It
 * does not touch the delete button, so that button keeps whatever state the base class set.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.doc.NongziBean;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.google.gson.Gson;

public class NongziListAdapter extends BaseSwipeMenuAdapter<NongziInBean.DatasBean.DataBean> {


    public NongziListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
       // NongziOutListAdapter uses this same layout and reuses its view ids for out records.
       return R.layout.nongzi_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The base bind runs first, so the button label set next is the last one applied.
        super.onBindItemHolder(holder, position);

        Button btn_modify = (Button) holder.getView(R.id.btnModify);
        btn_modify.setText("详情");

       final NongziInBean.DatasBean.DataBean dataBean = this.getDataList().get(position);
        ImageView iv_input_pic = (ImageView)holder.getView(R.id.iv_inputPic);
        TextView tv_brand = (TextView)holder.getView(R.id.tv_inputBrand);
        tv_brand.setText(dataBean.getInputName());

        TextView tv_inCount = (TextView)holder.getView(R.id.tv_inCount);
        String unitValue = dataBean.getUnitValue();

        // The count and unit are joined with no space; for example, a left count of 12 with unit
        // "kg" shows "12kg".
        tv_inCount.setText(dataBean.getLeftCount() + unitValue);

        TextView tv_inputBatch = (TextView)holder.getView(R.id.tv_inputBatch);
        tv_inputBatch.setText(dataBean.getInputBatch());

        TextView tv_createTime = (TextView)holder.getView(R.id.tv_createTime);
        // The raw creation time is shown as a year-month-day date through TimeFormat.
        tv_createTime.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));

       // InputPic is a JSON string parsed into NongziBean (null for a JSON null). Only the first
       // entry of its input_pic list is loaded, with default_icon as both placeholder and error
       // image; a recycled row without pictures is reset to default_icon.
       Glide.clear(iv_input_pic);
       iv_input_pic.setImageResource(R.mipmap.default_icon);
       if(!TextUtils.isEmpty(dataBean.getInputPic())){
           Gson gson = new Gson();
           NongziBean nongziBean = gson.fromJson(dataBean.getInputPic(), NongziBean.class);
           if(nongziBean != null && nongziBean.getInput_pic() != null && nongziBean.getInput_pic().size() > 0){
               Glide.with(mContext).load(nongziBean.getInput_pic().get(0)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).into(iv_input_pic);
           }
       }

    }


}
