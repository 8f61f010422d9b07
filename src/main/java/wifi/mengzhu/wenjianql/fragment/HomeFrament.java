/*
 * Drives a home screen that shows battery temperature and storage use and runs timed cooling and
 * cleaning sequences. A battery broadcast receiver, live between onResume and onPause, refreshes
 * the temperature label, and initData fills the storage label once. Taps on the two buttons are
 * stored and then handled in handleClick. It starts delayed steps on a shared handler, and those
 * steps show loading, update labels and open dialogs. cleanStage and coolingDone carry progress
 * from one tap to the next.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;

import wifi.mengzhu.wenjianql.ad.AdFragment;

public class HomeFrament extends AdFragment {

    @BindView(R.id.tv_temprature)
    TextView tv_temprature;
    @BindView(R.id.tv_momory)
    TextView memory_percent;
    // 0：未清理，1：已快速清理，2：已深度清理
    private int cleanStage = 0;
    /**
     * Fraction of external storage in use, from 0 to 1, set by refreshStorageInfo and reused by
     * startDeepClean; it stays 0 if storage was not mounted.
     */
    private float memoryUsedRatio;

    /**
     * Set once the five-second cooling run ends; afterwards the receiver shows 0.2 ℃ less than the
     * reading, and further cooling taps only show a tip.
     */
    private boolean coolingDone;

    /**
     * The last tapped view, stored by onClick so that handleClick can read its id when
     * dispatchClick reaches it.
     */
    private View clickedView;

    /**
     * Latest battery reading in tenths of a degree Celsius, as the battery broadcast reports it;
     * it is 0 until the first broadcast arrives.
     */
    private int batteryTemperature;

    private Runnable coolingTask;

    // The cooling and cleaning steps wait on this handler, so leaving the screen cancels them all
    private final Handler handler = new Handler();

    /**
     * Registered in onResume and unregistered in onPause, so it updates the label only while the
     * fragment is resumed.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                batteryTemperature = intent.getIntExtra("temperature", 0);
                if (coolingDone) {
                    // A reading of 352 shows 35.0℃ here, versus 35.2℃ before cooling.
                    tv_temprature.setText((batteryTemperature - 2) / 10.0f + "℃");
                } else {
                    tv_temprature.setText(batteryTemperature / 10.0f + "℃");
                }
            }
        }
    };


    /**
     * 刷新当前存储空间信息
     */
    private long refreshStorageInfo() {
        // Stays 0, and the label is left as it was, when external storage is not mounted.
        long available = 0;
        // 获取sdcard当前状态，即检测是否存在sdcard
        String sdcardState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            // 获取sdcard目录
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // Example: 4096-byte blocks, 1000 in total and 250 available, give a capacity of
            // 4,096,000, available space of 1,024,000 and a used ratio of 0.75, shown as 75.0%.
            long capacity = blockSize * blockCount;
            available = availCount * blockSize;
            memoryUsedRatio = (float) ((capacity - available) * 1.0 / capacity);
            String percent = String.format("%.1f", memoryUsedRatio * 100);
            memory_percent.setText(percent + "%");
            Log.d("TAG", "block大小:" + blockSize + ",block数目:" + blockCount + ","
                    + "总大小:" + capacity / 1024 + "KB");
            Log.d("TAG", "可用的block数目：:" + availCount + ",剩余空间:" + available
                    / 1024 + "KB");
        }
        return available;
    }

    private void showRestTip() {
        showTip(tv_temprature, "让手机休息会吧");
    }

    private void finishCooling() {
        hideLoading();
        Toast.makeText(mContext, "降温完成,", Toast.LENGTH_SHORT).show();
        // Subtracts 5 tenths, so 352 shows 34.7℃; later broadcasts subtract only 2 tenths.
        tv_temprature.setText((batteryTemperature - 5) / 10.0f + "℃");
        coolingDone = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData() {
        // The returned byte count is not needed here; the call is made for the label and for
        // memoryUsedRatio.
        refreshStorageInfo();
    }

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        dispatchClick();
    }

    @Override
    protected void handleClick() {

        switch (clickedView.getId()) {
            case R.id.qib_temprature:
                if (coolingDone) {
                    tv_temprature.post(() -> {
                        showRestTip();
                    });
                } else {
                    showLoading("正在降温");
                    coolingTask =
                            () -> {
                                finishCooling();
                            };
                    // Posted on the shared handler so that onDestroyView can drop it if the screen
                    // goes away within the five seconds.
                    handler.postDelayed(coolingTask, 5 * 1000);
                }
                break;
            case R.id.qib_memory:
                // Stage 0 runs the quick clean and stage 2 just shows the tip. Stage 1 runs the
                // five-second deep clean, which changes only the label and leaves the stage at 1.
                switch (cleanStage) {
                    case 0:
                        startQuickClean();
                        break;
                    case 1:
                        startDeepClean();
                        break;
                    case 2:
                        showHealthyTip();
                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        mContext.registerReceiver(batteryReceiver, batteryFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws.
        mContext.unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen drops the pending cooling and cleaning steps, whose dialogs need it.
        handler.removeCallbacksAndMessages(null);
    }

    private void startQuickClean() {
        showLoading("正在清理...");
        handler.postDelayed(() -> onQuickCleanDone(), 5000);

    }

    private void onQuickCleanDone() {
        hideLoading();
        // Advanced before the prompt opens, so cancelling the prompt still makes the next tap run
        // startDeepClean.
        cleanStage = 1;
        showDeepCleanPrompt();
    }

    private void showDeepCleanPrompt() {
        // 构造弹窗
        QMUIDialog.MessageDialogBuilder
                builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("提示：");
        builder.setMessage("清理完成，是否继续深度清理");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss()).addAction("确定", this::onDeepCleanConfirmed).show();
    }

    /**
     * Confirm action of the prompt: loading is shown before the dialog is dismissed, and after
     * three seconds the stage becomes 2, so later taps only show the tip.
     */
    private void onDeepCleanConfirmed(QMUIDialog dialog, int index) {
        showLoading("深度清理中...");
        dialog.dismiss();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                cleanStage = 2;
                showHealthyTip();
            }
        }, 3000);
    }

    private void startDeepClean() {
        showLoading("正在深度清理...");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Shows two percentage points less than the stored ratio, so 0.75 becomes 73.0%;
                // memoryUsedRatio itself is unchanged, so repeating this gives the same value.
                String percent = String.format("%.1f", (memoryUsedRatio - 0.02f) * 100);
                memory_percent.setText(percent + "%");

                showHealthyTip();
            }
        }, 5 * 1000);

    }

    /**
     * Shared end point of both deep-clean paths and of taps once cleanStage is 2.
     */
    private void showHealthyTip() {
        // 构造弹窗
        QMUIDialog.MessageDialogBuilder
                builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("提示：");
        builder.setMessage("您的手机很健康，无需继续清理");
        builder.addAction("确定", (dialog, index) -> dialog.dismiss()).show();
    }
}
