/*
 * Shows one web page under the app's title bar and closes on the back icon. initView sets a fixed
 * title and then installs clients whose title callback overwrites it with the page's own title.
 * initData reads the page address from the "agreement" string extra and loads it. Without that
 * extra nothing is loaded and the fixed title stays.
 */
package com.sylelix.erp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.view.widget.PressableTextView;

/**
 * 协议页面：加载 extra "agreement" 给出的地址(file:///android_asset/agreement1.html 或 agreement2.html)。
 */
public class WebViewActivity extends MySwipeBackActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("协议");
        // Setting a WebViewClient keeps link loads inside this WebView instead of handing them to
        // another app.
        wvAgreement.setWebViewClient(new WebViewClient());
        wvAgreement.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // tvTitle is checked because the title can arrive after the binding has cleared
                // the field. A blank title keeps the current text.
                super.onReceivedTitle(view, title);
                // The page's own title names the agreement.
                if (isNotBlank(title) && tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing intent, or a missing or blank extra, leaves the WebView empty instead of
        // failing.
        if (intent != null) {
            String agreement = intent.getStringExtra("agreement");
            if (isNotBlank(agreement)) {
                wvAgreement.loadUrl(agreement);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
