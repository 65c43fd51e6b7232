/*
 * Binds each row of a swipe-menu list of users. The parent adapter supplies the row layout and the
 * swipe handling, and this class fills in the user name, the role name and the head icon for the
 * item at that position.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.user.LoginBean;

public class YuangongListAdapter extends BaseSwipeMenuAdapter<LoginBean.DatasBean.DataBean> {


    public YuangongListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
        return R.layout.yuangong_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        LoginBean.DatasBean.DataBean dataBean = getDataList().get(position);
        TextView tv_userName = holder.getView(R.id.tv_userName);
        TextView tv_nickName = holder.getView(R.id.tv_nickName);
        tv_userName.setText(dataBean.getUserName());
        tv_nickName.setText(dataBean.getRoleName());
        ImageView iv_headIcon = holder.getView(R.id.iv_headIcon);
        // Glide shows logo while loading and again if loading fails, so a recycled row does not
        // briefly show the previous user's picture.
        Glide.with(mContext).load(dataBean.getHeadIcon()).placeholder(R.mipmap.logo).error(R.mipmap.logo).into(iv_headIcon);
    }
}
