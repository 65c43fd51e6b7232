/*
 * Binds ItemModel entries into swipe-menu rows of staff_list_item. After the base class binds a
 * row, its tv_work text is set to the model's title.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.ItemModel;

public class StaffListAdapter extends BaseSwipeMenuAdapter<ItemModel> {


    public StaffListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
       return R.layout.staff_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        super.onBindItemHolder(holder, position);
        ImageView iv_type = (ImageView)holder.getView(R.id.icon);
        Button btn_modify = (Button) holder.getView(R.id.btnModify);

        // position indexes getDataList directly, so it must be within bounds.
        ItemModel itemModel = this.getDataList().get(position);
        TextView tv_type = (TextView)holder.getView(R.id.tv_work);

        // The title is read straight from the model's public field.
        tv_type.setText(itemModel.title);


    }

}
