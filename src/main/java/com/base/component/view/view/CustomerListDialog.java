package com.base.component.view.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.component.view.R;
import com.base.component.view.widget.spinner.SpinnerView;

/**
 * Dialog whose content is a SpinnerView inflated from layout_listview. Every constructor builds
 * it, so getSv() can be used right after construction.
 */
public class CustomerListDialog  extends AlertDialog {
    SpinnerView sv;

    View.OnClickListener onClickListener;

    /**
     * Keeps the listener and also applies it to sv straight away, because sv already exists after
     * construction.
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
        // The content has to be added before findViewById, or the lookup of sv finds nothing.
        addContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_listview,null),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        sv = (SpinnerView) findViewById(R.id.sv);
        // The field is still null during construction, so sv has no click listener until
        // setOnClickListener is called.
        sv.setOnClickListener(onClickListener);
    }

    public SpinnerView getSv() {
        return sv;
    }
}
