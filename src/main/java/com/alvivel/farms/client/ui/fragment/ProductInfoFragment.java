/*
 * Shows the details of one listed product and plays its growth video. newInstance puts the product
 * bean in the arguments, and initView reads it back, registers the fragment as the surface's
 * callback and calls requestData. requestData fetches extended details by product id, fills the
 * six text views, parses the growth-video JSON into videoUrls and shows a preview image of the
 * first video. Tapping the play view calls open, which plays the first entry of videoUrls on the
 * surface holder captured by the surface callbacks. When the surface is destroyed the player is
 * released and the holder cleared, so the next open builds a new player.
 */
package com.alvivel.farms.client.ui.fragment;

import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.http.callback.GenericsCallback;
import com.bumptech.glide.Glide;
import com.alvivel.farms.client.R;
import com.alvivel.farms.client.bean.YingxiaoDetailBean;
import com.alvivel.farms.client.bean.doc.VedioBean;
import com.alvivel.farms.client.bean.yingxiao.ProductListBean;
import com.alvivel.farms.client.serializator.JsonGenericsSerializator;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.util.OKhttpUtilWapper;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 上架产品信息
 */
public class ProductInfoFragment extends BaseTitleFragment implements SurfaceHolder.Callback {

    @BindView(R.id.pro_info_show_tv_01)
    public TextView pro_info_show_tv_01;
    @BindView(R.id.pro_info_show_tv_02)
    public TextView pro_info_show_tv_02;
    @BindView(R.id.pro_info_show_tv_03)
    public TextView pro_info_show_tv_03;
    @BindView(R.id.pro_info_show_tv_04)
    public TextView pro_info_show_tv_04;
    @BindView(R.id.pro_info_show_tv_05)
    public TextView pro_info_show_tv_05;
    @BindView(R.id.pro_info_show_tv_06)
    public TextView pro_info_show_tv_06;
    @BindView(R.id.pro_info_show_mv_01)
    public TextView pro_info_show_mv_01;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.surfaceview)
    public SurfaceView mSurfaceview;

    /**
     * Set by surfaceCreated and surfaceChanged and cleared by surfaceDestroyed. open hands it to
     * the player as its display, so it is null when open runs before the surface exists or after
     * it is gone.
     */
    private SurfaceHolder mSurfaceHolder;
    private Camera camera;
    /**
     * Created lazily by open and reused on later taps. It is released and set to null in
     * surfaceDestroyed.
     */
    MediaPlayer mediaPlayer;
    private ProductListBean.DatasBean.DataBean mProductBean;

    public ProductInfoFragment() {

    }

    public static ProductInfoFragment newInstance(ProductListBean.DatasBean.DataBean productBean) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("content_data", productBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onNetNoDataFresh() {
    }

    @OnClick(R.id.pro_info_show_mv_01)
    public void open() {
        // Both checks are needed. growthVideo comes straight from the detail response, while
        // videoUrls is filled only when that JSON parses to a non-empty list. Until requestData
        // succeeds, yingxiaoBean is null and the outer toast shows.
        if (yingxiaoBean != null && !TextUtils.isEmpty(yingxiaoBean.getGrowthVideo())) {
            if (videoUrls != null && videoUrls.size() > 0) {
                iv.setVisibility(View.GONE);
                //如果播放器还没有实例化
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // The play view stays hidden during playback and is shown again by the completion
                // and error listeners below.
                pro_info_show_mv_01.setVisibility(View.GONE);
                //重置
                mediaPlayer.reset();
                //设置数据源
                Uri uri = Uri.parse(videoUrls.get(0));
                // The reset call above returns a reused player to the idle state, so setDataSource
                // can be called again on a second tap. Only the first URL is ever played. A
                // failure here is only logged, and prepare and start still run.
                try {
                    mediaPlayer.setDataSource(mContext, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //为播放器指定显示的容器设置显示界面
                mediaPlayer.setDisplay(mSurfaceHolder);
                //播放结束，重新显示播放按钮
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        pro_info_show_mv_01.setVisibility(View.VISIBLE);
                    }
                });
                //播放出错，重新显示播放按钮
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        pro_info_show_mv_01.setVisibility(View.VISIBLE);
                        // Returning false tells MediaPlayer the error was not handled, so it also
                        // invokes the completion listener.
                        return false;
                    }
                });
                try {
                    //准备开始播放
                    mediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // prepare is synchronous, so start is reached only after prepare has returned or
                // thrown.
                mediaPlayer.start(); //开始
            } else {
                AppToast.showShortText("当前没有视频可以播放~~");
            }

        } else {
            AppToast.showShortText("当前没有视频可以播放~~~");
        }
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // The bean must be read before requestData, at the end of this method, uses its product
        // id.
        dataBean = (ProductListBean.DatasBean.DataBean) getArguments().getSerializable("content_data");
        super.initView(inflateView, savedInstanceState);
        setHideTitle();
        common_netordataerror.dismiss();
        SurfaceHolder holder = mSurfaceview.getHolder();// 获得holder
        //加入回调
        holder.addCallback(this);
        // On newer Android versions this surface type is deprecated and ignored, and the type is
        // set automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        requestData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Starts empty and is replaced by the list parsed in requestData; open plays only index 0.
     */
    ArrayList<String> videoUrls = new ArrayList<>();

    private YingxiaoDetailBean.DatasBean yingxiaoBean;
    private ProductListBean.DatasBean.DataBean dataBean;

    /**
     * Runs once, from initView. A network error or a non-success status only shows a toast, so the
     * fields stay blank, videoUrls stays empty and open keeps reporting that there is no video.
     */
    protected void requestData() {
        OKhttpUtilWapper.getHttpForId(dataBean.getProductId(), "http://203.0.113.10:99/platform/api/cproduct/extend", new GenericsCallback<YingxiaoDetailBean>(new JsonGenericsSerializator(), mContext) {

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToast.showShortText("请求失败~~");
            }

            @Override
            public void onResponse(YingxiaoDetailBean response, int id) {
                if ("success".equals(response.getStatus()) && null != response.getDatas()) {
                    yingxiaoBean = response.getDatas();

                    if (yingxiaoBean != null) {
                        pro_info_show_tv_04.setText(yingxiaoBean.getProductLevelValue());
                        if (null != yingxiaoBean.getCPlant()) {
                            pro_info_show_tv_01.setText(yingxiaoBean.getCPlant().getCropName());
                            // Views 01 and 02 both show the crop name.
                            pro_info_show_tv_02.setText(yingxiaoBean.getCPlant().getCropName());
                            pro_info_show_tv_03.setText(yingxiaoBean.getCPlant().getCropType());
                            // Appending an empty string converts the area value to text for
                            // setText.
                            pro_info_show_tv_05.setText(yingxiaoBean.getCPlant().getPlantArea() + "");
                            pro_info_show_tv_06.setText(yingxiaoBean.getCPlant().getPlantName());
                        }
                    }
                    Gson gson = new Gson();
                    // growthVideo holds a JSON object whose videos list gives the URLs. A null or
                    // empty string makes Gson return null, and the check below handles that case.
                    VedioBean vedioBean = gson.fromJson(yingxiaoBean.getGrowthVideo(), VedioBean.class);
                    if (vedioBean != null) {
                        videoUrls = (ArrayList<String>) vedioBean.getVideos();
                        if (videoUrls != null && videoUrls.size() > 0) {
                            iv.setVisibility(View.VISIBLE);
                            // The first video's URL plus a frame-grab query is used as the preview
                            // image. The default logo shows while loading and on failure.
                            if (!mContext.isFinishing())
                            Glide.with(mContext).load(videoUrls.get(0) + "?vframe/jpg/offset/00").placeholder(R.mipmap.big_default_logo).error(R.mipmap.big_default_logo).into(iv);
                        }
                    }
                } else {
                    AppToast.showShortText("请求失败~~");
                }
            }
        });
    }

    @Override
    public void initDialog() {

    }

    @Override
    int addSubLayoutId() {
        return R.layout.product_info_show_layout;
    }

    /**
     * Both surface callbacks store the holder, so open always uses the current one.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mSurfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        mSurfaceHolder = surfaceHolder;
    }

    /**
     * Clearing the view and holder and releasing the player ties playback to the surface's
     * lifetime. A later open creates a fresh MediaPlayer because mediaPlayer is then null.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mSurfaceview = null;
        mSurfaceHolder = null;
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
