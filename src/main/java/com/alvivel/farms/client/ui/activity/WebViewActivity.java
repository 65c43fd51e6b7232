/*
 * Shows a web page whose URL comes from the content_data extra, titled with the optional
 * productname extra. An empty URL shows a toast and closes the screen. The page loads only through
 * the pull-to-refresh listener. initView triggers one refresh at once, and every refresh waits one
 * second, loads the URL and ends the refresh indicator, so pulling down reloads the page.
 */
package com.alvivel.farms.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvivel.farms.client.R;
import com.alvivel.farms.client.util.AppToast;
import com.alvivel.farms.client.view.PullScrollView;

public class WebViewActivity extends TitleActivity {

    String url = null;
    private String productname;

    /**
     * productname may be null or empty, in which case the title is left unchanged.
     */
    public static Intent newIntent(Context context, String url, String productname) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("content_data", url);
        intent.putExtra("productname", productname);
        return intent;
    }

    @Override
    protected void onNetNoDataFresh() {

    }

    @Override
    protected int addSubLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        url = getIntent().getStringExtra("content_data");
        productname = getIntent().getStringExtra("productname");
        // A null or empty URL finishes the screen and skips all the WebView setup below.
        if (TextUtils.isEmpty(url)) {
            AppToast.showShortText("识别二维码失败");
            finish();
        } else {
            if (!TextUtils.isEmpty(productname)) {
                setTitle(productname);
            }
            setLeftBtn(R.mipmap.back_arrow);
            final PullScrollView refreshLayout = (PullScrollView)findViewById(R.id.refresh_layout);
            final WebView webView = (WebView)findViewById(R.id.webview);
            WebSettings webSetting = webView.getSettings();
            // Together, the wide viewport and overview mode scale pages laid out for desktop width
            // down to fit the screen.
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
            refreshLayout.setRefreshProgressStyle(23);
            refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
                 @Override
                 public void onRefresh() {
                     //延迟1秒后加载页面
                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             // loadUrl returns before the page finishes, so the refresh indicator
                             // is cleared as soon as loading starts.
                             webView.loadUrl(url);
                             refreshLayout.setRefreshCompleted();
                         }
                     }, 1000);
                 }
             });
            // Starts the first refresh in code; without it the WebView stays blank until the user
            // pulls.
            refreshLayout.refreshWithPull();
        }
    }

    @Override
    public void initListener() {

    }
}
