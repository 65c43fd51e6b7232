/*
 * Binds stock-in records into read-only rows, hiding the modify and delete buttons after the base
 * bind. Each row shows the plant name, the quantity taken in, the creation date and the current
 * left count. Both quantities get the fixed suffix "千克" (kilograms) instead of a unit taken from
 * the record.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.stock.StockInBean;
import com.alvivel.farms.client.util.TimeFormat;

public class StockInListAdapter extends BaseSwipeMenuAdapter<StockInBean.DatasBean.DataBean> {

    @Override
    int addSubLayoutId() {
        return R.layout.stock_in_list_item;
    }

    public StockInListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The base bind runs first, so hiding both buttons afterwards is what takes effect.
        super.onBindItemHolder(holder, position);
        View btn_modify = holder.getView(R.id.btnModify);
        btn_modify.setVisibility(View.GONE);
        View btn_delete = holder.getView(R.id.btnDelete);
        btn_delete.setVisibility(View.GONE);

        final StockInBean.DatasBean.DataBean dataBean = this.getDataList().get(position);

        TextView tv_descrip = (TextView)holder.getView(R.id.tv_plantName);
        tv_descrip.setText(dataBean.getPlantName());

        TextView tv_incount = (TextView)holder.getView(R.id.tv_inCount);
        // For example, an in count of 50 shows "50千克".
        tv_incount.setText(dataBean.getInCount() + "千克");


        TextView tv_createTime = (TextView)holder.getView(R.id.tv_createTime);
        tv_createTime.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));

        TextView tv_depot = (TextView)holder.getView(R.id.tv_count);

        // The current left count goes into the tv_count view with the same suffix; for example, 35
        // shows "35千克".
        tv_depot.setText(dataBean.getCurrentLeftCount()+"千克");

    }


}
