/*
 * Base for RecyclerView adapters with a single row kind, where the subclass builds each row view
 * in code through getLayout instead of inflating a layout resource. The adapter owns the data
 * list. setDataList replaces the list with a full refresh, addAll appends with a range insert, and
 * binding each row is left to onBindItemHolder.
 */
package com.alvivel.farms.client.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * description: 侧滑列表adapter的基类：持有数据，条目View由getLayout提供，绑定交给onBindItemHolder
 *
 * @param <T> 数据类型
 */
public abstract class BaseSwipeAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();

    public BaseSwipeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 条目的View，每个ViewHolder调用一次
     */
    public abstract View getLayout();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayout();
        // getLayout没有父布局，条目占满列表宽度
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list; changes made through it need a notify call from the caller.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 替换全部数据
     */
    public void setDataList(Collection<T> list) {
        // Clearing and refilling keeps the same list object, so references obtained from
        // getDataList stay valid.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addAll(Collection<T> list) {
        int lastIndex = mDataList.size();
        // addAll returns false for an empty collection, and then nothing is notified. Otherwise
        // the new rows are announced starting at the old size: 5 rows plus 3 new ones gives
        // notifyItemRangeInserted(5, 3).
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }
}
