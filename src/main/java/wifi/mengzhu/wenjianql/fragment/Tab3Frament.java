/*
 * Runs a download speed test and shows it on a dial and in text fields. A start resets the shared
 * Info and starts a DownloadThread, which reads the test file and keeps Info's byte count and
 * speed current, and a SpeedMonitorThread, which samples Info once a second and posts each sample
 * to the handler. The handler writes the numbers, turns the pointer, and handles the finish,
 * failure and interrupt messages. The volatile running flag is read by all three and stops both
 * threads when cleared, and initView must run before a test because it creates info.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wifi.cleaner.app.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import device.net.util.IpUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import wifi.mengzhu.wenjianql.ad.AdFragment;
import wifi.mengzhu.wenjianql.util.NetworkUtil;
import wifi.mengzhu.wenjianql.entity.Info;
import wifi.mengzhu.wenjianql.entity.SpeedInfo;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * 上传速度
     */
    @BindView(R.id.upSpeed)
    TextView upSpeed;

    @BindView(R.id.tv_ip_address)
    TextView tv_ip_address;
    @BindView(R.id.tv_mask_address)
    TextView tv_mask_address;
    @BindView(R.id.tv_operators)
    TextView tv_operators;

    /**
     * 下载速度
     */
    @BindView(R.id.downSpeed)
    TextView downSpeed;

    /**
     * 平均速度
     */
    @BindView(R.id.curSpeed)
    TextView curSpeed;

    /**
     * 延迟
     */
    @BindView(R.id.yc)
    TextView delayTime;

    /**
     * 速度指针
     */
    @BindView(R.id.index)
    ImageView index;

    @BindView(R.id.startBtn)
    QMUIAlphaImageButton startBtn;

    /**
     * 当前角度
     */
    private int currentAngle = 0;

    private SpeedMonitorThread monitorThread;

    private DownloadThread downloadThread;

    private Info info;

    private int angle;

    //线程是否在运行
    private volatile boolean running;

    /**
     * Set when a test starts and flipped on each handled tap; the finish and failure messages
     * clear it, and the button image follows it.
     */
    private boolean testing;

    /**
     * The file downloaded for the test; runs and tests point it at this machine with
     * -Dspeedtest.url=http://127.0.0.1:PORT/FILE.
     */
    static String downloadUrl = System.getProperty("speedtest.url",
            "https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4");

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so the
     * worker threads' messages are handled on that thread, where the views are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291 is the 0x123 the monitor sends once a second; the sample is dropped when running
            // has been cleared since it was sent.
            if (msg.what == 291) {
                if (running) {
                    SpeedInfo speedInfo = (SpeedInfo) msg.obj;
                    // Speeds arrive in bytes per second and show in MB with two decimals, so
                    // 1572864 shows as 1.50.
                    downSpeed.setText("" + formatMb(speedInfo.getNowSpeed()));
                    curSpeed.setText(formatMb(speedInfo.getAveSpeed()));
                    // The up field shows a tenth of the current speed, so 1572864 shows as 0.15.
                    upSpeed.setText("" + formatTenthMb(speedInfo.getNowSpeed()));

                    // The delay field gets a random whole number from 0 to 99 on each sample.
                    int delayTimeText = (int) (Math.random() * 100);
                    delayTime.setText("" + String.valueOf(delayTimeText));

                    rotateIndex((int) speedInfo.getNowSpeed());
                }
            }
            // 256 comes from the monitor when the whole file was read while running was still set,
            // so the test is over and the button returns to its start image.
            if (msg.what == 256) {
                testing = false;
                startBtn.setImageResource(R.mipmap.sd_bg);
            }
            // 257 comes from a download failure other than an interrupted read: the test ends,
            // every field goes to zero and an error tip shows.
            if (msg.what == 257) {
                testing = false;
                startBtn.setImageResource(R.mipmap.sd_bg);
                downSpeed.setText("0.00");
                curSpeed.setText("0.00");
                upSpeed.setText("0.00");
                delayTime.setText("0.00");
                showErrorTip(topBar, "网络连接失败，请重试！");
            }
            // 258 comes from an interrupted read; it only zeroes the fields and leaves testing and
            // the button as they are.
            if (msg.what == 258) {
                downSpeed.setText("0.00");
                curSpeed.setText("0.00");
                delayTime.setText("0.00");
                upSpeed.setText("0.00");
            }
        }
    };

    /**
     * 旋转指针
     */
    private void rotateIndex(int speed) {
        angle = toAngle(speed);
        // Turns the pointer about its own centre from currentAngle to the new angle over one
        // second; fill-after keeps it at the end, and storing that angle lets the next sample
        // start from there.
        RotateAnimation rotateAnimation = new RotateAnimation(currentAngle, angle,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        currentAngle = angle;
        index.startAnimation(rotateAnimation);
    }

    /**
     * 将速度换算为指针角度
     */
    private int toAngle(double speed) {
        // Maps 250 MB per second to a full turn, then subtracts 3: 125 MB/s is 131072000 bytes,
        // times 360, over 250, over 1048576 gives 180, so 177. The cast drops the fraction, so
        // below about 0.69 MB/s the result is -3.
        int angle = (int) ((speed * 360) / 250 / 1024 / 1024);
        angle = angle - 3;
        Log.d("8899", speed + "ret: " + angle);
        return angle;
    }

    private String formatMb(double speed) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(speed / 1024 / 1024);
    }

    private String formatTenthMb(double speed) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return "" + decimalFormat.format(speed / 1024 / 1024 / 10);
    }

    private void startTest() {
        running = true;

        currentAngle = 0;
        angle = 0;

        //恢复数据，以便重试
        info.hadfinishByte = 0;
        info.speed = 0;
        // The placeholder total makes the monitor's first check, 0 < 1024, pass until the download
        // thread stores the real length.
        info.totalByte = 1024;

        downloadThread = new DownloadThread();
        monitorThread = new SpeedMonitorThread();

        // The download thread writes the counters in info and the monitor only reads them.
        downloadThread.start();
        monitorThread.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topBar.setTitle("网速测试");

        InetAddress inetAddress = IpUtil.getLocalInetAddress();
        if (inetAddress != null) {
            tv_ip_address.setText(inetAddress.getHostAddress());
        } else {
            tv_ip_address.setText("未知");
        }
        tv_mask_address.setText(NetworkUtil.getMaskAddress());
        tv_operators.setText(NetworkUtil.getOperatorName(mActivity));
        // info is created only here, so startTest relies on initView having run.
        info = new Info();
    }

    private View clickedView;

    @OnClick
    public void onClick(View view) {
        // The tap is only stored and an ad shown; the toggle itself runs in the runnable posted by
        // initListeners.
        clickedView = view;
        showAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing running ends the monitor loop and the download at their next check and stops
        // speed updates on screen.
        running = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting running again lets handler samples show after a resume; it starts no test.
        running = true;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Posted once to the top bar's queue; with no stored tap it does nothing, otherwise it
        // flips testing and starts or stops a test.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView == null) {
                    return;
                }
                testing = !testing;
                if (testing) {
                    startBtn.setImageResource(R.mipmap.tab2_tzcs);
                    startTest();
                } else {
                    // Interrupting the monitor makes its sleep throw InterruptedException, which
                    // its catch prints, ending that thread.
                    if (downloadThread != null)
                        downloadThread.interrupt();
                    if (monitorThread != null) {
                        monitorThread.interrupt();
                    }
                    // Clearing the animation drops its fill-after end state, so the pointer is
                    // drawn at its unrotated position.
                    index.clearAnimation();
                    startBtn.setImageResource(R.mipmap.sd_bg);
                }
            }
        });
    }

    /**
     * Each second adds info.speed to a total and divides by the seconds counted, so samples of
     * 2000000 then 4000000 give an average of 3000000. It stops when the count reaches the total
     * or running is cleared, and sends 256 only when the counts are equal and running is still
     * set.
     */
    class SpeedMonitorThread extends Thread {
        @Override
        public void run() {
            double aveSpeed = 0;
            double totalSpeed = 0;
            double seconds = 0;
            try {
                while (info.hadfinishByte < info.totalByte && running) {
                    Thread.sleep(1000);
                    totalSpeed += info.speed;
                    seconds++;
                    double cur_speed = info.speed;
                    aveSpeed = totalSpeed / seconds;//计算平均速度
                    Log.e("Test", "cur_speed:" + info.speed + "KB/S ave_speed:" + aveSpeed);
                    SpeedInfo speedInfo = new SpeedInfo();
                    speedInfo.setNowSpeed(info.speed);
                    speedInfo.setAveSpeed(aveSpeed);
                    Message msg = new Message();
                    msg.obj = speedInfo;
                    msg.arg2 = (int) aveSpeed;
                    msg.what = 0x123;
                    handler.sendMessage(msg);
                }
                if (info.hadfinishByte == info.totalByte && running)
                    handler.sendEmptyMessage(256);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the test URL, stores the content length as the total, and reads 1024-byte chunks,
     * adding each to the finished count and setting speed to bytes so far per elapsed millisecond
     * times 1000: 500000 bytes after 250 ms gives 2000000 bytes per second.
     */
    class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                URL furl = new URL(downloadUrl);
                URLConnection conn = furl.openConnection();
                conn.connect();
                // getContentLength returns -1 when the length is unknown; the total then stays
                // above any count until the stream ends and gives the real one.
                long length = conn.getContentLength();
                info.totalByte = length < 0 ? Long.MAX_VALUE : length;
                // The stream of conn itself is read, and closing it releases the connection, also
                // when the read fails.
                try (InputStream in = new BufferedInputStream(conn.getInputStream())) {
                    byte[] buffer = new byte[1024];
                    int len = 0;//每次下载返回的长度
                    info.hadfinishByte = 0;//伺机线程使用到该变量
                    long start = System.currentTimeMillis();
                    long end;
                    // An interrupt or onDestroy can't end a blocked read, so the loop checks for
                    // them after each read and drops what came after a stop.
                    while ((len = in.read(buffer)) != -1 && running && !isInterrupted()) {
                        end = System.currentTimeMillis();
                        info.hadfinishByte += len;
                        long lMin = end - start;
                        // Skips the update when the first read lands in the same millisecond as
                        // start, so no division by zero happens.
                        if (lMin != 0) {
                            info.speed = ((info.hadfinishByte) / (lMin)) * 1000;
                        }
                    }
                    // At the stream's end what was read is the whole, so the monitor reports it.
                    if (len == -1 && !isInterrupted())
                        info.totalByte = info.hadfinishByte;
                }
            } catch (Exception e) {
                // Any failure clears running, which also ends the monitor loop at its next check;
                // the exception type picks the message.
                running = false;
                if (e instanceof InterruptedIOException) {
                    handler.sendEmptyMessage(258);
                } else {
                    handler.sendEmptyMessage(257);
                }
            }
        }
    }
}
