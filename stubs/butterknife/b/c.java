package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for ButterKnife's view-lookup helper under its shortened name; each call hands on to
 * butterknife.internal.Utils.
 */
public final class c {
    private c() {
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static <T> T a(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }
}
