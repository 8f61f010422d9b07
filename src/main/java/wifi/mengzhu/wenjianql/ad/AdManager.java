package wifi.mengzhu.wenjianql.ad;

import android.app.Activity;

/**
 * Plain stand-in for the ad network's SDK, which is not rebuilt: it can be attached and asked to
 * load, but no ad is ever available, so banners stay empty and an interstitial step goes straight
 * on.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        // no ad network here: nothing to attach to
    }

    public void load(boolean showWhenLoaded) {
        // no ad network here: nothing loads
    }
}
