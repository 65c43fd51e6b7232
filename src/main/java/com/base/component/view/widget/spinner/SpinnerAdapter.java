/*
 * Feeds a dropdown list from a list of dictionary entries fixed at construction. Each row is a
 * plain TextView showing the entry's value. The row whose code equals selectCode gets green text
 * on light grey, and all others get dark grey on white.
 */
package com.base.component.view.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * SpinnerView下拉列表的adapter: 每行显示value, 与selectCode相同的一行标为选中
 */
public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<CommonSpinnerVo.DatasBean> datas;
    /**
     * Set only by the constructor; null or empty marks no row.
     */
    private String selectCode;

    public SpinnerAdapter(Context context, List<CommonSpinnerVo.DatasBean> datas) {
        this(context, datas, null);
    }

    public SpinnerAdapter(Context context, List<CommonSpinnerVo.DatasBean> datas, String selectCode) {
        this.context = context;
        this.datas = datas;
        this.selectCode = selectCode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getItem and getView for no position.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // Converts 12 dp to pixels, e.g. density 1.5 gives 18 px; the cast drops any fraction.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(15);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        CommonSpinnerVo.DatasBean data = datas.get(position);
        textView.setText(data.getValue());
        boolean selected = !TextUtils.isEmpty(selectCode) && selectCode.equals(data.getCode());
        // Colours are set on every call, not only for new views, because a recycled view keeps the
        // colours of the row it showed before.
        textView.setTextColor(selected ? Color.parseColor("#8ECB54") : Color.DKGRAY);
        textView.setBackgroundColor(selected ? Color.parseColor("#EEEEEE") : Color.WHITE);
        return textView;
    }
}
