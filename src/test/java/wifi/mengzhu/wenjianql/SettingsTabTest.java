/*
 * Drives the settings tab (tab index 3) through Robolectric: each test launches the app with
 * StartTest.openTab, taps one entry and checks the screen it starts or the state it changes.
 * open() checks the intent that the tap started and then builds that screen from the same intent.
 * policyPage() sets App.policyHost first and waits until the page's WebView has loaded a URL. The
 * two policy tests run a local HTTP server on a free port, one serving the assets folder and one
 * answering with an error body, so both the remote pages and the bundled fallback are checked.
 */
package wifi.mengzhu.wenjianql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PolicyServer;
import wifi.mengzhu.wenjianql.activity.AboutActivity;
import wifi.mengzhu.wenjianql.activity.FeedbackActivity;
import wifi.mengzhu.wenjianql.activity.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /** Taps entry in the settings tab and starts the screen it opens. */
    private static <T extends Activity> T open(View tab, int entry, Class<T> screen) {
        // Idling after the click runs any work the click posted, so the started intent is queued
        // before it is read.
        tab.findViewById(entry).performClick();
        TestUtil.idle(0);
        // The tab's context is the hosting MainActivity, and getNextStartedActivity takes the
        // intent off that activity's queue.
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, so any extras the tab put on it reach the
        // new activity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the resource id the drawable was inflated from, so it only works for images set from
     * a resource.
     */
    private static int iconOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalizedRecommendationToggleIsStored() {
        View tab = StartTest.openTab(3);
        View toggle = tab.findViewById(R.id.qib_user_notice);
        // The toggle must start in the open state, and one tap must flip it to closed and show the
        // matching toast.
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(toggle));
        toggle.performClick();
        TestUtil.idle(0);
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(toggle));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A fresh launch must still show the closed icon, so the choice has to be stored rather
        // than held in the old view.
        View again = StartTest.openTab(3);
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(again.findViewById(R.id.qib_user_notice)));
    }

    @Test
    public void feedbackGoesToTheMailAppAndEmptyFeedbackOnlyShowsATip() {
        FeedbackActivity feedback = open(StartTest.openTab(3), R.id.feedback, FeedbackActivity.class);
        // Submitting with no text must start nothing and instead show a dialog that contains the
        // tip.
        feedback.findViewById(R.id.submit).performClick();
        TestUtil.idle(0);
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertNotNull(TestUtil.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入反馈内容"));

        ((EditText) feedback.findViewById(R.id.content)).setText("很好用");
        feedback.findViewById(R.id.submit).performClick();
        // No idle is needed here, so the mail intent has to be started directly inside the click
        // handler.
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is a bare "mailto:" with no address, and the typed text travels in EXTRA_TEXT.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndBackCloses() {
        AboutActivity about = open(StartTest.openTab(3), R.id.layoutAbout, AboutActivity.class);
        assertEquals("V1.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
        assertEquals("关于我们", ((QMUITopBarLayout) about.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        // The rectangles view serves as the back control and must finish the screen.
        about.findViewById(R.id.rectangles).performClick();
        assertTrue(about.isFinishing());
    }

    /** Opens entry's policy page against host; returns the URL the page loaded. */
    private static String policyPage(int entry, String host) throws InterruptedException {
        App.policyHost = host;
        PrivacyActivity privacy = open(StartTest.openTab(3), entry, PrivacyActivity.class);
        WebView web = privacy.findViewById(R.id.webView);
        // The page fetch uses real sockets off the main thread, so this polls up to 100 times at
        // 50 ms (about 5 s), idling the main looper each round so that callbacks posted back get
        // to run.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            TestUtil.idle(0);
        }
        // A loading dialog must have been shown, and it must be closed once a URL has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPagesComeFromThePolicyServer() throws Exception {
        // Port 0 lets the system pick a free port, and the relative assets path needs the tests to
        // run from the module root.
        HttpServer server = PolicyServer.start(0, new File("src/main/assets"));
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            assertEquals(host + "pages/user_agreement.html", policyPage(R.id.policy, host));
            assertEquals(host + "pages/privacy_policy.html", policyPage(R.id.layoutPrivacy, host));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void policyPagesFallBackToTheBundledOnesWhenTheServerFailsOrRefuses() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // HTTP 200 with code 500 and a null obj makes this a failure in the reply's content,
            // not in the transport.
            byte[] body = "{\"code\":500,\"obj\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The first request reaches the server but gets the error body.
        assertEquals("file:///android_asset/user_agreement.html", policyPage(R.id.policy, host));
        server.stop(0);
        assertEquals("file:///android_asset/privacy_policy.html", policyPage(R.id.layoutPrivacy, host));
    }
}
