/*
 * Robolectric tests of screens that need a host or an intent. host() places the speed test, quotes
 * and picker fragments in a bare AppCompatActivity, while ColdActivity, ArticleDetailActivity and
 * SimplePlayer are built with the intent extras they read. Network screens are pointed at a local
 * HttpServer from serve(), which is stopped after each test. Background results are awaited with
 * await(), which sleeps in real time and gives the main looper turns, and dialog tips are checked
 * by their text.
 */
package wifi.mengzhu.wenjianql;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import device.net.util.IpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import wifi.mengzhu.wenjianql.activity.ArticleDetailActivity;
import wifi.mengzhu.wenjianql.activity.ColdActivity;
import wifi.mengzhu.wenjianql.activity.SimplePlayer;
import wifi.mengzhu.wenjianql.entity.ArticleModel;
import wifi.mengzhu.wenjianql.fragment.Tab3Frament;
import wifi.mengzhu.wenjianql.fragment.Tab4Fragment;
import wifi.mengzhu.wenjianql.fragment.TestFragment;
import wifi.mengzhu.wenjianql.util.NetworkUtil;

/**
 * The speed test, quotes and picker tabs hosted by an activity, and the cooling, article and video
 * screens started with the intent their code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Set by serve(); each test that serves starts one server, and stopServer ends it.
     */
    private HttpServer server;
    private AppCompatActivity activity;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves body at /f on 127.0.0.1 in 20 KB pieces, pausing after each; returns path's URL. */
    private String serve(byte[] body, long pause, String path) throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool, so a handler sleeping between chunks doesn't hold up another request.
        server.setExecutor(Executors.newCachedThreadPool());
        // Only /f is answered; any other path gets HttpServer's 404, which the failure tests reach
        // through /x.
        server.createContext("/f", exchange -> {
            // The full length is sent as Content-Length before the body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // 200 000 bytes go out as 10 chunks of 20 000, so a 150 ms pause makes the
                // download last about 1.5 s.
                for (int i = 0; i < body.length; i += 20000) {
                    out.write(body, i, Math.min(20000, body.length - i));
                    out.flush();
                    Thread.sleep(pause);
                }
            } catch (InterruptedException e) {
                // handle may only throw IOException, so an interrupted sleep is wrapped in one.
                throw new IOException(e);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit, and each round gives the main looper a turn
        // with TestUtil.idle(0).
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            TestUtil.idle(0);
        }
        // Fails the test when the limit passes without done holding.
        assertTrue(done.getAsBoolean());
    }

    private static boolean tipShows(String word) {
        Dialog tip = ShadowDialog.getLatestDialog();
        // The latest dialog is null when none has been shown yet, so the check gives false and
        // does not throw.
        return tip != null && tip.isShowing() && TestUtil.findText(tip.getWindow().getDecorView(), word) != null;
    }

    private View host(Fragment fragment) {
        // Kept in the field so that picker() can read which activity the fragment started.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestUtil.idle(0);
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int button(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.startBtn)).getDrawable()).getCreatedFromResId();
    }

    /** Hosts the speed test, its download 200 KB served at /f, from path, and taps start. */
    private View startSpeedTest(String path, long pause) throws IOException {
        // The static download address is replaced before the fragment is built, so the fragment
        // downloads 200 KB from the local server.
        ReflectionHelpers.setStaticField(Tab3Frament.class, "downloadUrl", serve(new byte[200000], pause, path));
        View root = host(new Tab3Frament());
        root.findViewById(R.id.startBtn).performClick();
        TestUtil.idle(0);
        return root;
    }

    @Test
    public void speedTestShowsTheNetworkAndSpeedsThenTheButtonReturns() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkOperatorName("移动");
        View root = startSpeedTest("/f", 150);
        InetAddress ip = IpUtil.getLocalInetAddress();
        // Expected values come from the same sources the fragment uses, IpUtil and NetworkUtil,
        // with the same unknown text when there is no address.
        assertEquals(ip == null ? "未知" : ip.getHostAddress(), text(root, R.id.tv_ip_address));
        assertEquals(NetworkUtil.getMaskAddress(), text(root, R.id.tv_mask_address));
        assertEquals("移动", text(root, R.id.tv_operators));
        // tab2_tzcs marks the start button's running state; a return to sd_bg means the test is
        // over.
        assertEquals(R.mipmap.tab2_tzcs, button(root));
        await(() -> button(root) == R.mipmap.sd_bg);
        // A finished run leaves non-zero download and current speeds, and the needle's animation
        // stays set.
        assertNotEquals("0.00", text(root, R.id.downSpeed));
        assertNotEquals("0.00", text(root, R.id.curSpeed));
        assertNotNull(root.findViewById(R.id.index).getAnimation());
    }

    @Test
    public void aFailedDownloadShowsTheErrorTipAndZeros() throws Exception {
        // /x has no handler, so the download fails with a 404.
        View root = startSpeedTest("/x", 0);
        await(() -> tipShows("网络连接失败，请重试！"));
        assertEquals("0.00", text(root, R.id.downSpeed));
        assertEquals(R.mipmap.sd_bg, button(root));
    }

    @Test
    public void aTapWhileRunningStopsTheTest() throws Exception {
        // A 300 ms pause stretches the download to about 3 s, time enough to tap while it runs.
        View root = startSpeedTest("/f", 300);
        View needle = root.findViewById(R.id.index);
        await(() -> needle.getAnimation() != null);
        root.findViewById(R.id.startBtn).performClick();
        TestUtil.idle(0);
        assertEquals(R.mipmap.sd_bg, button(root));
        // Stopping clears the needle's animation as well.
        assertNull(needle.getAnimation());
        // the stopped download counts nothing into the next test, which runs to its end
        root.findViewById(R.id.startBtn).performClick();
        TestUtil.idle(0);
        assertEquals(R.mipmap.tab2_tzcs, button(root));
        await(() -> button(root) == R.mipmap.sd_bg);
    }

    /** The picker the last tap opened, checked to ask for type, several at once when many. */
    private Intent picker(String type, boolean many) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        // The default is the opposite of many, so a missing EXTRA_ALLOW_MULTIPLE fails the check
        // in both cases.
        assertEquals(many, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !many));
        return picker;
    }

    @Test
    public void quotesTopBarButtonOpensThePickerForOnePicture() {
        host(new Tab4Fragment()).findViewById(R.id.topbar_right_btn).performClick();
        picker("image/*", false);
    }

    @Test
    public void eachPickerButtonAsksForItsMediaAndTheTopBarTellsThePick() {
        View root = host(new TestFragment());
        int[] buttons = {R.id.btnPhoto, R.id.btnPhotos, R.id.btnVideo, R.id.btnAudio};
        String[] types = {"image/*", "image/*", "video/*", "audio/*"};
        // The single-photo tip gives the picked file's path; the multi pickers count the clip
        // items, here 2.
        String[] tips = {"/sdcard/1.jpg", "选择了2张图片", "选择了2个视频", "选择了2个音频"};
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            Intent picker = picker(types[i], i > 0);
            // For the multi buttons the clip holds the one URI twice: newRawUri adds the first
            // item and addItem the second.
            Intent data = new Intent().setData(Uri.parse("file:///sdcard/1.jpg"));
            if (i > 0) {
                ClipData clip = ClipData.newRawUri("", data.getData());
                clip.addItem(new ClipData.Item(data.getData()));
                data.setClipData(clip);
            }
            // Delivers the result to the activity as the answer to that picker request.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
            TestUtil.idle(0);
            assertTrue(tips[i], tipShows(tips[i]));
        }
    }

    @Test
    public void aCancelledPickerShowsNothing() {
        host(new TestFragment()).findViewById(R.id.btnPhoto).performClick();
        shadowOf(activity).receiveResult(picker("image/*", false), Activity.RESULT_CANCELED, null);
        TestUtil.idle(0);
        // With RESULT_CANCELED and no data, no dialog is ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void coolingShowsTheTemperatureSwapsTheImageAndClosesAfter5s() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 365));
        ColdActivity cold = Robolectric.buildActivity(ColdActivity.class).setup().get();
        // 365 tenths of a degree is shown as 36.5℃.
        assertEquals("36.5℃", text(cold.getWindow().getDecorView(), R.id.t));
        cold.findViewById(R.id.start).performClick();
        // Glide keeps its target in this view tag, and the target's model field tells which
        // resource the tap loaded.
        Object load = cold.findViewById(R.id.img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals(R.mipmap.ic_cold_dong, (int) ReflectionHelpers.getField(load, "model"));
        // The screen closes at 5 s exactly: still open at 4.9 s, then finishing with the toast at
        // 5.0 s.
        TestUtil.idle(4900);
        assertFalse(cold.isFinishing());
        TestUtil.idle(100);
        assertEquals("降温完成,", ShadowToast.getTextOfLatestToast());
        assertTrue(cold.isFinishing());

        // left after two taps, neither cooling runs
        ActivityController<ColdActivity> left = Robolectric.buildActivity(ColdActivity.class).setup();
        left.get().findViewById(R.id.start).performClick();
        TestUtil.idle(0);
        left.get().findViewById(R.id.start).performClick();
        left.pause().stop().destroy();
        // For 5 s past destroy, nothing the taps scheduled may fail the test.
        TestUtil.idle(5000);
    }

    /** Opens the article at path of a server that has page at /f; returns its web view. */
    private WebView openArticle(String page, String path) throws Exception {
        ArticleModel model = new ArticleModel();
        model.url = serve(page.getBytes(UTF_8), 0, path);
        // The screen reads the article from the model extra and loads model.url.
        Intent intent = new Intent().putExtra("model", model);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get().findViewById(R.id.webView);
    }

    private String articleShown(String page) throws Exception {
        WebView web = openArticle(page, "/f");
        // Waits until the page is loaded as data; the loading dialog must be closed by then.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleShowsOnlyItsContentWithWideImagesDeadLinksNoReplies() throws Exception {
        // Only the contents of div.single-content are kept: the image is made 100% wide with its
        // style dropped, the link keeps its text but loses its href, and the reply-read block is
        // removed.
        String html = articleShown("<p>菜单</p><div class=\"single-content\"><p>正文</p><img style=\"width:9px\" src=\"p.png\">"
                + "<a href=\"http://x/\">链接</a><div class=\"reply-read\">回复</div></div>");
        assertTrue(html, html.contains("正文") && html.contains("链接") && html.contains("width=\"100%\""));
        assertFalse(html, html.contains("菜单") || html.contains("href") || html.contains("回复") || html.contains("style"));
    }

    @Test
    public void anArticlePageWithoutContentShowsNothing() throws Exception {
        // Without a single-content block the loaded data is an empty string.
        assertEquals("", articleShown("<p>正文</p>"));
    }

    @Test
    public void anArticleThatFailsShowsTheRetryTip() throws Exception {
        // The 404 from /x ends in the retry tip, with nothing loaded.
        WebView web = openArticle("", "/x");
        await(() -> tipShows("加载失败，请重试！"));
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
    }

    @Test
    public void playerPlaysUnderItsTitleBackLeavesFullScreenFirstClosingReleases() {
        // rawId is a string naming the raw resource; here 7 becomes a resource URI of the app's
        // package ending in /7.
        Intent intent = new Intent().putExtra("title", "降温").putExtra("rawId", "7");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer screen = controller.get();
        assertEquals("降温", ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        ViewGroup player = screen.findViewById(R.id.video_player);
        VideoView video = (VideoView) player.getChildAt(0);
        // VideoView's private mUri is read by reflection to check that URI.
        assertEquals(Uri.parse("android.resource://com.nmuoan.bheuurh.ibalrvj/7"), ReflectionHelpers.getField(video, "mUri"));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        ViewParent page = player.getParent();
        // Full screen moves the player to another parent. The first back returns it to the page
        // without finishing, and the second finishes the screen.
        TestUtil.findText(player, "全屏").performClick();
        assertFalse(page == player.getParent());
        screen.onBackPressed();
        assertSame(page, player.getParent());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Destroying the screen stops the video.
        controller.destroy();
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }
}
