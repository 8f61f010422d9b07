/*
 * Shows battery level, status, health, temperature, voltage and technology, all read from the
 * ACTION_BATTERY_CHANGED broadcast. The receiver is registered in onResume and removed in onPause,
 * so the text updates only while the screen is visible. The broadcast is sticky, so registering
 * delivers the current state at once and the text fills on every resume. status() and health()
 * turn BatteryManager codes into labels, and any code not listed reads as unknown.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import com.nmuoan.bheuurh.ibalrvj.R;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * Battery details from the battery broadcast.
 */
public class GetBatteryInfo extends BaseActivity {
    /**
     * Set in initViews, which BaseActivity runs from onCreate, before onResume registers the
     * receiver, so onReceive always finds it set.
     */
    private TextView info;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Multiplying before dividing keeps the int percent exact: level 45 on scale 50 gives
            // 4500 / 50 = 90%, while 45 / 50 first would give 0. Math.max keeps a zero scale from
            // dividing by zero. Temperature comes in tenths of a degree, so 312 prints as 31.2℃.
            info.setText("电量：" + level * 100 / Math.max(scale, 1) + "%\n"
                    + "状态：" + status(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) + "\n"
                    + "健康：" + health(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) + "\n"
                    + "温度：" + intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + "℃\n"
                    + "电压：" + intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + "mV\n"
                    + "技术：" + intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, GetBatteryInfo.class));
    }

    /**
     * Only the four listed status codes get labels; BATTERY_STATUS_UNKNOWN and any other value
     * fall to the default.
     */
    private static String status(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "充电中";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "放电中";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "未充电";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "已充满";
            default:
                return "未知";
        }
    }

    /**
     * Health codes not listed here, such as unspecified failure, show as unknown.
     */
    private static String health(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "良好";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "过热";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "损坏";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "电压过高";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "过冷";
            default:
                return "未知";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery;
    }

    @Override
    protected void initViews() {
        initTopBar("电池信息");
        info = findViewById(R.id.info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; registering twice without unregistering in
        // between would add a second registration of the same receiver.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(batteryReceiver);
    }
}
