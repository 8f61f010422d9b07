/*
 * Shows a static about screen with a titled top bar, whose left button closes the activity, and a
 * fixed version label.
 */
package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The added button is given the id R.id.rectangles, and its click only finishes the
        // activity, returning to the previous screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.rectangles).setOnClickListener(this::onBackClick);
        version.setText("V1.4");
    }

    private void onBackClick(View view) {
        finish();
    }
}
