/*
 * Takes feedback text and passes it to a mail app. A blank entry, after trimming, only shows a tip
 * and the screen stays open. Otherwise a mailto intent is started with the app name as subject and
 * the text as body, and the screen closes.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.nmuoan.bheuurh.ibalrvj.R;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * Feedback screen: the text written here goes to the device's mail app.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        initTopBar("意见反馈");
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                showTip(content, "请输入反馈内容");
                return;
            }
            // ACTION_SENDTO with a bare "mailto:" URI is answered only by email apps, and no
            // recipient is filled in.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
            finish();
        });
    }
}
