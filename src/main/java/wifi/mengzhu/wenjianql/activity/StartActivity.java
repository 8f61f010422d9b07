/*
 * Entry screen that shows the policy dialog when needed: agreeing opens LauncherActivity and
 * refusing closes the app screen. When showIfNeeded returns false, it goes straight to
 * LauncherActivity. Each of the three paths ends with finish(), so this screen is not left behind
 * LauncherActivity.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Intent;

import com.nmuoan.bheuurh.ibalrvj.R;

import wifi.mengzhu.wenjianql.base.BaseActivity;
import wifi.mengzhu.wenjianql.view.PolicyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // Returns false when no policy dialog needs to be shown
        if (!PolicyDialog.showIfNeeded(this, new PolicyDialog.PolicyDialogListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
