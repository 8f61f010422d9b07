package wifi.mengzhu.wenjianql;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** Helpers shared by the screen tests. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Runs what is due on the main looper, then moves the clock on by millis. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view under root whose text is text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button labelled label in the latest dialog. */
    public static void clickDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = findText(dialog.getWindow().getDecorView(), label);
        if (button == null) {
            throw new AssertionError("no " + label + " in the latest dialog");
        }
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        idle(0);
    }
}
