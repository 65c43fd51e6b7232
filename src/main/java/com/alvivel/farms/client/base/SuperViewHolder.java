/*
 * Row holder that caches findViewById results by id in views, so repeated getView calls on the
 * same row skip the view-tree search.
 */
package com.alvivel.farms.client.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * description: 通用ViewHolder，getView按id查找子View并缓存
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: requesting the wrong view type fails with ClassCastException at the
        // caller; an id that is not found is stored as null and searched again on the next call.
        return (T) view;
    }
}
