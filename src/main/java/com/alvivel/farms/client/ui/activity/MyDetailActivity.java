/*
 * Shows one farm's details and acts as the hub for its edit and certification screens. The farm
 * record arrives as a Serializable extra built by newIntent. initView reads it and initData shows
 * it. Each time onStart fetches the record by id, a fresh server copy replaces it, and the click
 * handlers then pass the current record on. loadZizhiPics sends a second request that collects
 * ID-card and license image URLs into a horizontal gallery. The farm's auth flag is copied into
 * the shared Constant.isAuth whenever the record is shown or refreshed.
 */
package com.alvivel.farms.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.base.component.view.widget.camerabtn.Document;
import com.base.component.view.widget.camerabtn.HorizontalAdapter;
import com.base.component.view.widget.camerabtn.HorizontalListView;
import com.base.component.view.widget.circleview.CircleImageView;
import com.base.http.callback.GenericsCallback;
import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.base.Constant;
import com.alvivel.farms.client.bean.doc.CardBean;
import com.alvivel.farms.client.bean.doc.LessenBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.bean.my.ZizhiBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.NetworkUtils;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyDetailActivity extends TitleActivity {
    @BindView(R.id.my_detail_civ01)
    public CircleImageView my_detail_civ01;
    /**
     * Seven views bound in this order, which the code addresses by index 0 to 6: name goes to 0,
     * scope to 1, total area to 2, plant area to 3, introduction to 5 and address to 6.
     */
    @BindViews({R.id.my_detail_tv01, R.id.my_detail_tv02, R.id.my_detail_tv03, R.id.my_detail_tv04, R.id.my_detail_tv05,
            R.id.my_detail_tv06, R.id.my_detail_tv07})
    public List<TextView> textViewList;
    @BindView(R.id.lll)
    public LinearLayout lll;
    @BindView(R.id.my_detail_ll01)
    public LinearLayout my_detail_ll01;
    @BindView(R.id.open_HSV01)
    HorizontalListView open_HSV01;
    /**
     * Created only in loadZizhiPics when at least one image URL comes back, so it stays null for a
     * farm with none; onActivityResult forwards picker and preview results to it.
     */
    HorizontalAdapter mAdapter;
    /**
     * Current farm record, set from the intent in initView and then replaced by the server copy in
     * onStart's response; every handler and lifecycle step reads it, so it must be non-null before
     * they run.
     */
    private GetFarmBean.DatasBean myFarmBean;
    /**
     * Request code (1024) for the screen started in openTV09; its result comes back to
     * onActivityResult with this code.
     */
    private int request_code = 0x400;
    private UploadManager uploadManager;

    /**
     * Builds the launch intent; the record goes under the "content_data" key, which initView reads
     * back, so both places must use the same key.
     */
    public static Intent newIntent(Context context, GetFarmBean.DatasBean myFarmBean) {
        Intent intent = new Intent(context, MyDetailActivity.class);
        intent.putExtra("content_data", myFarmBean);
        return intent;
    }

    public String uptoken = null;
    /**
     * Local folder for this farm's pictures; initView appends the farm id, so id 15 gives this
     * base plus "15" plus a separator.
     */
    private String file_path = Constant.PIC_PATH + Constant.RES_PATH_PART_QYXX + File.separator;

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public int addSubLayoutId() {
        return R.layout.my_detail_layout;
    }

    @Override
    public void initData() {
        textViewList.get(0).setText(myFarmBean.getFarmName());
        textViewList.get(1).setText(myFarmBean.getScopeJson());
        // Concatenating with "" turns the numeric area into text; if the value is an int, passing
        // it straight to setText would be read as a string resource id.
        textViewList.get(2).setText("" + myFarmBean.getTotalArea());
        textViewList.get(3).setText("" + myFarmBean.getPlantArea());
        textViewList.get(5).setText(myFarmBean.getFarmIntroduction());
        textViewList.get(6).setText(myFarmBean.getFarmAddress());
        // A blank logo path leaves the image view with its layout default instead of asking Glide
        // to load nothing.
        if (!TextUtils.isEmpty(myFarmBean.getFarmLogoPath()))
            Glide.with(this).load(myFarmBean.getFarmLogoPath()).into(my_detail_civ01);

        uploadManager = com.base.http.ServerSetting.uploadManager();

        //更改服务认证状态
        Constant.isAuth = myFarmBean.getIsAuth();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A farm id of 0 means no farm has been saved yet, so neither the refresh nor the image
        // request is sent.
        if (myFarmBean.getFarmId() != 0) {
            OKhttpUtilWapper.getHttpForId(myFarmBean.getFarmId(), "http://203.0.113.10:99/platform/api/cfarm", new GenericsCallback<GetFarmBean>(new JsonGenericsSerializator(), mContext) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    AppToast.showShortText("请求失败~");
                }

                @Override
                public void onResponse(GetFarmBean response, int id) {
                    // Only a success status replaces the record; on any other status the screen
                    // keeps its previous values.
                    if (TextUtils.equals(response.getStatus(), "success")) {
                        // After this swap the click handlers act on the latest auth flag and
                        // fields rather than the ones passed in the intent.
                        myFarmBean = response.getDatas();
                        textViewList.get(0).setText(myFarmBean.getFarmName());
                        textViewList.get(1).setText(myFarmBean.getScopeJson());
                        textViewList.get(2).setText("" + myFarmBean.getTotalArea());
                        textViewList.get(3).setText("" + myFarmBean.getPlantArea());
                        textViewList.get(5).setText(myFarmBean.getFarmIntroduction());
                        textViewList.get(6).setText(myFarmBean.getFarmAddress());
                        // The response can arrive after the user has left, and Glide rejects loads
                        // for a destroyed activity, so a finishing screen skips the logo.
                        if (!TextUtils.isEmpty(myFarmBean.getFarmLogoPath()) && !isFinishing())
                            Glide.with((Activity) mContext).load(myFarmBean.getFarmLogoPath()).into(my_detail_civ01);

                        //更改服务认证状态
                        Constant.isAuth = myFarmBean.getIsAuth();
                    }


                }
            });
            // Images are reloaded on every start, so returning from an upload screen shows the new
            // files; together with the call in initView, the first show sends this request twice.
            loadZizhiPics();
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setTitle("基本信息");
        setLeftBtn(R.mipmap.back_arrow);
        // The cast matches the Serializable that newIntent stored; a launch without that extra
        // leaves myFarmBean null, and the next line then throws.
        myFarmBean = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
        file_path += myFarmBean.getFarmId() + File.separator;
        // Copies the per-farm folder path into the inherited filePath_ field.
        filePath_ = file_path;
        loadZizhiPics();
    }


    @Override
    public void initListener() {
    }

    /**
     * False means the section is shown; each tap on the header flips this flag and the visibility
     * of my_detail_ll01 together.
     */
    private boolean isCollapsed = false;

    @OnClick(R.id.my_detail_qyxx)
    public void onClickqyxx(View view) {
        if (isCollapsed) {
            my_detail_ll01.setVisibility(View.VISIBLE);
            isCollapsed = false;
        } else {
            my_detail_ll01.setVisibility(View.GONE);
            isCollapsed = true;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry no data intent are ignored entirely.
        if (data != null) {
            // Code 1007 and the adapter's preview code belong to the image gallery and go to
            // mAdapter; any other code, such as request_code from openTV09, just redraws the text
            // fields from myFarmBean.
            if (requestCode == 1007 || requestCode == HorizontalAdapter.REQUEST_CODE_PREVIEW) {
                mAdapter.onActivityResult(requestCode, resultCode, data);
            } else {
                textViewList.get(0).setText(myFarmBean.getFarmName());
                textViewList.get(1).setText(myFarmBean.getScopeJson());
                textViewList.get(2).setText("" + myFarmBean.getTotalArea());
                textViewList.get(3).setText("" + myFarmBean.getPlantArea());
                textViewList.get(5).setText(myFarmBean.getFarmIntroduction());
                textViewList.get(6).setText(myFarmBean.getFarmAddress());
            }
        }
    }


    @OnClick(R.id.open_LL01)
    public void openLL01() {
        startActivity(UploadPicActivity.newIntent(this, myFarmBean, UploadPicActivity.COM_PIC_01));
    }

    @OnClick(R.id.open_LL02)
    public void openLL02() {
        // Only a farm whose auth flag is 0 can open this form; other values make the tap do
        // nothing.
        if (myFarmBean.getIsAuth() == 0) {
            startActivity(CommonSubmitActivity.newIntentForTag(this, myFarmBean, CommonSubmitActivity.COM_TAG_02));
        }
    }

    @OnClick(R.id.open_LL03)
    public void openLL03() {
        // Requires a non-null Constant.constant_UserBean with role id 2 and a farm whose auth flag
        // is 0 or 2, otherwise the tap does nothing; openLL04, openLL07 and openLL08 apply the
        // same test.
        if (Constant.constant_UserBean != null && (myFarmBean.getIsAuth() == 0 || myFarmBean.getIsAuth() == 2) && Constant.constant_UserBean.getRoleId() == 2)
            startActivity(MyProductTypeActivity.newIntent(this, myFarmBean));
    }

    @OnClick(R.id.open_LL04)
    public void openLL04() {
        if (Constant.constant_UserBean != null && (myFarmBean.getIsAuth() == 0 || myFarmBean.getIsAuth() == 2) && Constant.constant_UserBean.getRoleId() == 2)
            startActivity(CommonSubmitActivity.newIntentForTag(this, myFarmBean, CommonSubmitActivity.COM_TAG_04));
    }

    @OnClick(R.id.open_LL05)
    public void openLL05() {
    }

    @OnClick(R.id.open_LL07)
    public void openLL07() {
        if (Constant.constant_UserBean != null && (myFarmBean.getIsAuth() == 0 || myFarmBean.getIsAuth() == 2) && Constant.constant_UserBean.getRoleId() == 2)
            startActivity(CommonSubmitActivity.newIntentForTag(this, myFarmBean, CommonSubmitActivity.COM_TAG_07));
    }

    @OnClick(R.id.open_LL08)
    public void openLL08() {
        if (Constant.constant_UserBean != null && (myFarmBean.getIsAuth() == 0 || myFarmBean.getIsAuth() == 2) && Constant.constant_UserBean.getRoleId() == 2)
            startActivity(LocationActivity.newIntentForTag(this, myFarmBean, "企业地址"));
    }

    @OnClick(R.id.open_LL09)
    public void openLL09() {
        // An empty summary opens CompanyFengCaiActivity; a non-empty one opens
        // CompanyFengCaiInfoActivity.
        if (TextUtils.isEmpty(myFarmBean.getFarmSummary())) {
            startActivity(CompanyFengCaiActivity.newIntent(this, myFarmBean));
        } else {
            startActivity(CompanyFengCaiInfoActivity.newIntent(this, myFarmBean));
        }
    }

    @OnClick(R.id.my_detail_tv09)
    public void openTV09() {
        // The checks run in order: no farm id, then auth flag 1, then auth flag 3, each stopping
        // with a toast; any other flag starts the upload screen, but only when the network is
        // available.
        if (myFarmBean.getFarmId() == 0) {
            AppToast.showShortText("请先维护农场信息");
        } else if (myFarmBean.getIsAuth() == 1) {
            AppToast.showShortText("当前用户已认证");
        } else if (myFarmBean.getIsAuth() == 3) {
            AppToast.showShortText("当前用户审核中");
        } else {
            if (NetworkUtils.isNetAvailable(this)) {
                // Started for a result so that control returns to onActivityResult with
                // request_code.
                startActivityForResult(RenZhengPicUploadActivity.newIntent(mContext, myFarmBean, "renzheng"), request_code);
            } else {
                AppToast.showShortText("网络异常,请查看网络");
            }
        }
    }


    /**
     * Fetches this farm's resource records, keeps those of type 2 and 0, and turns the URLs inside
     * their JSON descriptions into gallery items. For example, a type 2 record whose CARD holds a
     * and b, followed by a type 0 record whose LICENSE holds c, gives three items a, b, c in that
     * order; records of other types add nothing.
     */
    public void loadZizhiPics() {
        // Covers the calls from both initView and onStart: without a saved farm there is nothing
        // to query.
        if (myFarmBean == null || myFarmBean.getFarmId() == 0) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The farm id is sent as text in the filter_EQS_farm_id parameter.
        map.put("filter_EQS_farm_id", myFarmBean.getFarmId() + "");
        OKhttpUtilWapper.getHttpForMapParams(map, "http://203.0.113.10:99/platform/api/farmreslib", new GenericsCallback<ZizhiBean>(new JsonGenericsSerializator(), mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText("请求失败~");
            }

            @Override
            public void onResponse(ZizhiBean response, int id) {
                if (response != null && TextUtils.equals(response.getStatus(), "success")) {
                    ArrayList<String> tempList = new ArrayList<String>();
                    if (response.getDatas() != null) {
                        try {
                            // The cast assumes the list is an ArrayList; anything else throws and
                            // lands in the catch below.
                            list = (ArrayList<ZizhiBean.DatasBean.DataBean>) response.getDatas().getData();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    ZizhiBean.DatasBean.DataBean zzb = list.get(i);
                                    // resType 2: ID card images, resType 0: business license images
                                    if (zzb != null && zzb.getResType() == 2) {
                                        if (!TextUtils.isEmpty(zzb.getResDescription())) {
                                            // resDescription holds a JSON object whose CARD list
                                            // carries the image entries; each entry's toString
                                            // becomes one URL.
                                            CardBean bean = new Gson().fromJson(zzb.getResDescription(), CardBean.class);
                                            if (bean.getCARD() != null) {
                                                for (int j = 0; j < bean.getCARD().size(); j++) {
                                                    tempList.add(bean.getCARD().get(j).toString());
                                                }
                                            }
                                        }
                                    } else if (zzb != null && zzb.getResType() == 0) {
                                        if (!TextUtils.isEmpty(zzb.getResDescription())) {
                                            LessenBean bean = new Gson().fromJson(zzb.getResDescription(), LessenBean.class);
                                            if (bean.getLICENSE() != null) {
                                                for (int j = 0; j < bean.getLICENSE().size(); j++) {
                                                    tempList.add(bean.getLICENSE().get(j).toString());
                                                }
                                            }
                                        }
                                    }
                                }
                                ArrayList<Document> netDatas = new ArrayList<Document>();
                                // With no URLs the adapter is not rebuilt, so the gallery keeps
                                // whatever it showed before.
                                if (tempList != null && tempList.size() > 0) {
                                    // Each response with URLs builds a fresh adapter that replaces
                                    // the earlier one, so mAdapter matches the list view's current
                                    // adapter.
                                    mAdapter = new HorizontalAdapter(mContext, "", true);
                                    for (int i = 0; i < tempList.size(); i++) {
                                        Document doc = new Document();
                                        doc.setFileUrl(tempList.get(i));
                                        // The remote URL serves as both the full file and the
                                        // thumbnail.
                                        doc.setThumbUrl(tempList.get(i));
                                        netDatas.add(doc);
                                    }
                                    mAdapter.setDatas(netDatas);
                                    mAdapter.setFixedSize(4);
                                    open_HSV01.setAdapter(mAdapter);
                                    open_HSV01.setOnItemClickListener(mAdapter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }


    /**
     * Records from the last successful image response, replaced on each load.
     */
    ArrayList<ZizhiBean.DatasBean.DataBean> list = new ArrayList<>();

}
