/*
 * An AlertDialog whose content is layout_listview. Every constructor inflates that layout and
 * keeps the SpinnerView with id sv found in it. A click listener given through setOnClickListener
 * is stored and handed on to the spinner. getSv exposes the spinner so that callers can fill and
 * configure it.
 */
package com.base.component.view.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.base.component.view.R;
import com.base.component.view.widget.spinner.SpinnerView;

/**
 * Dialog whose content is a SpinnerView inflated from layout_listview.
 */
public class CustomerListDialog  extends AlertDialog {
    SpinnerView sv;

    View.OnClickListener onClickListener;

    /**
     * initView runs inside every constructor, so sv is already set when a caller reaches this
     * method and the listener takes effect on the spinner at once.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        if (sv != null) {
            sv.setOnClickListener(listener);
        }
    }

    public CustomerListDialog(Context context) {
        super(context);
        initView();
    }

    public CustomerListDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public CustomerListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and becomes the dialog's custom view through
        // setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_listview,null);
        setView(view);
        sv = (SpinnerView) view.findViewById(R.id.sv);
        // This runs during construction, when onClickListener has not been assigned yet, so the
        // spinner receives null here. A real listener arrives only through setOnClickListener.
        sv.setOnClickListener(onClickListener);
    }

    public SpinnerView getSv() {
        return sv;
    }
}
