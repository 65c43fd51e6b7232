/*
 * Gives typed access to the three views of one grid item: its icon, its name and the divider on
 * its right. Each getter goes through SuperViewHolder.getView with a fixed id.
 */
package com.alvivel.farms.client.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;

/**
 * description: 管理页宫格条目（manager_item）：图标、名称、右侧分隔线
 */
public class ManagerItemHolder extends SuperViewHolder {

    public ManagerItemHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvManagerImg() {
        return getView(R.id.manageritemholder_img);
    }

    public TextView getTvManagerName() {
        return getView(R.id.manageritemholder_name);
    }

    public View getRightLine() {
        return getView(R.id.manageritemholder_right_line);
    }
}
