/*
 * Shows one product comment per row inside the swipe row frame, with a rating, a date, a fixed
 * logo, the commenter, the text and a picture grid. onBindItemHolder does not call the base bind,
 * so this adapter attaches no click listeners, and it hides the delete and modify buttons. Text
 * and pictures come from the commentDescription JSON string, which Gson decodes into CommentBean.
 * Pictures go to a new GridViewAdapter on each bind, and Utils.reMesureGridViewHeight then
 * recomputes the grid's height.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.comment.CommentBean;
import com.alvivel.farms.client.bean.comment.CommentListBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.alvivel.farms.client.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 评论列表adapter
 *  comment_item
 */
public class CommentAdapter extends BaseSwipeMenuAdapter<CommentListBean.DatasBean.DataBean> {

    @BindView(R.id.yingxiao_show_rb_01)
    public RatingBar yingxiao_show_rb_01;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.yingxiao_show_tv_01)
    public TextView yingxiao_show_tv_01;
    @BindView(R.id.yingxiao_show_tv_02)
    public TextView yingxiao_show_tv_02;
    @BindView(R.id.yingxiao_show_tv_03)
    public TextView yingxiao_show_tv_03;

    @Override
    int addSubLayoutId() {
        // The id is non-zero, so comment_item replaces the default swipe_content children.
        return R.layout.comment_item;
    }

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position must index into getDataList(); this one element supplies every field of the
        // row.
        CommentListBean.DatasBean.DataBean dataBean = getDataList().get(position);
        Button btnDelete = (Button) holder.getView(R.id.btnDelete);
        Button btnModify = (Button) holder.getView(R.id.btnModify);
        btnDelete.setVisibility(View.GONE);
        btnModify.setVisibility(View.GONE);
        RatingBar yingxiao_show_rb_01 = (RatingBar) holder.getView(R.id.yingxiao_show_rb_01);
        yingxiao_show_rb_01.setRating(dataBean.getProductScore());
        TextView yingxiao_show_tv_01 = (TextView) holder.getView(R.id.yingxiao_show_tv_01);
        yingxiao_show_tv_01.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        // The icon is always the app logo; nothing in the comment data changes it.
        icon.setImageResource(R.mipmap.logo);

        // commentDescription is a JSON string parsed into CommentBean. tv_02, tv_03 and the picture
        // grid are cleared first, so a recycled row whose comment has no description (or a JSON
        // null) or no pictures shows nothing of the previous comment.
        ((TextView) holder.getView(R.id.yingxiao_show_tv_03)).setText("");
        ((TextView) holder.getView(R.id.yingxiao_show_tv_02)).setText("");
        ((GridView) holder.getView(R.id.comment_pics)).setAdapter(null);
        // The height goes back to WRAP_CONTENT on every bind, before any remeasure below, so a
        // height left over from an earlier bind of this recycled row is not kept.
        holder.getView(R.id.comment_pics).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!TextUtils.isEmpty(dataBean.getCommentDescription())) {
            CommentBean commentBean = new Gson().fromJson(dataBean.getCommentDescription(), CommentBean.class);
            // Gson returns null for the JSON literal null; in that case the row keeps the cleared
            // texts and the empty grid.
            if (commentBean == null) {
                return;
            }
            TextView yingxiao_show_tv_03 = (TextView) holder.getView(R.id.yingxiao_show_tv_03);
            yingxiao_show_tv_03.setText(commentBean.getContent());
            TextView yingxiao_show_tv_02 = (TextView) holder.getView(R.id.yingxiao_show_tv_02);
            yingxiao_show_tv_02.setText(commentBean.getFrom());
            if (commentBean.getPics() != null && commentBean.getPics().size() > 0) {
                GridViewAdapter simpleAdapter = new GridViewAdapter(mContext);
                // The raw cast depends on Gson building List fields as ArrayList instances.
                simpleAdapter.setData((ArrayList) commentBean.getPics());
                ((GridView) holder.getView(R.id.comment_pics)).setAdapter(simpleAdapter);
                try {
                    // An exception from the remeasure is only printed, and the bind still
                    // completes with the adapter already attached.
                    Utils.reMesureGridViewHeight(((GridView) holder.getView(R.id.comment_pics)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
