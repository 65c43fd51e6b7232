/*
 * Supplies ManagerBean cells, each an icon and a name, to a view laid out three per row. getView
 * reuses cells through a ManagerItemHolder kept as the view tag. It sets each cell's height to a
 * third of the screen width, hides the right divider in the third column and hides the name on the
 * last item. Taps go to the OnItemClickListener given at construction. Nothing shows until setList
 * is called, because getCount is 0 while the list is null.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.ManagerBean;
import com.alvivel.farms.client.holder.ManagerItemHolder;
import com.alvivel.farms.client.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private List<ManagerBean> list;


    public ManagerAdapter(Context context,OnItemClickListener onItemClickListener) {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Appends to the current list instead of replacing it, creating the list on the first non-null
     * call and ignoring a null argument; for example, setList with 5 beans and then with 4 gives
     * getCount 9.
     */
    public void setList(List<ManagerBean> beanList) {
        if(beanList != null) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(beanList);
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ManagerItemHolder holder;

        // On first use, manager_item is inflated without being attached and its holder is stored
        // as the tag; a recycled view gets its holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manager_item, parent, false);
            holder = new ManagerItemHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ManagerItemHolder) convertView.getTag();
        }

        // the last item of each row of three hides its right divider; the others show it, since a
        // recycled cell may come from the third column
        if (position % 3 == 2) {
            holder.getRightLine().setVisibility(View.INVISIBLE);
        } else {
            holder.getRightLine().setVisibility(View.VISIBLE);
        }

        try {
            // Sets the cell height to a third of the screen width, using integer division: a width
            // of 1080 gives 360, and 1000 gives 333. If any exception is thrown here, for instance
            // by null layout params, it is printed and the cell keeps its current height.
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            int screenWidth = SystemUtils.getWidth();
            layoutParams.height = screenWidth / 3;
            holder.itemView.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The last item shows only its image, with no name; the others show it on a recycled cell.
        if (position ==  list.size()-1){
            holder.getTvManagerName().setVisibility(View.GONE);
        } else {
            holder.getTvManagerName().setVisibility(View.VISIBLE);
        }

        // getResId must return a drawable resource id, because it is resolved through the
        // context's resources.
        holder.getIvManagerImg().setImageDrawable(mContext.getResources().getDrawable(list.get(position).getResId()));
        holder.getTvManagerName().setText(list.get(position).getName());

        // This final copy lets the anonymous click listener capture the cell view.
        final View finalConvertView = convertView;
        // Reports the whole cell view and its position to the listener passed to the constructor.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(finalConvertView,position);
            }
        });

        return convertView;
    }


    /**
     * Callback given to the constructor; it receives the tapped cell view and its adapter
     * position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }


}
