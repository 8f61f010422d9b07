/*
 * Displays a web article. The URL comes from an ArticleModel intent extra, a worker thread
 * downloads and trims the page with Jsoup, and the kept HTML is posted back to the UI thread into
 * the web view. A loading indicator covers the fetch and is hidden both on success and on an
 * IOException, which shows a retry tip instead. A banner ad is requested alongside.
 */
package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wifi.mengzhu.wenjianql.ad.AdActivity;
import wifi.mengzhu.wenjianql.entity.ArticleModel;
import wifi.mengzhu.wenjianql.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {

        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The starting intent must carry a serializable ArticleModel under the key "model", and
        // its url is the page that gets fetched.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");

        loadArticle(model.url);
        loadBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void loadArticle(String url) {
        showLoading("加载中...");
        // The download runs off the main thread, and each view change below is posted through
        // topBar so that it happens on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(url).get();
                    // Selected before the edits below, yet its HTML still reflects them because
                    // Jsoup returns live nodes of the same document.
                    Elements hpart1s = document.getElementsByClass("single-content");
                    for (Element element : document.getElementsByTag("img")) {
                        element.removeAttr("style");
                        // Drops inline styles and forces each image to full width with automatic
                        // height so it fits the web view.
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements elementsByTag = document.getElementsByTag("a");
                    for (Element element : elementsByTag) {
                        element.removeAttr("href");
                    }
                    Elements elementsByClass = document.getElementsByClass("reply-read");
                    if (elementsByClass != null) {
                        elementsByClass.remove();
                    }
                    // Only the joined inner HTML of the matched content blocks is shown, and the
                    // rest of the page is discarded.
                    final String s = hpart1s.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar,"加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
