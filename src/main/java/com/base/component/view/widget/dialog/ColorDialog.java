/*
 * Dialog built entirely in code: a colored title bar, optional text and image content, and
 * negative and positive buttons at the trailing edge. The setters return this for chaining, and
 * the text content and each button stay hidden until a setter gives them something to show.
 * setColor repaints the title bar and the positive button text, loadUrl puts a QR code of a string
 * into the image slot, and show can play a scale-and-fade entrance. onClick calls the listener of
 * the pressed button; the dialog does not dismiss itself.
 */
package com.base.component.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 提示框: 彩色标题栏、文字或图片(二维码)内容、取消/确定按钮; 按钮设置了文字才显示, 点击回调监听
 */
public class ColorDialog extends Dialog implements View.OnClickListener {

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }

    private LinearLayout mRootView;
    private TextView mTitleTv;
    private TextView mContentTv;
    private ImageView mContentIv;
    private TextView mNegativeBtn;
    private TextView mPositiveBtn;
    /**
     * Accent color shared by the title background and the positive button text; later changes go
     * through setColor, which updates both.
     */
    private int mColor = Color.parseColor("#8ECB54");
    private boolean mAnimationEnable;
    /**
     * Holds the QR bitmap from the latest successful loadUrl, for getContentBitmap; null before
     * that.
     */
    private Bitmap mContentBitmap;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public ColorDialog(Context context) {
        super(context);
        // Must come before setContentView, since a Dialog rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        mRootView = new LinearLayout(context);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        // A 280 dp minimum keeps the dialog from shrinking to the width of a short title.
        mRootView.setMinimumWidth((int) (280 * density));
        mRootView.setBackgroundColor(Color.WHITE);

        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.WHITE);
        mTitleTv.setTextSize(18);
        mTitleTv.setPadding(padding, padding, padding, padding);
        mTitleTv.setBackgroundColor(mColor);
        mRootView.addView(mTitleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mContentTv = new TextView(context);
        mContentTv.setTextColor(Color.DKGRAY);
        mContentTv.setTextSize(16);
        mContentTv.setPadding(padding, padding, padding, padding);
        mContentTv.setVisibility(View.GONE);
        mRootView.addView(mContentTv);

        mContentIv = new ImageView(context);
        mContentIv.setPadding(padding, padding, padding, padding);
        mContentIv.setVisibility(View.GONE);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ivParams.gravity = Gravity.CENTER_HORIZONTAL;
        mRootView.addView(mContentIv, ivParams);

        LinearLayout buttons = new LinearLayout(context);
        // END gravity pushes both buttons to the trailing edge; the negative one is added first,
        // so it sits to the left of the positive one in left-to-right layouts.
        buttons.setGravity(Gravity.END);
        mNegativeBtn = createButton(context, padding, Color.GRAY);
        mPositiveBtn = createButton(context, padding, mColor);
        buttons.addView(mNegativeBtn);
        buttons.addView(mPositiveBtn);
        mRootView.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(mRootView);
    }

    private TextView createButton(Context context, int padding, int textColor) {
        TextView button = new TextView(context);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setPadding(padding, padding, padding, padding);
        button.setVisibility(View.GONE);
        // Both buttons share this dialog's onClick, which tells them apart by identity.
        button.setOnClickListener(this);
        return button;
    }

    public ColorDialog setColor(String color) {
        // Accepts forms such as "#RRGGBB"; an unparseable string throws IllegalArgumentException
        // before any view changes.
        mColor = Color.parseColor(color);
        mTitleTv.setBackgroundColor(mColor);
        mPositiveBtn.setTextColor(mColor);
        return this;
    }

    public ColorDialog setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the custom title view, since the window's own title is turned off.
        mTitleTv.setText(title);
    }

    public ColorDialog setContentText(CharSequence text) {
        mContentTv.setText(text);
        // Null or empty text hides the content line, so the dialog shows no empty gap for it.
        mContentTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 内容显示为url的二维码图片
     */
    public ColorDialog loadUrl(String url) {
        // E.g. 440 px on a density-2 screen, requested as both width and height of the code.
        int size = (int) (220 * getContext().getResources().getDisplayMetrics().density);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Quiet-zone margin of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            // Converts the bit matrix row by row into ARGB pixels at index y * width + x, black
            // for set bits and white otherwise.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            mContentBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            mContentIv.setImageBitmap(mContentBitmap);
            mContentIv.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            // On an encoding failure the image slot keeps its previous state and the method still
            // returns this.
            e.printStackTrace();
        }
        return this;
    }

    public Bitmap getContentBitmap() {
        return mContentBitmap;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveBtn.setText(text);
        // Calling this always shows the button, even with empty text; with a null listener a click
        // does nothing.
        mPositiveBtn.setVisibility(View.VISIBLE);
        mPositiveListener = listener;
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        mNegativeBtn.setText(text);
        mNegativeBtn.setVisibility(View.VISIBLE);
        mNegativeListener = listener;
        return this;
    }

    public CharSequence getNegativeText() {
        return mNegativeBtn.getText();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show; the content scales up from 80% about its center while fading in
        // over 200 ms.
        if (mAnimationEnable) {
            AnimationSet in = new AnimationSet(true);
            in.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
            in.addAnimation(new AlphaAnimation(0f, 1f));
            in.setDuration(200);
            mRootView.startAnimation(in);
        }
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog, so a listener must call dismiss itself if the
        // dialog should close.
        if (v == mPositiveBtn && mPositiveListener != null) {
            mPositiveListener.onClick(this);
        } else if (v == mNegativeBtn && mNegativeListener != null) {
            mNegativeListener.onClick(this);
        }
    }
}
