/*
 * Requests runtime permissions by registering a one-off RequestMultiplePermissions launcher on the
 * activity's result registry and launching it at once. The callback runs only when every result is
 * a grant, and the activity must be a ComponentActivity or the cast fails.
 */
package wifi.mengzhu.wenjianql.util;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions through the activity's result registry.
 */
public class PermissionUtil {
    /**
     * Each request is registered under a fresh key, so two requests in flight don't replace each
     * other's callback.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface PermissionCallback {
        /** Called only when every permission asked for was granted. */
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        // A one-element array lets the result lambda reach the launcher, which exists only after
        // register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> results) -> {
                    launcher[0].unregister();
                    // An empty result map, as when the request is dismissed, counts as not
                    // granted, and so does any single denial.
                    if (!results.isEmpty() && !results.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        launcher[0].launch(permissions);
    }
}
