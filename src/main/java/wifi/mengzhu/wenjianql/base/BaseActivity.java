/*
 * mContext and mActivity both point to the screen itself. At most one loading dialog is kept at a
 * time, and tips close on their own through the view they are given.
 */
package wifi.mengzhu.wenjianql.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout of getLayoutId(), binds its views, then calls initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both are assigned before initViews runs, so subclasses can use them there.
     */
    protected Context mContext;
    protected Activity mActivity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The order is required: ButterKnife can bind only after the layout is set, and initViews
        // needs the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    /** Titles the screen's top bar (id topbar) and gives it a back button that closes the screen. */
    protected void initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public void showLoading(String word) {
        // Hiding first means a second call replaces the first dialog instead of leaving it open
        // with no reference.
        hideLoading();
        loadingDialog = Tips.loading(this, word);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Clearing the reference makes repeated hideLoading calls do nothing.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showTip(View view, String word) {
        Tips.show(this, view, QMUITipDialog.Builder.ICON_TYPE_INFO, word);
    }
}
