/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the integer "type"
 * extra that start puts in the Intent. initViews sets up the WebView, installs a page-finished
 * hook that passes the company name and app name to two page scripts, sets the top bar title and
 * starts one of two loaders. Each loader shows a loading indicator, queries api/getPolicyInfo on
 * App.policyHost with a document key and the channel id, then loads the returned page on code 200
 * or a bundled asset page otherwise. The indicator is hidden in onComplete or onError.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import e.a.a.g.a;

import h.f.i.r;

import wifi.mengzhu.wenjianql.App;
import wifi.mengzhu.wenjianql.base.BaseActivity;
import wifi.mengzhu.wenjianql.entity.ChannelIdConfig;
import wifi.mengzhu.wenjianql.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Pass 0 for the privacy policy and any other value for the user agreement; the value arrives
     * in initViews as the "type" extra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, so the privacy policy is shown.
        int type = getIntent().getIntExtra("type", 0);
        // 配置WebView设置
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages that declare no charset are decoded as UTF-8.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 监听网页加载，可以处理加载完成后的操作
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished fires for whichever page ends up loaded, server or asset
                // fallback, so both scripts run on either one; the loaded page has to define
                // setCompany and textModify for them to take effect.
                super.onPageFinished(view, url);
                // 加载完成后设置公司名称
                String companyName = getString(R.string.companyname);
                // The company name is placed inside single quotes in the script text; the result
                // is ignored by the empty callback.
                webView.evaluateJavascript("setCompany('" + companyName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // 也可以调用其他JavaScript函数
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });

        // 根据类型加载隐私政策或用户协议
        if (type == 0) {
            // The title is set before the request starts, so it shows while the page is still
            // loading.
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The back arrow finishes the activity through onBackClick.
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
    }

    private void loadPrivacyPolicy() {
        // The indicator stays up until onComplete or onError calls hideLoading.
        showLoading("加载中...");
        r request = r.o(App.policyHost + "api/getPolicyInfo");
        // This key selects the privacy document; loadUserAgreement sends the same value with
        // ".UserRule" appended.
        request.e("umengid", "com.nmuoan.bheuurh.ibalrvj");
        request.e("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class).as(h_2.c(this)).a(new a<PolicyInfoModel>() {

            @Override
            public void d(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: "+policyInfoModel);
                // Only code 200 uses the server page: getPageUrl is appended to App.policyHost, so
                // it must be a path relative to that host. Any other code loads the bundled
                // privacy_policy.html.
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(App.policyHost + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                PrivacyActivity.this.hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: "+throwable.getMessage());
                PrivacyActivity.this.hideLoading();
                // A failed request also falls back to the bundled copy, so the screen still gets a
                // page after an error.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    /**
     * Follows the same steps as loadPrivacyPolicy and differs only in the ".UserRule" key suffix
     * and the user_agreement.html fallback.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        r request = r.o(App.policyHost + "api/getPolicyInfo");
        request.e("umengid", "com.nmuoan.bheuurh.ibalrvj.UserRule");
        request.e("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class).as(h_2.c(this)).a(new a<PolicyInfoModel>() {

            @Override
            public void d(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: "+policyInfoModel);
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(App.policyHost + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                PrivacyActivity.this.hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: "+throwable.getMessage());
                PrivacyActivity.this.hideLoading();
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }
}
