/*
 * Screen for adding or editing a product listing for the current farm, shown as two panes that are
 * swapped in place. initView reads the extras set by either newIntent overload, and in edit mode
 * it fills the form from the passed product. Tapping the product field, the two spinners or the
 * video image fetches a value from another screen or from the network. Results from other screens
 * return through onActivityResult into the form or into productDataBean. submit checks the text
 * fields and uploads the picture files under file_path. The upload helper then calls
 * finishResponse, which builds productDataBean and sends it with putHttpForObject for edits or
 * postString otherwise.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.spinner.SpinnerView;
import com.base.http.callback.GenericsCallback;
import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.doc.PicBean;
import com.alvivel.farms.client.bean.doc.ProductPicBean;
import com.alvivel.farms.client.bean.doc.VedioBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.stock.CplantBean;
import com.alvivel.farms.client.bean.yingxiao.ProductListBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.alvivel.farms.client.util.StringUtils;
import com.alvivel.farms.client.util.UploadFileHttpHelper;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

public class YingxiaoAddActivity extends TitleActivity implements UploadFileHttpHelper.UploadResponse {

    /**
     * Extra key for the add/edit mode. initView reads it with ADD_TYPE as the default, so the
     * plant-only newIntent overload, which never sets it, always opens in add mode.
     */
    public final static String TYPE_NAME = "type_name";
    public final static String CONTENTDATA_FARM = "farm_bean";
    // 第一页
    @BindView(R.id.yingxiao_ll_01)
    public LinearLayout yingxiao_ll_01;
    // 第二页
    @BindView(R.id.yingxiao_ll_02)
    public LinearLayout yingxiao_ll_02;
    @BindView(R.id.yingxiao_et_01)
    public TextView yingxiao_et_01; // 产品列表
    @BindView(R.id.yingxiao_et_02)
    public EditText yingxiao_et_02; // 单价
    @BindView(R.id.yingxiao_et_03)
    public EditText yingxiao_et_03; // 产品介绍
    @BindView(R.id.yingxiao_et_04)
    public EditText yingxiao_et_04; // 购买链接

    @BindView(R.id.yingxiao_sv_01)
    public SpinnerView yingxiao_sv_01; // 计量单位
    @BindView(R.id.yingxiao_sv_02)
    public SpinnerView yingxiao_sv_02; // 产品等级
    @BindView(R.id.yingxiao_IV_01)
    public ImageView yingxiao_IV_01; // 视频
    @BindView(R.id.yingxiao_hlv_02)
    public HorizontalListView yingxiao_hlv_02;
    /**
     * Request code for ChooseCropActivity; onActivityResult reads the chosen plant from its
     * content_data extra.
     */
    public final static int REQUESTCODE_CROP = 1008; // 来自作物
    /**
     * Picture folder. initView appends the farm's user id and a separator, and the same path goes
     * to both the image list adapter and the upload helper, so both work on one folder.
     */
    public String file_path = Constant.PIC_PATH + Constant.RES_PATH_PART_XZCP + File.separator;
    /**
     * Video folder. initView appends the user id, a separator and "record", and openIV passes the
     * result to AudioAC.
     */
    public String file_path_vedio = Constant.PIC_PATH + Constant.RES_PATH_PART_CPSSSC + File.separator;

    private PicBean pic;

    HorizontalAdapter mAdapter;
    HorizontalAdapter mAdapter1;
    private UploadManager uploadManager;
    /**
     * Plant passed in by the first newIntent or picked in ChooseCropActivity; when set,
     * submitCommonSubmit copies its id, name and batch into the product.
     */
    private CplantBean.DatasBean.DataBean cplantDataBean;
    /**
     * Product being built or edited; submitCommonSubmit fills it from the form and sends it to the
     * server.
     */
    private ProductListBean.DatasBean.DataBean productDataBean;
    private GetFarmBean.DatasBean mFarmData; // 当前农场

    /**
     * Values for the TYPE_NAME extra. MODIFY_TYPE makes initView prefill the form and makes
     * submitCommonSubmit send with putHttpForObject.
     */
    public final static int ADD_TYPE = 0;
    public final static int MODIFY_TYPE = 1;

    /**
     * Opens the screen from a plant record. No title or mode extra is set, so initView gets a null
     * title and falls back to ADD_TYPE.
     */
    public static Intent newIntent(Context context, CplantBean.DatasBean.DataBean mCplantBean, GetFarmBean.DatasBean farmsBean) {
        Intent intent = new Intent(context, YingxiaoAddActivity.class);
        intent.putExtra("cplant_data", mCplantBean);
        intent.putExtra(CONTENTDATA_FARM, farmsBean);
        return intent;
    }

    /**
     * Opens the screen with a title, a mode and an existing product; the product goes under
     * content_data, which initView reads back into productDataBean.
     */
    public static Intent newIntent(Context context, String title, int type_name, GetFarmBean.DatasBean farmsBean, ProductListBean.DatasBean.DataBean productlist) {
        Intent intent = new Intent(context, YingxiaoAddActivity.class);
        intent.putExtra("titlename", title);
        intent.putExtra(TYPE_NAME, type_name);
        intent.putExtra(CONTENTDATA_FARM, farmsBean);
        intent.putExtra("content_data", productlist);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {
    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.recordyingxiao_layout;
    }

    String title = "";
    int state = 0;

    @Override
    public void initData() {
        if (productDataBean == null)
            productDataBean = new ProductListBean.DatasBean.DataBean();
    }

    @Override
    public void initView(View view, Bundle mBundle) {
        title = mExtentIntent.getStringExtra("titlename");
        state = mExtentIntent.getIntExtra(TYPE_NAME, ADD_TYPE);
        setTitle(title);
        setLeftBtn(R.mipmap.back_arrow);
        productDataBean = (ProductListBean.DatasBean.DataBean) mExtentIntent.getSerializableExtra("content_data");
        cplantDataBean = (CplantBean.DatasBean.DataBean) mExtentIntent.getSerializableExtra("cplant_data");
        if (cplantDataBean != null)
            yingxiao_et_01.setText(cplantDataBean.getPlantName());
        mFarmData = (GetFarmBean.DatasBean) mExtentIntent.getSerializableExtra(CONTENTDATA_FARM);
        // The farm extra is required here, since its user id is read without a check and both
        // folder paths depend on it.
        file_path = file_path + mFarmData.getUserId() + File.separator;
        filePath_ = file_path;
        file_path_vedio = file_path_vedio + mFarmData.getUserId() + File.separator + "record";
        uploadManager = com.base.http.ServerSetting.uploadManager();
        mAdapter = new HorizontalAdapter(mContext, file_path);
        mAdapter.setFixedSize(4);
        mAdapter.init();
        yingxiao_hlv_02.setAdapter(mAdapter);
        // The adapter handles its own item clicks. Pictures it opens come back through
        // onActivityResult, which forwards codes 1007 and REQUEST_CODE_PREVIEW to it.
        yingxiao_hlv_02.setOnItemClickListener(mAdapter);

        common_netordataerror.dismiss();
        // 修改的时候。通过数据初始化数据
        if (state == MODIFY_TYPE) {
            // In edit mode the spinners only get display text. submitCommonSubmit overwrites the
            // stored unit and level only when a spinner reports a nonzero selected id. The price
            // is joined with an empty string to turn it into text.
            yingxiao_sv_01.setText(productDataBean.getUnitValue());
            yingxiao_sv_02.setText(productDataBean.getProductLevelValue());
            yingxiao_et_01.setText(productDataBean.getPlantName());
            yingxiao_et_02.setText(productDataBean.getProductPrice() + "");
            yingxiao_et_03.setText(productDataBean.getProductSummary());
            yingxiao_et_04.setText(productDataBean.getBuyLink());
        }
    }

    @Override
    public void initListener() {

    }

    // 切换到第二页
    @OnClick(R.id.yingxiao_submit_01)
    public void openNext() {
        // Hides the first pane and shows the second without opening another screen.
        if (yingxiao_ll_01.isShown())
            yingxiao_ll_01.setVisibility(View.GONE);
        yingxiao_ll_02.setVisibility(View.VISIBLE);
    }

    // 返回第一页
    @OnClick(R.id.yingxiao_submit_02)
    public void openUp() {
        if (yingxiao_ll_02.isShown())
            yingxiao_ll_02.setVisibility(View.GONE);
        yingxiao_ll_01.setVisibility(View.VISIBLE);
    }

    // 计量单位
    @OnClick(R.id.yingxiao_sv_01)
    public void openCunit(SpinnerView sv) {
        // Asks the inherited getHttpForSpinnerId helper for the "dicunit" list to fill the tapped
        // spinner.
        getHttpForSpinnerId("dicunit", "0", mContext, sv, true);
    }

    // 产品等级
    @OnClick(R.id.yingxiao_sv_02)
    public void openProLevel(SpinnerView sv) {
        getHttpForSpinnerId("dicproductlevel", "0", mContext, sv, true);
    }


    // 产品列表的 选择
    @OnClick(R.id.yingxiao_et_01)
    public void openProList() {
        // Opens the crop chooser for the current farm; the result returns under REQUESTCODE_CROP.
        startActivityForResult(ChooseCropActivity.newIntent(this, mFarmData), REQUESTCODE_CROP);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data Intent is ignored entirely, whatever its request code.
        if (data != null) {
            if (requestCode == REQUESTCODE_CROP) {
                // If the returned extra is missing, cplantDataBean becomes null while the field
                // keeps its old text. submitCommonSubmit then leaves the product's plant fields
                // untouched.
                cplantDataBean = (CplantBean.DatasBean.DataBean) data.getSerializableExtra("content_data");
                if (cplantDataBean != null)
                    yingxiao_et_01.setText(cplantDataBean.getPlantName());
            } else if (requestCode == 1007
                    || requestCode == HorizontalAdapter.REQUEST_CODE_PREVIEW) {
                // 图片选择结果交给图片列表处理
                mAdapter.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 1011
                    && productDataBean != null
                    && !TextUtils.isEmpty(data.getStringExtra("isAUDIO"))){
                // Wraps the single returned path in a VedioBean and stores it as JSON in the
                // product's growth video field, so a new recording replaces the previous one.
                VedioBean vb=new VedioBean();
                ArrayList<String> strings=new ArrayList<>();
                strings.add(data.getStringExtra("isAUDIO"));
                vb.setVideos(strings);
                productDataBean.setGrowthVideo(new Gson().toJson(vb));
                if(vb!=null){
                    ArrayList<String> ls=(ArrayList<String>) vb.getVideos();
                    if(ls!=null && ls.size()>0){
                        // Loads a frame for the first video into the image view by appending a
                        // query to its path, and shows the default logo while loading or on error.
                        Glide.with(mContext)
                                .load(ls.get(0)+"?vframe/jpg/offset/00")
                                .placeholder(R.mipmap.big_default_logo)
                                .error(R.mipmap.big_default_logo)
                                .into(yingxiao_IV_01);
                    }
                }
            }
        }


    }


    // 提交
    @OnClick(R.id.yingxiao_submit_03)
    public void submit() {
        // Checks run in order and only the first failure is shown: product, then price, then
        // summary. The buy link is optional.
        if (!StringUtils.nonEmpty(yingxiao_et_01))
            AppToast.showShortText("请选择产品");
        else if (!StringUtils.nonEmpty(yingxiao_et_02))
            AppToast.showShortText("请填写产品售价");
        else if (!StringUtils.nonEmpty(yingxiao_et_03))
            AppToast.showShortText("请填写产品介绍");
        else {
            // The price must parse as a double: "12.5" passes, while "abc" stops here with a
            // toast. submitCommonSubmit parses the text again.
            try {
                Double.valueOf(yingxiao_et_02.getText().toString());
            } catch (NumberFormatException e) {
                AppToast.showShortText("请填写正确的产品售价");
                return;
            }
            // The upload helper reports back through finishResponse, which then submits the
            // product.
            UploadFileHttpHelper mUploadFileHttpHelper = new UploadFileHttpHelper(mContext, file_path, Constant.RES_PATH_PART_XZCP);
            mUploadFileHttpHelper.setUploadResponse(this);
            mUploadFileHttpHelper.uploadMultipleFile();
        }
    }

    // 上传成功的 接口之后
    public void submitCommonSubmit() {
        // Copies the form into productDataBean and sends it. In the shown code it is called only
        // from finishResponse, after the upload.
        if (cplantDataBean != null) {
            productDataBean.setPlantId(cplantDataBean.getPlantId());
            productDataBean.setPlantName(cplantDataBean.getPlantName());
            productDataBean.setPlantBatch(cplantDataBean.getPlantBatch());
        }
        productDataBean.setProductPrice(Double.valueOf(yingxiao_et_02.getText().toString()));
        // A selected id of 0 means no choice was made, so the unit or level already stored on the
        // product stays.
        if (yingxiao_sv_01.getSelectId() != 0) {
            productDataBean.setUnitId(yingxiao_sv_01.getSelectId());
            productDataBean.setUnitValue(yingxiao_sv_01.getSelectName());
        }
        if (yingxiao_sv_02.getSelectId() != 0) {
            productDataBean.setProductLevelId(yingxiao_sv_02.getSelectId());
            productDataBean.setProductLevelValue(yingxiao_sv_02.getSelectName());
        }

        productDataBean.setProductSummary(yingxiao_et_03.getText().toString());
        // Update time in milliseconds since the epoch, taken from the device clock.
        productDataBean.setUpdateTime((new Date()).getTime());
        productDataBean.setBuyLink(yingxiao_et_04.getText().toString());

        productDataBean.setFarmId(mFarmData.getFarmId());
        if (state == MODIFY_TYPE) {
            // Edit mode. The screen closes only when the status equals "success"; any other status
            // or an error shows a failure toast and leaves the form open for another try.
            OKhttpUtilWapper.putHttpForObject(productDataBean, "http://203.0.113.10:99/platform/api/cproduct",
                    new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText("修改失败~");
                        }

                        @Override
                        public void onResponse(BaseBean response, int id) {
                            if ("success".equals(response.getStatus())) {
                                AppToast.showShortText(getString(R.string.save_success));
                                finish();
                            } else
                                AppToast.showShortText("修改失败~");
                        }

                    });

        } else {
            // New entries go through postString to the same endpoint, with the same rule for
            // success and failure.
            OKhttpUtilWapper.postString(
                    productDataBean, "http://203.0.113.10:99/platform/api/cproduct",
                    new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            AppToast.showShortText("添加失败~");
                        }

                        @Override
                        public void onResponse(BaseBean response, int id) {
                            if ("success".equals(response.getStatus())) {
                                AppToast.showShortText(getString(R.string.save_success));
                                finish();
                            } else
                                AppToast.showShortText("添加失败~");
                        }

                    });

        }

    }

    /**
     * An upload failure leaves the screen as it is and shows no message.
     */
    @Override
    public void errorResponse() {

    }


    @OnClick(R.id.yingxiao_IV_01)
    public void openIV(){
        // Opens the recorder with the video folder; its result returns under request code 1011.
        startActivityForResult(AudioAC.newIntent(this,file_path_vedio,false),1011);
    }


    @Override
    public void finishResponse(ArrayList<String> msg) {
        // A non-empty list from the helper is wrapped in ProductPicBean and stored as JSON. A null
        // or empty list keeps any pictures already on the product, and submission follows in
        // either case.
        if(msg!=null&& msg.size()>0){
            ProductPicBean ppb=new ProductPicBean();
            ppb.setPics(msg);
            productDataBean.setProductPic(new Gson().toJson(ppb));
        }
        submitCommonSubmit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
