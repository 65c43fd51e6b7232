/*
 * Binds NongziOutBean records into rows of the nongzi_list_item layout that the in list also uses,
 * but as read-only rows with modify and delete hidden. The batch caption is relabelled "出库"
 * (outbound) because the batch field holds the amount sent out. Each row shows the input name, the
 * current left count, the out count, the creation date and the first picture from InputPic. Both
 * counts have the record's unit appended.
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
import com.alvivel.farms.client.bean.doc.NongziBean;
import com.alvivel.farms.client.bean.manager.NongziOutBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.google.gson.Gson;

public class NongziOutListAdapter extends BaseSwipeMenuAdapter<NongziOutBean.DatasBean.DataBean> {


    public NongziOutListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
       return R.layout.nongzi_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The base bind runs first, so hiding both buttons afterwards is what takes effect.
        super.onBindItemHolder(holder, position);
        View btn_modify = holder.getView(R.id.btnModify);
        btn_modify.setVisibility(View.GONE);
        View btn_delete = holder.getView(R.id.btnDelete);
        btn_delete.setVisibility(View.GONE);

        final NongziOutBean.DatasBean.DataBean dataBean = this.getDataList().get(position);
        TextView tv_inputBatchtext = (TextView)holder.getView(R.id.tv_inputBatchtext);
        // This caption is overwritten on every bind, so a recycled row always carries the outbound
        // label.
        tv_inputBatchtext.setText("出库");
        ImageView iv_input_pic = (ImageView)holder.getView(R.id.iv_inputPic);

        // InputPic is the in record's JSON of a NongziBean, parsed as NongziListAdapter does. Only
        // the first entry of its input_pic list is loaded; a recycled row without pictures is
        // reset to default_icon.
        Glide.clear(iv_input_pic);
        iv_input_pic.setImageResource(R.mipmap.default_icon);
        if(!TextUtils.isEmpty(dataBean.getInputPic())){
            NongziBean nongziBean = new Gson().fromJson(dataBean.getInputPic(), NongziBean.class);
            if(nongziBean != null && nongziBean.getInput_pic() != null && nongziBean.getInput_pic().size() > 0){
                Glide.with(mContext).load(nongziBean.getInput_pic().get(0)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).into(iv_input_pic);
            }
        }

        TextView tv_brand = (TextView)holder.getView(R.id.tv_inputBrand);
        tv_brand.setText(dataBean.getInputName());

        TextView tv_inCount = (TextView)holder.getView(R.id.tv_inCount);
        String unitValue = dataBean.getUnitValue();

        // Count and unit are joined with no space; for example, a current left count of 30 with
        // unit "kg" shows "30kg".
        tv_inCount.setText(dataBean.getCurrentLeftCount() + unitValue);

        TextView tv_inputBatch = (TextView)holder.getView(R.id.tv_inputBatch);
        // In this list the tv_inputBatch view shows the out count plus unit, for example "5kg",
        // rather than a batch.
        tv_inputBatch.setText(dataBean.getOutCount()+unitValue);

        TextView tv_createTime = (TextView)holder.getView(R.id.tv_createTime);
        // The raw creation time is shown as a year-month-day date through TimeFormat.
        tv_createTime.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));



    }


}
