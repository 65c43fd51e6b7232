/*
 * Fills land-plot rows with the plot name and area. It calls the base bind first, so the row keeps
 * the base class's swipe menu and its listeners.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.manager.LandBean;

/**
 * 地块列表adapter
 * <p>
 * dikuai_list_item
 */
public class DikuaiListAdapter extends BaseSwipeMenuAdapter<LandBean.DatasBean.DataBean> {

    public DikuaiListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
        return R.layout.dikuai_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        // The bean at position feeds both text views. The area is printed with 亩 appended, so an
        // area that prints as 12.5 shows as 12.5亩.
        LandBean.DatasBean.DataBean bean = getDataList().get(position);
        ((TextView) holder.getView(R.id.tv_landName)).setText(bean.getLandName());
        ((TextView) holder.getView(R.id.tv_landArea)).setText(bean.getLandArea()+ "亩");

    }


}
