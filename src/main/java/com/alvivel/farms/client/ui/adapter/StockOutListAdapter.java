/*
 * Binds stock-out records into read-only rows, hiding the modify and delete buttons after the base
 * bind. Each row shows the plant name, the quantity sent out, the creation date and the current
 * left count. Both quantities get the fixed suffix "千克" (kilograms).
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.stock.StockOutBean;
import com.alvivel.farms.client.util.TimeFormat;

public class StockOutListAdapter extends BaseSwipeMenuAdapter<StockOutBean.DatasBean.DataBean> {

    @Override
    int addSubLayoutId() {
        return R.layout.stock_out_list_item;
    }

    public StockOutListAdapter(Context context) {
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

        final StockOutBean.DatasBean.DataBean dataBean = this.getDataList().get(position);

        TextView tv_descrip = (TextView)holder.getView(R.id.tv_plantName);
        tv_descrip.setText(dataBean.getPlantName());

        TextView tv_incount = (TextView)holder.getView(R.id.tv_inCount);
        // For example, an out count of 20 shows "20千克".
        tv_incount.setText(dataBean.getOutCount() + "千克");


        TextView tv_createTime = (TextView)holder.getView(R.id.tv_createTime);
        tv_createTime.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));

        TextView tv_depot = (TextView)holder.getView(R.id.tv_address);

        // The current left count is written into the view whose id is tv_address, with the same
        // suffix; for example, 15 shows "15千克".
        tv_depot.setText(dataBean.getCurrentLeftCount()+"千克");


    }


}
