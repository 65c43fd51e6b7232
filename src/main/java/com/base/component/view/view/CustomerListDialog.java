package com.base.component.view.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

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
        // Given as the dialog's view, which AlertDialog keeps in the layout it installs on its first
        // show; sv is looked up in that view, as the dialog has no content before then.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_listview,null);
        setView(view);
        sv = (SpinnerView) view.findViewById(R.id.sv);
        // The field is still null during construction, so sv has no click listener until
        // setOnClickListener is called.
        sv.setOnClickListener(onClickListener);
    }

    public SpinnerView getSv() {
        return sv;
    }
}
