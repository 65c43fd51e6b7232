/*
 * Shows the details of one product passed in the launching intent. initData sets the title, sets
 * up the image carousel and starts an asynchronous request for extended product details by product
 * id. It then builds two tab pages, product info and comments, and binds them to a ViewPager. When
 * the request returns, the callback fills the text views. If the product picture field holds JSON,
 * the callback parses it into an image list and hands it to the carousel adapter created earlier
 * in initData.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.YingxiaoDetailBean;
import com.alvivel.farms.client.bean.doc.ProductPicBean;
import com.alvivel.farms.client.bean.yingxiao.ProductListBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.CommRollPagerAdapter;
import com.alvivel.farms.client.ui.adapter.ListTabAdapter;
import com.alvivel.farms.client.ui.fragment.CommentFragment;
import com.alvivel.farms.client.ui.fragment.ProductInfoFragment;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YingxiaoDetailActivity extends TitleActivity {
    /**
     * The product is stored under "content_data" and must be Serializable, because initData reads
     * it back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, ProductListBean.DatasBean.DataBean productBean) {
        Intent intent = new Intent(context, YingxiaoDetailActivity.class);
        intent.putExtra("content_data", productBean);
        return intent;
    }
    @Override
    protected void onNetNoDataFresh() {

    }

    /**
     * The view fields below are filled by YingxiaoDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.tv_cropName)
    public TextView tv_cropName;
    @BindView(R.id.rpv_01)
    public RollPagerView rpv_01;
    @BindView(R.id.tv_02)
    public TextView tv_02;
    @BindView(R.id.tv_shareNum)
    public TextView tv_shareNum;
    @BindView(R.id.tv_scanTime)
    public TextView tv_scanTime;
    @BindView(R.id.suyuan_down)
    public TextView suyuan_down;
    @BindView(R.id.tv_plantBatch)
    public TextView tv_plantBatch;
    @BindView(R.id.vp_01)
    public ViewPager vp_01;
    private ListTabAdapter mAdapter;
    private List<Fragment> list_fragment;
    private String[] list_title;
    /**
     * Product from the launching intent; its id drives both the detail request and the comment
     * tab.
     */
    private ProductListBean.DatasBean.DataBean productBean;
    CommRollPagerAdapter commRollPagerAdapter;
    /**
     * Latest detail payload from the server; it stays null until a response with status "success"
     * and non-null datas arrives.
     */
    YingxiaoDetailBean.DatasBean datasBean;

    @Override
    protected int addSubLayoutId() {
        return R.layout.yingxiaodetail_layout;
    }

    @Override
    public void initData() {
        // Precondition: the intent must carry this extra, since productBean is dereferenced on the
        // next lines with no null check.
        productBean = (ProductListBean.DatasBean.DataBean) getIntent().getSerializableExtra("content_data");
        // Created before requestData so the response callback has an adapter to hand the image
        // list to.
        commRollPagerAdapter =  new CommRollPagerAdapter();
        if (!TextUtils.isEmpty(productBean.getPlantName()))
            setTitle(productBean.getPlantName());
        rpv_01.setAnimationDurtion(500);
        // Dot indicator colours are given as opaque ARGB ints.
        rpv_01.setHintView(new ColorPointHintView(this, 0xffFFFF00, 0xffFFFFFF));
        rpv_01.setAdapter(commRollPagerAdapter);

        // The request is asynchronous, so the tabs below are built without waiting for the
        // response.
        requestData();

        // tablayout 处理
        list_fragment = new ArrayList<>();

        //基本资料
        list_fragment.add(ProductInfoFragment.newInstance(productBean));
        // CommentFragment takes the product id as a String, built by appending "".
        list_fragment.add(CommentFragment.newInstance(productBean.getProductId()+""));

        // Titles come from a string array resource, and ListTabAdapter receives them with the
        // fragment list, so their order must match: info first, comments second.
        list_title = getResources().getStringArray(R.array.yingxiao_list_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int j = 0;j<list_title.length; j++) {
            tabLayout.addTab(tabLayout.newTab().setText(list_title[j]));
        }

        mAdapter = new ListTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vp_01.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        vp_01.setOffscreenPageLimit(2);
        // setupWithViewPager rebuilds the tab strip from the pager's adapter, so the tabs added in
        // the loop above are replaced.
        tabLayout.setupWithViewPager(vp_01);

    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        setLeftBtn(R.mipmap.back_arrow);
        // Hides the shared network/no-data error view from TitleActivity so the content is
        // visible.
        common_netordataerror.dismiss();
    }

    @Override
    public void initListener() {

    }

    protected void requestData() {
//      产品详情数据获取
        OKhttpUtilWapper.getHttpForId(productBean.getProductId(),"http://203.0.113.10:99/platform/api/cproduct/extend", new GenericsCallback<YingxiaoDetailBean>(new JsonGenericsSerializator(),mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText("请求失败~~");
            }

            @Override
            public void onResponse(YingxiaoDetailBean response, int id) {
                // The page is filled only on status "success" with non-null datas; any other
                // result shows the same toast as onError.
                if ("success".equals(response.getStatus()) && response.getDatas()!=null ) {
                    datasBean = response.getDatas();
                    //初始化页面信息
                    tv_cropName.setText(datasBean.getPlantName());
                    tv_02.setText(datasBean.getProductPrice()+"元/"+datasBean.getUnitValue());
                    tv_plantBatch.setText(datasBean.getPlantBatch());
                    // Scan and browse counts are shown only when a QR-code record exists;
                    // otherwise these views keep their layout text.
                    if (datasBean.getProductQrCode() != null) {
                        tv_scanTime.setText(datasBean.getProductQrCode().getScanTimes()+"");
                        suyuan_down.setText(datasBean.getProductQrCode().getBrowseTimes()+"");
                    }

                    //productPic 为json 需处理
                    //轮播图src
                    if (!TextUtils.isEmpty(datasBean.getProductPic())){
                        Gson gson = new Gson();
                        ProductPicBean productPicBeans = gson.fromJson(datasBean.getProductPic(),ProductPicBean.class);
                        // An empty picture list also leaves the carousel unchanged. The ArrayList
                        // cast holds because Gson deserializes a List field into an ArrayList by
                        // default.
                        if (productPicBeans.getPics().size() > 0) {
                            commRollPagerAdapter.setData((ArrayList<String>) productPicBeans.getPics());
                            commRollPagerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    AppToast.showShortText("请求失败~~");
                }
            }
        });
    }
}
