/*
 * Robolectric tests of the cleanup tab. open() hosts Tab2Frament in a bare AppCompatActivity,
 * clicks one tile, takes the intent it started and builds that activity, and each test then checks
 * the screen's views, toasts or dialogs. Device state is prepared beforehand through shadows of
 * the application's services, StatFs, sticky battery broadcasts, installed packages and real files
 * under external storage. Timed steps are moved on with TestUtil.idle between taps.
 */
package wifi.mengzhu.wenjianql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nmuoan.bheuurh.ibalrvj.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import wifi.mengzhu.wenjianql.fragment.Tab2Frament;

/** Each tile of the cleanup tab, tapped in Tab2Frament, and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class CleanupTabTest {
    /**
     * Robolectric's application; the shadows set on its services are what the opened screens read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Frames of the endless spin animations do not move the clock on by themselves. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Hosts Tab2Frament, taps tile and starts the activity it asks for. */
    @SuppressWarnings("unchecked")
    private static Activity open(int tile) throws Exception {
        // setup() takes the host through create, start and resume, so the fragment is added to a
        // live activity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its tile views exist before the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab2Frament()).commitNow();
        TestUtil.idle(50);
        host.findViewById(tile).performClick();
        TestUtil.idle(20);
        // Robolectric only records the started intent, so the screen is built here by hand from
        // its component class name and the same intent, which keeps its extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        TestUtil.idle(50);
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // getCreatedFromResId gives the resource id a drawable was loaded from, so icons are
        // compared with R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        TestUtil.idle(20);
    }

    private String size(long bytes) {
        return Formatter.formatFileSize(app, bytes);
    }

    @Test
    public void safeCheckTurnsIconsToDoneAndToastsAndATapStopsIt() throws Exception {
        Activity a = open(R.id.qib_safe);
        tap(a, R.id.start);
        assertEquals(R.mipmap.stop_icon, icon(a, R.id.start));
        // After 3 s the first item is done while the second still spins; by 10 s all items are
        // done and the completion toast is shown.
        TestUtil.idle(3000);
        assertEquals(R.mipmap.right_icon, icon(a, R.id.iv_rap));
        assertEquals(R.mipmap.anime_round_icon, icon(a, R.id.iv_dns));
        TestUtil.idle(7000);
        assertEquals(R.mipmap.right_icon, icon(a, R.id.iv_listner));
        assertEquals("检测完成，您的网络非常的安全", ShadowToast.getTextOfLatestToast());

        // Restart, then stop 1 s in: stopping hides the item icons.
        tap(a, R.id.start);
        TestUtil.idle(1000);
        tap(a, R.id.start);
        assertEquals(View.GONE, a.findViewById(R.id.iv_rap).getVisibility());
        // A new start begins its timing afresh: 2.5 s in, the first item is still spinning, so
        // nothing is carried over from the stopped run.
        tap(a, R.id.start);
        TestUtil.idle(2500);
        assertEquals(R.mipmap.anime_round_icon, icon(a, R.id.iv_rap));
        // Stopped again, 11 s later there is still only the one toast from the first run, so a
        // stopped run posts nothing more.
        tap(a, R.id.start);
        TestUtil.idle(11000);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void networkScanShowsConnectedOrNotAndStopResetsIcons() throws Exception {
        Activity a = open(R.id.qib_network);
        tap(a, R.id.start);
        // After 10 s the scan is over: the first check is normal, the sixth shows check_stop_icon,
        // and the button text is back to its start label.
        TestUtil.idle(10000);
        assertEquals(R.mipmap.check_nor, icon(a, R.id.zq1));
        assertEquals(R.mipmap.check_stop_icon, icon(a, R.id.zq6));
        assertEquals("一键检测", text(a, R.id.start));

        // With no active network, NetworkUtil.isNetworkConnected returns false, and 2 s into the
        // next scan the first check shows check_unnor.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(a, R.id.start);
        TestUtil.idle(2000);
        assertEquals(R.mipmap.check_unnor, icon(a, R.id.zq1));
        // This tap falls inside the running scan and stops it; 10 s later the checks are still
        // reset to check_start_icon, so the stopped scan did not go on.
        tap(a, R.id.start);
        TestUtil.idle(10000);
        assertEquals(R.mipmap.check_start_icon, icon(a, R.id.zq1));
        assertEquals(R.mipmap.check_start_icon, icon(a, R.id.zq2));
    }

    @Test
    public void deviceAndCpuInfo() throws Exception {
        DisplayMetrics m = app.getResources().getDisplayMetrics();
        assertEquals("品牌：" + Build.BRAND + "\n型号：" + Build.MODEL + "\nAndroid版本：" + Build.VERSION.RELEASE
                + "\n屏幕尺寸：" + m.widthPixels + "x" + m.heightPixels + "像素", text(open(R.id.menu2), R.id.title));
        String cpu = text(open(R.id.menu3), R.id.title);
        // Only the start of the text is fixed: the ABIs joined with a comma and a space, then the
        // core count.
        assertTrue(cpu, cpu.startsWith("CPU架构：" + String.join(", ", Build.SUPPORTED_ABIS)
                + "\n核心数：" + Runtime.getRuntime().availableProcessors() + "\n"));
        // The rest must contain the first line of /proc/cpuinfo, read here from the file system of
        // the machine running the test.
        assertTrue(cpu.contains(Files.readAllLines(Paths.get("/proc/cpuinfo")).get(0)));
    }

    @Test
    public void storageOfTheInternalVolume() throws Exception {
        // registerStats takes the block count, then free and available blocks: 250 of 1000
        // available gives (1000 - 250) * 100 / 1000 = 75 percent. The external volume gets other
        // numbers (10% used), so reading the wrong volume fails.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 900, 900);
        Activity a = open(R.id.menu4);
        // Sizes are counted in blocks of the shadow's fixed BLOCK_SIZE, so 750 used blocks are 750
        // * BLOCK_SIZE bytes.
        long block = ShadowStatFs.BLOCK_SIZE;
        assertEquals("已用75%", text(a, R.id.neicun));
        assertEquals("已用" + size(750 * block) + " / 共" + size(1000 * block), text(a, R.id.title1));
        assertEquals("剩余" + size(250 * block), text(a, R.id.title2));
    }

    @Test
    public void batteryFromTheBroadcast() throws Exception {
        // Level 40 of scale 50 is shown as 80%, and temperature 315, in tenths of a degree, as
        // 31.5℃; status and health are mapped to their text.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        assertEquals("电量：80%\n状态：充电中\n健康：良好\n温度：31.5℃\n电压：4100mV\n技术：Li-ion",
                text(open(R.id.menu1), R.id.info));
    }

    /**
     * setLength gives the file its size without writing data, so a 30 MB file is made quickly;
     * parent folders are created first.
     */
    private static File file(String path, long length) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(length);
        }
        return f;
    }

    /** Waits until the scan of file screen a is over (its loading dialog closed); returns its list. */
    private static ListView scanned(Activity a) throws Exception {
        ListView list = a.findViewById(R.id.list);
        // A dialog must have been shown before this is called. Each round sleeps 10 ms of real
        // time and then idles the main looper, so results posted from other threads get handled.
        // After 500 rounds it returns even if the dialog is still up.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            TestUtil.idle(20);
        }
        return list;
    }

    private static String row(ListView list, int i) {
        return (String) list.getAdapter().getItem(i);
    }

    private static void delete(Activity a, ListView list, int position) {
        // A tap on the row ticks it, followed by the delete button and the dialog's confirm
        // button.
        shadowOf(list).performItemClick(position);
        tap(a, R.id.delete);
        TestUtil.clickDialog("确定");
    }

    @Test
    public void largeFilesListedLargestFirstAndTickedOnesDeleted() throws Exception {
        long mb = 1024 * 1024;
        File mid = file("a/mid.bin", 10 * mb);
        File big = file("b/c/big.bin", 30 * mb);
        file("small.bin", 10 * mb - 1);
        Activity a = open(R.id.qib_wechat);
        ListView list = scanned(a);
        // Only files of 10 MB and more are listed, so small.bin, one byte short, is left out. Each
        // row is the name, two spaces, then the size, largest first.
        assertEquals(2, list.getCount());
        assertEquals("big.bin  " + size(30 * mb), row(list, 0));
        assertEquals("mid.bin  " + size(10 * mb), row(list, 1));

        // Deleting the ticked row removes both the file and its row.
        delete(a, list, 0);
        assertFalse(big.exists());
        assertEquals(1, list.getCount());
        assertEquals("mid.bin  " + size(10 * mb), row(list, 0));

        // mid.bin turns into a folder with a file in it: it can't be deleted and stays listed
        assertTrue(mid.delete() && mid.mkdir() && new File(mid, "x").createNewFile());
        delete(a, list, 0);
        assertTrue(mid.exists());
        assertEquals(1, list.getCount());
        assertNotNull(TestUtil.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1个文件无法删除"));
    }

    @Test
    public void picturesAndVideosByTypeAndNoneFound() throws Exception {
        // The uppercase extension still counts as a picture; the text file counts as neither kind.
        File photo = file("DCIM/x.JPG", 5);
        file("y.txt", 5);
        Activity videos = open(R.id.qib_video);
        assertEquals(0, scanned(videos).getCount());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.empty).getVisibility());

        Activity pictures = open(R.id.qib_pic);
        ListView list = scanned(pictures);
        assertEquals("x.JPG  " + size(5), row(list, 0));
        assertEquals(1, list.getCount());
        // Deleting the only picture empties the list and shows the empty view.
        delete(pictures, list, 0);
        assertFalse(photo.exists());
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.empty).getVisibility());
    }

    private void install(String name) {
        PackageInfo p = new PackageInfo();
        // Each fake app gets the package com.example.<name> and name as its label, and is
        // registered with the shadow package manager.
        p.packageName = "com.example." + name;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.applicationInfo.nonLocalizedLabel = name;
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    @Test
    public void boostShowsMemoryAndEndsTheOtherApps() throws Exception {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4000000000L;
        info.availMem = 1000000000L;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // 4 000 000 000 total with 1 000 000 000 available gives 3 000 000 000 used, which is 75%.
        shadowOf(am).setMemoryInfo(info);
        install("Maps");
        install("Mail");
        Activity a = open(R.id.qib_onekey);
        String memory = "内存占用：75%（" + size(3000000000L) + " / " + size(4000000000L) + "）";
        assertEquals(memory, text(a, R.id.memory));
        tap(a, R.id.boost);
        assertEquals(memory + "\n已加速2个应用", text(a, R.id.memory));
        // The shadow keeps the last package passed to killBackgroundProcesses; the shared prefix
        // accepts either Maps or Mail, whichever came last.
        assertTrue(shadowOf(am).getBackgroundPackage().startsWith("com.example.Ma"));
    }

    @Test
    public void virusScanGoesThroughTheAppsOneByOne() throws Exception {
        install("Maps");
        install("Mail");
        Activity a = open(R.id.qib_virus);
        // count includes every installed application, the test app as well, so the expected total
        // is taken from the package manager.
        int count = app.getPackageManager().getInstalledApplications(0).size();
        tap(a, R.id.start);
        StringBuilder seen = new StringBuilder();
        // The shown label is read every 300 ms, count times; both fake apps must appear among the
        // samples, and the final text must give the total.
        for (int i = 0; i < count; i++) {
            seen.append(text(a, R.id.tv_app));
            TestUtil.idle(300);
        }
        assertTrue(seen.toString(), seen.toString().contains("正在扫描：Maps") && seen.toString().contains("正在扫描：Mail"));
        assertEquals("共扫描" + count + "个应用，未发现病毒", text(a, R.id.tv_app));
        assertEquals(R.mipmap.right_icon, icon(a, R.id.iv_anime));
        assertEquals("扫描完成，您的手机很安全", ShadowToast.getTextOfLatestToast());
    }
}
