/*
 * Shows memory use from ActivityManager.MemoryInfo when the screen opens and again after each
 * boost. The boost asks the system to end background processes for every installed package except
 * this app's own. The count it reports is the number of packages asked, not the number of
 * processes actually ended.
 */
package wifi.mengzhu.wenjianql.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.format.Formatter;
import android.widget.TextView;

import com.nmuoan.bheuurh.ibalrvj.R;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * One-key boost: shows the memory in use, and ends the background processes of the other
 * installed apps.
 */
public class PowerActivity extends BaseActivity {
    private TextView memory;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PowerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power;
    }

    @Override
    protected void initViews() {
        initTopBar("一键加速");
        memory = findViewById(R.id.memory);
        memory.setText(memoryText());
        findViewById(R.id.boost).setOnClickListener(v -> {
            int count = boost();
            memory.setText(memoryText() + "\n已加速" + count + "个应用");
        });
    }

    /** E.g. "内存占用：75%（3.00 GB / 4.00 GB）". */
    private String memoryText() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Used memory is total minus available, and integer division drops the fraction: 6 GB
        // total with 2 GB available gives 4 × 100 / 6 = 66%. A zero total reads as 0% rather than
        // dividing by zero.
        long used = info.totalMem - info.availMem;
        long percent = info.totalMem == 0 ? 0 : used * 100 / info.totalMem;
        return "内存占用：" + percent + "%（" + Formatter.formatFileSize(this, used)
                + " / " + Formatter.formatFileSize(this, info.totalMem) + "）";
    }

    /** Ends the background processes of every other installed app; returns how many apps. */
    private int boost() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int count = 0;
        // Flags 0 lists the installed apps visible to this app. The count goes up for each package
        // other than this one, whether or not it had a process running.
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            if (!app.packageName.equals(getPackageName())) {
                manager.killBackgroundProcesses(app.packageName);
                count++;
            }
        }
        return count;
    }
}
