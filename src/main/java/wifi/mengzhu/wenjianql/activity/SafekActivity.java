/*
 * Runs a timed security check screen where no network checks are made: one button toggles a set of
 * spinning row icons that turn into check marks one after another, then shows a "network is safe"
 * toast. The detecting flag decides whether a tap starts or stops. startIconAnimation posts each
 * icon's finish step on the shared handler, while the overall finish step is posted on the top
 * bar. Stopping therefore has to clear both queues.
 */
package wifi.mengzhu.wenjianql.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.ad.AdActivity;

public class SafekActivity extends AdActivity {

    @BindView(R.id.viewtop)
    View viewtop;
    @BindView(R.id.tv_show1)
    TextView tvShow1;
    @BindView(R.id.iv_anime)
    ImageView iv_anime;
    @BindView(androidx.legacy.v4.R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.tv_arp)
    TextView tv_arp;
    @BindView(R.id.iv_rap)
    ImageView iv_rap;
    @BindView(R.id.tv_dns)
    TextView tv_dns;
    @BindView(R.id.iv_dns)
    ImageView iv_dns;
    @BindView(R.id.tv_fish)
    TextView tv_fish;
    @BindView(R.id.iv_fish)
    ImageView iv_fish;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.tv_listner)
    TextView tv_listner;
    @BindView(R.id.iv_listner)
    ImageView iv_listner;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * True from a start tap until a stop tap or onCheckFinished.
     */
    private boolean detecting = false;
    // Every icon runnable goes through this handler, so a stop cancels them all
    private final Handler handler = new Handler();
    /**
     * Holds only the last icon runnable posted; stopping cancels all of them through the handler
     * instead of this reference.
     */
    private Runnable animationRunnable;
    /**
     * Kept so a stop can remove it from the top bar's queue before it fires.
     */
    private Runnable checkRunnable;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_safe;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("网络安全检测");
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The attribute lists no ids; the binding class attaches this method to the start button.
     */
    @OnClick
    public void onClick() {
        toggleDetection();
    }

    /**
     * Resets the button and the flag but leaves the row icons showing their check marks.
     */
    private void onCheckFinished() {
        start.setImageResource(R.mipmap.start_icon);
        Toast.makeText(mContext, "检测完成，您的网络非常的安全", Toast.LENGTH_SHORT).show();
        detecting = false;
    }

    private void toggleDetection() {
        if (detecting) {
            detecting = false;
            start.setImageResource(R.mipmap.start_icon);
            iv_rap.setVisibility(View.GONE);
            iv_dns.setVisibility(View.GONE);
            iv_fish.setVisibility(View.GONE);
            iv_wifi.setVisibility(View.GONE);
            iv_listner.setVisibility(View.GONE);
            // iv_anime is not hidden on stop; clearing its animation only stops its rotation.
            iv_anime.clearAnimation();
            iv_rap.clearAnimation();
            iv_dns.clearAnimation();
            iv_fish.clearAnimation();
            iv_wifi.clearAnimation();
            iv_listner.clearAnimation();
            // The null token drops every pending icon runnable on this handler; checkRunnable sits
            // in the top bar's queue, so it is removed separately.
            handler.removeCallbacksAndMessages(null);
            topbar.removeCallbacks(checkRunnable);
        } else {
            detecting = true;
            start.setImageResource(R.mipmap.stop_icon);
            iv_anime.setVisibility(View.VISIBLE);
            iv_rap.setVisibility(View.VISIBLE);
            iv_dns.setVisibility(View.VISIBLE);
            iv_fish.setVisibility(View.VISIBLE);
            iv_wifi.setVisibility(View.VISIBLE);
            iv_listner.setVisibility(View.VISIBLE);
            // Delays are in milliseconds, so rows turn to check marks at 3, 4, 6, 8 and 10
            // seconds; iv_anime keeps the same image and simply stops spinning at 11 seconds.
            startIconAnimation(iv_anime, 11000, R.mipmap.unanime_icon, R.mipmap.unanime_icon);
            startIconAnimation(iv_rap, 3000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
            startIconAnimation(iv_dns, 4000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
            startIconAnimation(iv_fish, 6000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
            startIconAnimation(iv_wifi, 8000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
            startIconAnimation(iv_listner, 10000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
            checkRunnable = () -> {
                onCheckFinished();
            };
            // At 10000 ms the toast appears together with the last row's check mark, while the
            // central icon spins one second longer.
            topbar.postDelayed(checkRunnable, 10000);
        }
    }

    /**
     * Shows the icon with startIcon and spins it with the sec_anime animation, then swaps in
     * endIcon and stops the spin after delay milliseconds.
     */
    private void startIconAnimation(ImageView imageView, int delay, int startIcon, int endIcon) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(startIcon);
        Animation rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.sec_anime);
        // A linear interpolator keeps the rotation speed even instead of easing in and out.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnimation);
        animationRunnable = new Runnable() {
            @Override
            public void run() {
                imageView.clearAnimation();
                imageView.setImageResource(endIcon);
            }
        };
        handler.postDelayed(animationRunnable, delay);
    }

}
