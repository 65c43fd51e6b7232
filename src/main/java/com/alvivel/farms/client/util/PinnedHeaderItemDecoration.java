package com.alvivel.farms.client.util;

import android.support.v7.widget.RecyclerView;

//粘性头部
public class PinnedHeaderItemDecoration<T> extends RecyclerView.ItemDecoration {
}
