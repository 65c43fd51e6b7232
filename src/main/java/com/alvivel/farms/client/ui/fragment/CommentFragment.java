/*
 * Shows a paged list of comments for one product, with the title bar hidden. newInstance stores
 * the product id in the arguments and initData reads it back. Each refresh or load-more then sends
 * a GET request filtered by that id, with the paging fields from getParams, and the response feeds
 * setDataList and the page counters.
 */
package com.alvivel.farms.client.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.comment.CommentListBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.CommentAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CommentFragment extends BaseListFragment<CommentListBean.DatasBean.DataBean> {


    @BindView(R.id.yingxiao_show_header_tv_02)
    public  TextView yingxiao_show_header_tv_02;
    private  String productId;

    public static CommentFragment newInstance(String productId) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("content_data", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
    }

    @Override
    public  int addSubLayoutId() {
        return R.layout.comment_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // Expects the fragment to come from newInstance; without arguments, getArguments returns
        // null.
        productId = getArguments().getString("content_data");
        common_netordataerror.dismiss();
    }

    @Override
    protected void requestData(boolean isRefresh) {
        super.requestData(isRefresh);
        // A missing id skips the request. If the list is empty, the no-data overlay (type 3, which
        // taps do not retry) shows the same message as the toast.
        if (TextUtils.isEmpty(productId)) {
            AppToast.showShortText(getString(R.string.no_productId));
            refreshComplete(true, getString(R.string.no_productId));
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("filter_EQS_product_id", productId);
        OKhttpUtilWapper.getHttpForMapParams(getParams(hashMap), "http://203.0.113.10:99/platform/api/productcomment", new GenericsCallback<CommentListBean>(new JsonGenericsSerializator(), mContext) {

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText(mContext.getString(R.string.net_failed));
                refreshComplete(false);
            }

            @Override
            public void onResponse(CommentListBean response, int id) {

                // Paging state changes only on a non-empty success, and the total and page are
                // stored after setDataList, ready for the next onLoadMore. Any other answer,
                // including a failure status, ends as no data.
                if ("success".equals(response.getStatus())
                        && response.getDatas() != null && response.getDatas().getData() != null
                        && response.getDatas().getData().size() != 0) {

                    setDataList(response.getDatas().getData(), isRefresh);

                    setTotalCount(response.getDatas().getTotalRowCount());
                    setCurrentPage(response.getDatas().getCurrentPageNum());
                } else {
                    refreshComplete(true);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initDialog() {

    }

    @Override
    protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
        return (T) new CommentAdapter(mContext);
    }





}
