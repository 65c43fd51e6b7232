package com.alvivel.farms.client.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.SuperViewHolder;
import com.alvivel.farms.client.bean.doc.ProductPicBean;
import com.alvivel.farms.client.bean.yingxiao.ProductListBean;
import com.alvivel.farms.client.util.TimeFormat;
import com.google.gson.Gson;

/**
 * Binds product rows. Each row shows the creation time, the plant name and the first product
 * picture.
 */
public class YingxiaoListAdapter extends BaseSwipeMenuAdapter<ProductListBean.DatasBean.DataBean> {


    public YingxiaoListAdapter(Context context) {
        super(context);
    }

    @Override
    int addSubLayoutId() {
        return R.layout.yingxiao_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        ProductListBean.DatasBean.DataBean dataBean = getDataList().get(position);

        ImageView icon = holder.getView(R.id.icon);
        Button btnModify = holder.getView(R.id.btnModify);
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(TimeFormat.format2YYYYMMDD(dataBean.getCreateTime()));
        // productPic holds JSON. When it is null or empty, this default bean is kept, so the pics
        // check below finds no list and skips the image load. A JSON null parses to null, which the
        // check skips too.
        ProductPicBean productPicBean=new ProductPicBean();
        if (!TextUtils.isEmpty(dataBean.getProductPic())){
            productPicBean=new Gson().fromJson(dataBean.getProductPic(),ProductPicBean.class);
        }
        // A recycled row is reset to default_icon first, for a product without pictures.
        Glide.clear(icon);
        icon.setImageResource(R.mipmap.default_icon);
        // Only the first picture is loaded. default_icon replaces it if loading fails.
        if (productPicBean!=null&&productPicBean.getPics()!=null&&productPicBean.getPics().size()>0)  {
            Glide.with(mContext).load(productPicBean.getPics().get(0)).error(R.mipmap.default_icon).into(icon);
        }
        TextView tv_type = holder.getView(R.id.tv_work);
        tv_type.setText(dataBean.getPlantName());

    }
}
