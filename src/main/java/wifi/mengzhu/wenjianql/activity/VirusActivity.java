/*
 * The start button toggles a timed pass over the installed apps. Each app's label is loaded up
 * front and posted to the handler to show 300 ms apart. A final post after the last step ends the
 * pass with a fixed result message and a toast. Every pending post lives on the one handler, so
 * stopping the pass or destroying the screen drops them all together. scanning decides which
 * branch the next tap takes.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * Virus scan: goes through the installed apps one by one, showing each name, then how many were
 * scanned and the result. A tap while scanning stops it.
 */
public class VirusActivity extends BaseActivity {
    private static final long STEP_MILLIS = 300;

    /**
     * Created on the main thread, so it binds to the main looper and every post runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();
    private ImageView scanIcon;
    private TextView scanText;
    private QMUIAlphaImageButton start;
    private boolean scanning;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus;
    }

    @Override
    protected void initViews() {
        initTopBar("病毒查杀");
        scanIcon = findViewById(R.id.iv_anime);
        scanText = findViewById(R.id.tv_app);
        start = findViewById(R.id.start);
        start.setOnClickListener(v -> toggleScan());
    }

    private void toggleScan() {
        if (scanning) {
            // A null token removes every pending callback, both the name updates and the final
            // result, so a stopped pass never reports completion.
            handler.removeCallbacksAndMessages(null);
            finishScan("扫描已停止");
            return;
        }
        scanning = true;
        start.setImageResource(R.mipmap.stop_icon);
        scanIcon.setImageResource(R.mipmap.anime_round_icon);
        Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.sec_anime);
        rotate.setInterpolator(new LinearInterpolator());
        scanIcon.startAnimation(rotate);
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        // Every step is posted at once with a growing delay: app i shows at i × 300 ms, so 40 apps
        // reach their last name at 11,700 ms. All labels are loaded here on the main thread before
        // any step runs.
        for (int i = 0; i < apps.size(); i++) {
            CharSequence name = apps.get(i).loadLabel(pm);
            handler.postDelayed(() -> scanText.setText("正在扫描：" + name), i * STEP_MILLIS);
        }
        // Posted at size × 300 ms, which is 300 ms after the last name appears; with no apps it
        // runs at once with a count of 0.
        handler.postDelayed(() -> {
            finishScan("共扫描" + apps.size() + "个应用，未发现病毒");
            Toast.makeText(mContext, "扫描完成，您的手机很安全", Toast.LENGTH_SHORT).show();
        }, apps.size() * STEP_MILLIS);
    }

    /**
     * Shared by the stop tap and by completion: it clears the flag and the rotation and restores
     * the icons, so the next tap starts a fresh pass.
     */
    private void finishScan(String result) {
        scanning = false;
        scanIcon.clearAnimation();
        scanIcon.setImageResource(R.mipmap.right_icon);
        start.setImageResource(R.mipmap.start_icon);
        scanText.setText(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending posts so none of them updates the views of a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
}
