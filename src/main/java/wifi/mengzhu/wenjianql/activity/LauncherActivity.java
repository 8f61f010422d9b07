/*
 * Starts MainActivity and finishes at once, so pressing back on the main screen does not come back
 * here. BaseActivity has already set this screen's layout before initViews runs.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Intent;

import com.nmuoan.bheuurh.ibalrvj.R;

import wifi.mengzhu.wenjianql.MainActivity;
import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * Opens the main screen and closes.
 */
public class LauncherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
