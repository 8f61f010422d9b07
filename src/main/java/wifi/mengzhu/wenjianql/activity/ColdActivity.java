/*
 * Presents a phone-cooling screen. While the activity is resumed, the current battery temperature
 * updates live. Tapping start plays an animated image; five seconds later the screen swaps back to
 * the still image, shows a done message and closes. The battery receiver is registered in onResume
 * and unregistered in onPause, so those two calls stay paired.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.ad.AdActivity;

public class ColdActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.t)
    TextView tvTemperature;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_npc)
    TextView tvNpc;
    @BindView(androidx.legacy.v4.R.id.start)
    QMUIAlphaImageButton start;
    // One runnable serves every tap, so onDestroy removes each time it was posted.
    private final Runnable pendingCoolRunnable = () -> finishCooling();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_cold;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("手机降温");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == androidx.legacy.v4.R.id.start) {
            Glide.with(mContext).load(R.mipmap.ic_cold_dong).into(img);
            // The 5 s delay runs on bannerView's message queue, which is where onDestroy removes
            // it.
            bannerView.postDelayed(pendingCoolRunnable, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCoolRunnable != null) {
            bannerView.removeCallbacks(pendingCoolRunnable);
        }
    }

    private void finishCooling() {
        Glide.with(mContext).load(R.mipmap.ic_cold).into(img);
        Toast.makeText(mContext, "降温完成,", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Registered without a handler, so it runs on the main thread and may update the label
     * directly.
     */
    private BroadcastReceiver batteryReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //判断它是否是为电量变化的Broadcast Action
            if(action.equals(Intent.ACTION_BATTERY_CHANGED)){
                //获取电池温度，单位为0.1℃
                int level = intent.getIntExtra("temperature", 0);
                // For example, a reading of 352 tenths shows as 35.2℃, and a missing extra falls
                // back to 0 and shows 0.0℃.
                tvTemperature.setText((level / 10f) + "℃");
            }
        }
    };

    @Override
    protected void onResume() {
        //注册广播
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so registering here delivers the current reading
        // at once instead of waiting for the next change.
        registerReceiver(batteryReceiver,intentFilter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This must match the registration in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
    }


}
