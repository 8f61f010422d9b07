package wifi.mengzhu.wenjianql.base;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The QMUI tip dialogs of the base screens: a loading one, and tips that close themselves after a
 * moment through the view they are given.
 */
final class Tips {
    static final long SHOW_MILLIS = 1500;

    private Tips() {
    }

    static QMUITipDialog loading(Context context, String word) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(word)
                .create(false);
        dialog.show();
        return dialog;
    }

    static void show(Context context, View view, int iconType, String word) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(word)
                .create();
        tip.show();
        view.postDelayed(tip::dismiss, SHOW_MILLIS);
    }
}
