/*
 * Base for RecyclerView adapters whose rows use several layouts. Subclasses register each item
 * type's layout with addItemType, and getItemViewType reads the type from the data item.
 * onCreateViewHolder inflates the layout registered for that type, and binding is left to the
 * subclass's onBindItemHolder.
 */
package com.alvivel.farms.client.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvivel.farms.client.bean.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 多种条目的adapter基类：addItemType登记每种类型的布局，类型取自MultiItemEntity.getItemType
 *
 * @param <T> 数据类型
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();
    /**
     * Maps each item type to its layout resource id.
     */
    private SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray.get returns 0 for a type that was never registered, so every value
        // getItemType can return must be registered with addItemType first.
        return new SuperViewHolder(mInflater.inflate(layouts.get(viewType), parent, false));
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
     * Returns the live list; a caller that changes it must notify the adapter itself.
     */
    public List<T> getDataList() {
        return mDataList;
    }
}
