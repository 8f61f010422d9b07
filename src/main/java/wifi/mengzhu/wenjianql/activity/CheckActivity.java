/*
 * Runs a timed network check that each tap on the button toggles. Starting a check spins six icons
 * and schedules each one to stop and show its result image after its own delay. Only the first
 * icon's result depends on the connection state; the others always end on the stop image. A
 * ten-second timeout then returns the button to its idle label. Stopping early, or destroying the
 * activity, drops every pending callback on the shared handler, and each delayed runnable checks
 * the scanning flag before touching a view.
 */
package wifi.mengzhu.wenjianql.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.ad.AdActivity;
import wifi.mengzhu.wenjianql.util.NetworkUtil;

public class CheckActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(androidx.legacy.v4.R.id.start)
    Button start;
    @BindView(R.id.zq1)
    ImageView scanIcon1;
    @BindView(R.id.zq2)
    ImageView scanIcon2;
    @BindView(R.id.zq3)
    ImageView scanIcon3;
    @BindView(R.id.zq4)
    ImageView scanIcon4;
    @BindView(R.id.zq5)
    ImageView scanIcon5;
    @BindView(R.id.zq6)
    ImageView scanIcon6;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    /**
     * Created on the main thread, so every posted runnable runs there and may touch views.
     */
    private Handler handler = new Handler();
    private boolean scanning;
    /**
     * Holds only the most recently created icon runnable; cancelling goes through
     * removeCallbacksAndMessages(null), not through this field.
     */
    private Runnable iconRunnable;
    private Runnable timeoutRunnable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("网络扫描");
        topBar.addLeftBackImageButton().setOnClickListener(v->onBackClick(v));
        resetIcons();
        loadBanner(bannerView, bannerView2);
        start.setOnClickListener(this::toggleScan);
    }

    private void resetIcons() {
        scanIcon1.setImageResource(R.mipmap.check_start_icon);
        scanIcon2.setImageResource(R.mipmap.check_start_icon);
        scanIcon3.setImageResource(R.mipmap.check_start_icon);
        scanIcon4.setImageResource(R.mipmap.check_start_icon);
        scanIcon5.setImageResource(R.mipmap.check_start_icon);
        scanIcon6.setImageResource(R.mipmap.check_start_icon);
        scanIcon1.clearAnimation();
        scanIcon2.clearAnimation();
        scanIcon3.clearAnimation();
        scanIcon4.clearAnimation();
        scanIcon5.clearAnimation();
        scanIcon6.clearAnimation();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void toggleScan(View v) {
        scanning = !scanning;
        if (scanning) {
            start.setText("结束检测");
            // The connection state is read once, at tap time. Icon 1 resolves at 2 s, icons 2 to 4
            // at 4, 6 and 8 s, and icons 5 and 6 both at 10 s.
            startIconAnimation(scanIcon1, NetworkUtil.isNetworkConnected(mActivity) ? R.mipmap.check_nor : R.mipmap.check_unnor, 2000);
            startIconAnimation(scanIcon2, R.mipmap.check_stop_icon, 4000);
            startIconAnimation(scanIcon3, R.mipmap.check_stop_icon, 6000);
            startIconAnimation(scanIcon4, R.mipmap.check_stop_icon, 8000);
            startIconAnimation(scanIcon5, R.mipmap.check_stop_icon, 10000);
            startIconAnimation(scanIcon6, R.mipmap.check_stop_icon, 10000);
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    if (scanning) {
                        Log.i("8989", "run: "+scanning);
                        start.setText("一键检测");
                        // scan finished, so the next tap starts a new one
                        scanning = false;
                    }
                }
            };
            // This is also 10 s, but it is posted after the icon runnables, so at that moment
            // icons 5 and 6 resolve first while scanning is still true, and then the button
            // resets.
            handler.postDelayed(timeoutRunnable, 10000L);
        } else {
            scanning = false;
            // A null token removes every pending runnable on this handler, the icon runnables and
            // the timeout alike.
            handler.removeCallbacksAndMessages(null);
            resetIcons();
            start.setText("一键检测");
        }
    }

    private void startIconAnimation(ImageView icon, int finalResId, int delayMs) {
        Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        icon.startAnimation(rotate);
        iconRunnable = new Runnable() {
            @Override
            public void run() {
                if (scanning) {
                    icon.clearAnimation();
                    icon.setImageResource(finalResId);
                }
            }
        };
        handler.postDelayed(iconRunnable, delayMs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps pending runnables from touching views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
