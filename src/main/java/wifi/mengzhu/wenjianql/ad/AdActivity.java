package wifi.mengzhu.wenjianql.ad;

import android.view.ViewGroup;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * A screen with two banner containers. AdManager has no banner to give, so they stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    protected void loadBanner(ViewGroup banner, ViewGroup banner2) {
        showBanner(banner, banner2);
    }

    protected void showBanner(ViewGroup banner, ViewGroup banner2) {
        // the ad network's stand-in has no banner: both containers stay empty
    }
}
