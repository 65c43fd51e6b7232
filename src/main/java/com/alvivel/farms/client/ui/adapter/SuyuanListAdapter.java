/*
 * Binds SuyuanListBean records into rows showing product name, QR code, scan count, share count
 * and creation date, with the modify button hidden. A tap on a row's ll_suyuan_01 area opens a
 * ColorDialog that loads a page address built from the record's product and farm ids. The dialog's
 * positive button saves the dialog's content bitmap as a JPEG on a background thread. The negative
 * button opens the same address in WebViewActivity, titled with the product name. Each bind
 * installs a new click listener, so a recycled row always acts on its current record.
 */
package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.component.view.utils.FileUtil;
import com.base.component.view.widget.dialog.ColorDialog;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.manager.SuyuanListBean;
import com.alvivel.farms.client.ui.activity.WebViewActivity;
import com.alvivel.farms.client.util.TimeFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class SuyuanListAdapter extends BaseSwipeMenuAdapter<SuyuanListBean.DatasBean.DataBean> {


    public SuyuanListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
        return R.layout.suyuan_list_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The base bind runs first, so hiding the modify button afterwards is what takes effect.
        super.onBindItemHolder(holder, position);

        final SuyuanListBean.DatasBean.DataBean dataBean = this.getDataList().get(position);
        TextView tv_productName = (TextView) holder.getView(R.id.tv_productName);
        tv_productName.setText(dataBean.getProductName());

        TextView btnModify = (TextView) holder.getView(R.id.btnModify);
        btnModify.setVisibility(View.GONE);

        TextView tv_qrCode = (TextView) holder.getView(R.id.tv_qrCode);
        tv_qrCode.setText(dataBean.getQrCode());

        TextView tv_scanTime = (TextView) holder.getView(R.id.tv_scanTime);
        // The empty-string prefix turns the count into a String, so setText takes the text
        // overload and not the one that reads an int as a resource id.
        tv_scanTime.setText("" + dataBean.getScanTimes());

        TextView tv_shareNum = (TextView) holder.getView(R.id.tv_shareNum);
        tv_shareNum.setText("" + dataBean.getShareNum());

        TextView tv_createTime = (TextView) holder.getView(R.id.tv_createTime);
        tv_createTime.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));
        // The address is built once per bind from this row's product and farm ids, and both dialog
        // buttons below capture it.
        final String url = "http://trace-farm.example/farmv2/phone/index.html?productid="+dataBean.getProductId()+"&farmid="+dataBean.getFarmId();
        holder.getView(R.id.ll_suyuan_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap creates a new dialog with animation off, titled "二维码" (QR code), which
                // loads the row's page.
                final ColorDialog dialog = new ColorDialog(mContext);
                dialog.setTitle("二维码");
                dialog.setAnimationEnable(false);

                dialog.loadUrl(url);
                dialog.setPositiveListener(mContext.getString(R.string.save_pic), new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {

                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();

                        // The bitmap is compressed to JPEG at quality 80 on the calling thread,
                        // and only the finished byte array is handed to the worker thread.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        dialog.getContentBitmap().compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        final byte[] byteArray = baos.toByteArray();

                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // The bytes are written into a suyuanma folder under
                                // Constant.PIC_PATH, outside the UI thread.
                                FileUtil.writeByteArrayToSD(Constant.PIC_PATH + "suyuanma" + File.separator, byteArray, true);
                            }
                        };
                        thread.start();

                        // The dialog closes right away and does not wait for the background write
                        // to finish.
                        dialog.dismiss();

                    }
                }).setNegativeListener(mContext.getString(R.string.find_pic), new ColorDialog.OnNegativeListener() {


                    @Override
                    public void onClick(ColorDialog dialog) {
                        // Shows the negative button's own label as a toast, closes the dialog,
                        // then opens the same address in WebViewActivity with the product name.
                        Toast.makeText(mContext, dialog.getNegativeText().toString(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        mContext.startActivity(WebViewActivity.newIntent(mContext, url,dataBean.getProductName()));
                    }


                }).show();

            }
        });


    }


}
