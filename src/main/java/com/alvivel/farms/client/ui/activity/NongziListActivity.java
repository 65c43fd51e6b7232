/*
 * Lists inbound farm-input records for one farm, page by page, using BaseListActivity's refresh
 * and paging helpers. requestData filters by the farm id from the intent and, when a spinner item
 * was passed, also by that item's id as the parent input. Editing a row opens the detail screen.
 * Deleting a row calls the server before the row is removed locally. Tapping a row either returns
 * the record to the caller or opens its outbound records. The right title button starts recording
 * a new inbound entry for the same farm.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.component.view.widget.spinner.CommonSpinnerVo;
import com.base.http.callback.GenericsCallback;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.BaseBean;
import com.alvivel.farms.client.bean.manager.NongziInBean;
import com.alvivel.farms.client.bean.my.GetFarmBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.ui.adapter.BaseSwipeMenuAdapter;
import com.alvivel.farms.client.ui.adapter.NongziListAdapter;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;

import java.util.HashMap;

import okhttp3.Call;

public class NongziListActivity extends BaseListActivity<NongziInBean.DatasBean.DataBean> {

	/**
	 * True when the screen was launched to pick a record, through either builder that takes
	 * fromRecord.
	 */
	private boolean isFromRecordOut = false;
	private GetFarmBean.DatasBean mFarmData;
	private CommonSpinnerVo.DatasBean commonSpinnerVo;
	private static final String ISFROMRECORDOUT = "is_from_record_out";
	private static final String COMMONSPINNERVO = "commonSpinnerVo";


	/**
	 * This builder sets no flag, so tapping a row browses instead of returning a result.
	 */
	public static Intent newIntent(Context context, GetFarmBean.DatasBean dataBean) {
		Intent extent = new Intent(context, NongziListActivity.class);
		extent.putExtra("content_data", dataBean);
		return extent;
	}

	public static Intent newIntent(Context context, boolean fromRecord, GetFarmBean.DatasBean dataBean) {
		Intent extent = new Intent(context, NongziListActivity.class);
		extent.putExtra(ISFROMRECORDOUT, fromRecord);
		extent.putExtra("content_data", dataBean);
		return extent;
	}

	/**
	 * The spinner item narrows the list to records whose input_id_parent equals the item's id.
	 */
	public static Intent newIntent(Context context, boolean fromRecord, GetFarmBean.DatasBean dataBean, CommonSpinnerVo.DatasBean commonSpinnerVo) {
		Intent extent = new Intent(context, NongziListActivity.class);
		extent.putExtra(ISFROMRECORDOUT, fromRecord);
		extent.putExtra("content_data", dataBean);
		extent.putExtra(COMMONSPINNERVO, commonSpinnerVo);
		return extent;
	}

	@Override
	public void initData() {
		super.initData();
		// Missing extras leave isFromRecordOut false and the other two fields null. A null farm
		// makes requestData show the no-farm message.
		isFromRecordOut = getIntent().getBooleanExtra(ISFROMRECORDOUT, false);
		mFarmData = (GetFarmBean.DatasBean) getIntent().getSerializableExtra("content_data");
		commonSpinnerVo = (CommonSpinnerVo.DatasBean) getIntent().getSerializableExtra(COMMONSPINNERVO);
		//设置标题
		setTitle("生产资料");
		setRightBtn("记录农资");
		setLeftBtn(R.mipmap.back_arrow);
	}




	@Override
	protected <T extends BaseSwipeMenuAdapter> T getAdapter() {
		return (T) new NongziListAdapter(mContext);
	}
	
	@Override
	protected void requestData(final boolean isRefresh) {
		super.requestData(isRefresh);
		// A farm id of 0 is treated the same as a missing farm.
		if(mFarmData!=null&&mFarmData.getFarmId()!=0){
			HashMap<String,String> hashMap=new HashMap<>();
			// Filter values are sent as strings: farm 12 becomes "12". The key names follow the
			// server's filter_EQL_ convention.
			hashMap.put("filter_EQL_farm_id", "" + mFarmData.getFarmId());
			if(commonSpinnerVo!=null){
				hashMap.put("filter_EQL_input_id_parent", "" + commonSpinnerVo.getId());
			}
			// The filters pass through the base's getParams before the GET request.
			OKhttpUtilWapper.getHttpForMapParams(getParams( hashMap), "http://203.0.113.10:99/platform/api/inputinrecord", new GenericsCallback<NongziInBean>(new JsonGenericsSerializator(),mContext) {
				@Override
				public void onError(Call call, Exception e, int id) {
					AppToast.showShortText(getString(R.string.net_failed));
					refreshComplete(false);
				}

				@Override
				public void onResponse(NongziInBean response, int id) {
					// The adapter and paging totals are updated only for a success with a
					// non-empty data list. Any other response simply ends the refresh with
					// refreshComplete(true).
					if ("success".equals(response.getStatus()) && response.getDatas() != null && response.getDatas().getData() != null&&response.getDatas().getData().size()!=0) {
						// isRefresh is passed on so that setDataList can tell a refresh from
						// loading the next page.
						setDataList(response.getDatas().getData(),isRefresh);
						setTotalCount(response.getDatas().getTotalRowCount());
						setCurrentPage(response.getDatas().getCurrentPageNum());
					}else{
						refreshComplete(true);
					}

				}
			});
		}else{
			AppToast.showShortText(getString(R.string.no_farmid));
			refreshComplete(true,getString(R.string.no_farmid));
		}

	}



	@Override
	protected void onClickLeftBtn() {
		finish();
	}

	@Override
	protected void onClickRightBtn() {
		// Opens RecordNongziActivity in COMEIN_TYPE mode for the same farm record.
		mContext.startActivity(RecordNongziActivity.newIntent(mContext, "记录农资库存", RecordNongziActivity.COMEIN_TYPE, mFarmData));
	}

	@Override
	public void onModify(int pos) {
		super.onModify(pos);
		// Passes true with the inbound bean, matching the cast NongziDetailActivity makes for that
		// flag.
		mContext.startActivity(NongziDetailActivity.newIntent(mContext,"入库详情",true,getDataAdapter().getDataList().get(pos)));
	}

	//删除的时候回调
	@Override
	public void onDel(final int pos) {

		// Deletes by the row's inRecordId. super.onDel removes the row only after the server
		// reports success, so a failed delete leaves the list unchanged.
		OKhttpUtilWapper.deleteHttp(getDataAdapter().getDataList().get(pos).getInRecordId(), "http://203.0.113.10:99/platform/api/inputinrecord", new GenericsCallback<BaseBean>(new JsonGenericsSerializator(), mContext) {
			@Override
			public void onError(Call call, Exception e, int id) {
				AppToast.showShortText(getString(R.string.net_failed));
				refreshComplete(false);
			}

			@Override
			public void onResponse(BaseBean response, int id) {
				if ("success".equals(response.getStatus())) {
					NongziListActivity.super.onDel(pos);
				}else{
					AppToast.showShortText(getString(R.string.net_failed));
				}
				// The refresh indicator is ended after both success and non-success responses.
				refreshComplete(true);
			}
		});
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onContentClick(int pos, View view) {
		super.onContentClick(pos, view);
		// In picker mode the tapped record goes back under "content_data" with result code 2 and
		// the screen closes, so the caller must check for code 2.
		if(isFromRecordOut){//选择后返回结果
			Intent intent=new Intent();
			intent.putExtra("content_data",getDataAdapter().getDataList().get(pos));
			setResult(2,intent);
			finish();
		}else{
			//跳转到出库记录
			if(getDataAdapter()!=null&&getDataAdapter().getDataList()!=null&&getDataAdapter().getDataList().size()!=0){
				// The outbound records are looked up by the tapped record's input name and batch.
				NongziInBean.DatasBean.DataBean bean=getDataAdapter().getDataList().get(pos);
				//跳转到出库记录
				mContext.startActivity(NongziOutListActivity.newIntent(mContext, bean.getInputName(), bean.getInputBatch()));
			}else{
				mContext.startActivity(NongziOutListActivity.newIntent(mContext, getString(R.string.app_name), ""));
			}

		}

	}

}
