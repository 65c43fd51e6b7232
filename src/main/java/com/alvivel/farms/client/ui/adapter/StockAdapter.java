/*
 * Binds stock list records into swipe-menu rows that show plant name, plant batch, creation date
 * and storage count. The modify button is hidden after the base bind, and the delete button is
 * left as the base class set it. Unlike the stock in and out adapters, this one formats the date
 * with DateUtil.getYYYY_MM_DD instead of TimeFormat.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.component.view.utils.DateUtil;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.stock.StockListBean;

public class StockAdapter extends BaseSwipeMenuAdapter<StockListBean.DatasBean.DataBean> {

    @Override
    int addSubLayoutId() {
        return R.layout.stock_item;
    }

    public StockAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The base bind runs first, so hiding the modify button afterwards is what takes effect.
        super.onBindItemHolder(holder, position);
        View btn_modify = holder.getView(R.id.btnModify);
        btn_modify.setVisibility(View.GONE);
        final StockListBean.DatasBean.DataBean dataBean = this.getDataList().get(position);


        TextView tv_descrip = (TextView)holder.getView(R.id.tv_cropName);
        tv_descrip.setText(dataBean.getPlantName());

        TextView tv_plantBatch = (TextView)holder.getView(R.id.tv_plantBatch);
        tv_plantBatch.setText(dataBean.getPlantBatch());


        TextView tv_createTime = (TextView)holder.getView(R.id.tv_createTime);
        tv_createTime.setText(DateUtil.getYYYY_MM_DD(dataBean.getCreateTime()));

        TextView tv_depot = (TextView)holder.getView(R.id.tv_03);

        // A fixed "KG" suffix is appended to the count shown in the tv_03 view; for example, a
        // storage count of 250 shows "250KG".
        tv_depot.setText(dataBean.getStorageCount()+"KG");



    }


}
