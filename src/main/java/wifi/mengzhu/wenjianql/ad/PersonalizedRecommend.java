/*
 * Reads and writes a single boolean in the private "settings" preferences, and a missing key reads
 * as true. It reaches the preferences through App.getInstance(), so calls must come after
 * App.onCreate has stored the instance.
 */
package wifi.mengzhu.wenjianql.ad;

import android.content.Context;
import android.content.SharedPreferences;

import wifi.mengzhu.wenjianql.App;

/**
 * The personalized-recommendation flag, stored in the app's preferences; on until turned off.
 */
public class PersonalizedRecommend {
    private static final String KEY = "personalized_recommend";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so an
        // isEnabled() call right after already sees it.
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
