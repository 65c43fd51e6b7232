/*
 * Builds swipe-menu list rows and sends their taps to one listener. getLayout inflates the shared
 * base_list_item_swipe row and, when a subclass's addSubLayoutId returns a non-zero id, swaps the
 * children of swipe_content for that layout. onBindItemHolder then wires the content area and the
 * delete, modify and first buttons to the onSwipeListener stored by setOnDelListener, so that
 * listener must be set before any row is tapped. Subclasses supply the sub-layout and usually call
 * super.onBindItemHolder before filling their own views.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.component.view.widget.dialog.ColorDialog;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.BaseSwipeAdapter;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.interfaces.onSwipeListener;
import com.alvivel.farms.client.view.SwipeMenuView;

/**
 * @Description:通用侧滑adapter
 *
 */

public abstract class BaseSwipeMenuAdapter<T> extends BaseSwipeAdapter<T> {

    /**
     * Return 0 to keep the default content of swipe_content; any other id replaces that content.
     */
    @LayoutRes
    abstract int addSubLayoutId();

    /**
     * One receiver shared by every row; each setOnDelListener call replaces it rather than adding
     * another.
     */
    private onSwipeListener mOnSwipeListener;


    ColorDialog dialog;

    public BaseSwipeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getLayout() {
        // onBindItemHolder casts the row root to SwipeMenuView, so this layout's root must be that
        // view type.
        View view = mInflater.inflate(R.layout.base_list_item_swipe, null, false);

        if (addSubLayoutId() != 0) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.swipe_content);
            // Clearing first means the sub-layout replaces the default content instead of sitting
            // beside it. The sub-layout is inflated against the LinearLayout only for its layout
            // params, and addView attaches it.
            linearLayout.removeAllViews();
            linearLayout.addView(mInflater.inflate(addSubLayoutId(), linearLayout, false));
        }
        return view;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        View contentView = holder.getView(R.id.swipe_content);
        Button btnDelete = (Button) holder.getView(R.id.btnDelete);
        Button btnModify = (Button) holder.getView(R.id.btnModify);
        Button btnFirst = (Button) holder.getView(R.id.btnFirst);
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is confirmed first: onDel runs only from the dialog's positive button,
                // which then dismisses the dialog.
                ColorDialog dialog = new ColorDialog(mContext);
                dialog.setColor("#8ECB54");
                dialog.setAnimationEnable(true);
                dialog.setTitle("删除");
                dialog.setContentText("您是否确定要删除此条信息？");
                dialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        mOnSwipeListener.onDel(position);
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onContentClick(position, v);
            }
        });
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onModify(position);
            }
        });

        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onFirst(position);
            }
        });

    }

    /**
     * The listener set here receives all four actions, not only delete.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
}
