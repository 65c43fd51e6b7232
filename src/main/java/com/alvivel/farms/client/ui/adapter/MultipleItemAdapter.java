/*
 * Binds MultipleItem rows in two view types. Type 1 uses list_item_text and shows only the title.
 * Type 2 uses list_item_pic and shows the title next to a fixed icon. The constructor registers
 * both type-to-layout pairs with BaseMultiAdapter, and onBindItemHolder switches on getItemType to
 * call the matching bind method.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseMultiAdapter;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.MultipleItem;

public class MultipleItemAdapter extends BaseMultiAdapter<MultipleItem> {

    public MultipleItemAdapter(Context context) {
        super(context);
        // These type numbers must match the cases in onBindItemHolder's switch, or rows of that
        // type get a layout with nothing bound into it.
        addItemType(1, R.layout.list_item_text);
        addItemType(2, R.layout.list_item_pic);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        MultipleItem multipleItem = getDataList().get(position);

        switch (multipleItem.getItemType()) {
            case 1:
                bindTextItem(holder, multipleItem);
                break;

            case 2:
                bindPicItem(holder, multipleItem);
                break;

            // Any item type other than 1 or 2 is left unbound.
            default:
                break;
        }
    }

    private void bindTextItem(SuperViewHolder holder, MultipleItem item) {

        TextView title = (TextView) holder.getView(R.id.info_text);

        title.setText(item.getTitle());

    }


    private void bindPicItem(SuperViewHolder holder, MultipleItem item) {

        TextView title = (TextView) holder.getView(R.id.info_text);
        ImageView info_image = (ImageView) holder.getView(R.id.avatar_image);

        title.setText(item.getTitle());
        // The picture is always the fixed icon resource; nothing from the item chooses it.
        info_image.setImageResource(R.mipmap.icon);

    }



}
