package wifi.mengzhu.wenjianql.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The first-run dialog asking to agree to the user agreement and privacy policy. Agreeing is
 * stored, so the dialog is not shown again.
 */
public class PolicyDialog {
    private static final String KEY_AGREED = "policy_agreed";

    public interface PolicyDialogListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless it was agreed to before; returns whether it was shown.
     */
    public static boolean showIfNeeded(Activity activity, PolicyDialogListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("policy", Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您阅读并同意《用户协议》和《隐私政策》后开始使用本应用。")
                .setCancelable(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    listener.onDisagree();
                })
                .addAction("同意", (dialog, index) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    listener.onAgree();
                })
                .show();
        return true;
    }
}
