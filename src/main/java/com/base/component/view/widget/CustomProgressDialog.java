/*
 * Progress dialog preset with a message that touching outside it does not close.
 */
package com.base.component.view.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 带提示文字的等待框, 点击外部不消失
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCanceledOnTouchOutside(false);
    }
}
