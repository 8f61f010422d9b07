/*
 * Runs a timed check animation: a tap on the start view spins five status icons, each switching to
 * its done image after its own delay, and after ten seconds resets the label and shows a
 * completion toast. A tap while detecting stops it, hides the icons and cancels every pending
 * runnable. Taps are stored by onClick, which shows an ad, and the toggle runs in the runnable
 * posted in initListeners. The detecting flag decides which branch a tap takes.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.wifi.cleaner.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.ad.AdFragment;

public class TabWlaqFrament extends AdFragment {


    private View clickedView;

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.iv_rap)
    ImageView iv_rap;
    @BindView(R.id.iv_dns)
    ImageView iv_dns;
    @BindView(R.id.iv_fish)
    ImageView iv_fish;
    @BindView(R.id.iv_listner)
    ImageView iv_listner;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.iv_anime)
    ImageView iv_anime;

    @BindView(R.id.start)
    TextView start;

    private Runnable resetRunnable;
    // Every icon runnable and the timeout go through this handler, so a stop cancels them all
    private final Handler handler = new Handler();
    private Runnable timeoutRunnable;

    /**
     * Cleared by a stop, by the ten-second timeout and by onDestroyView, after which the next tap
     * starts a new run.
     */
    private boolean detecting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wlaq;
    }

    @Override
    protected void initView() {
        topbar.setTitle("网络工具");
    }

    @Override
    protected void initListeners() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Only a stored tap on the start view goes on; with no tap yet, or a tap on
                // another view, nothing happens.
                if (clickedView == null || clickedView.getId() != R.id.start) {
                    return;
                }
                if (detecting) {
                    detecting = false;
                    start.setText("开始检测");
                    iv_rap.setVisibility(View.GONE);
                    iv_dns.setVisibility(View.GONE);
                    iv_fish.setVisibility(View.GONE);
                    iv_wifi.setVisibility(View.GONE);
                    iv_listner.setVisibility(View.GONE);

                    iv_rap.clearAnimation();
                    iv_dns.clearAnimation();
                    iv_fish.clearAnimation();
                    iv_wifi.clearAnimation();
                    iv_listner.clearAnimation();

                    handler.removeCallbacksAndMessages(null);

                } else {
                    detecting = true;
                    start.setText("停止检测");
                    iv_rap.setVisibility(View.VISIBLE);
                    iv_dns.setVisibility(View.VISIBLE);
                    iv_fish.setVisibility(View.VISIBLE);
                    iv_wifi.setVisibility(View.VISIBLE);
                    iv_listner.setVisibility(View.VISIBLE);
                    // Delays of 2, 4, 6, 6 and 10 seconds stagger the icons, and the two 6000
                    // icons switch together.
                    startRotateAnimation(iv_rap, 2000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
                    startRotateAnimation(iv_dns, 4000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
                    startRotateAnimation(iv_fish, 6000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
                    startRotateAnimation(iv_wifi, 6000, R.mipmap.anime_round_icon, R.mipmap.right_icon);
                    startRotateAnimation(iv_listner, 10000, R.mipmap.anime_round_icon, R.mipmap.right_icon);

                    timeoutRunnable = () -> {
                        start.setText("开始检测");
                        Toast.makeText(getContext(), "检测完成，您的手机很健康", Toast.LENGTH_SHORT).show();
                        detecting = false;
                    };
                    // Posted after the last icon with the same 10-second delay, so it runs after
                    // that icon switches; it resets the label and flag but leaves the icons
                    // visible with their done images.
                    handler.postDelayed(timeoutRunnable, 10000);

                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen ends a running detection, so no icon update or toast comes after it.
        detecting = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Spins imageView about its centre, one turn per second at even speed without end, and after
     * delay milliseconds stops it and sets the complete image, so a delay of 4000 gives about four
     * turns.
     */
    private void startRotateAnimation(ImageView imageView, int delay, int motioning, int complete) {
        imageView.setImageResource(motioning);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);

        // The field keeps only the latest icon's runnable; the handler queue still holds each one
        // until it runs or is removed.
        resetRunnable = () -> {
            imageView.clearAnimation();
            imageView.setImageResource(complete);
        };
        handler.postDelayed(resetRunnable, delay);
    }
}
