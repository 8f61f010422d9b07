/*
 * Starts the app the way the launcher does and checks the first-run policy dialog, tab switching
 * and the path that closes the app on refusal. launch() walks StartActivity to LauncherActivity to
 * MainActivity by reading each screen's next started intent and building the next screen from it.
 * It keeps MainActivity's controller in a static field so later tests can pause, stop and destroy
 * it. openTab() builds on launch() and is how SettingsTabTest, ToolTabsTest and StartApp reach a
 * tab.
 */
package wifi.mengzhu.wenjianql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wifi.mengzhu.wenjianql.activity.LauncherActivity;
import wifi.mengzhu.wenjianql.activity.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The MainActivity that launch() started last, for leaving it. */
    static ActivityController<MainActivity> controller;

    /** Starts the app as the launcher does, agreeing to the policy when asked; returns MainActivity. */
    public static MainActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestUtil.idle(0);
        // If StartActivity has not finished on its own, it is waiting on the policy dialog, so
        // agreeing lets it go on; both paths must end with it finishing.
        if (!start.isFinishing()) {
            TestUtil.clickDialog("同意");
        }
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        // LauncherActivity must finish during setup and hand straight on to MainActivity.
        assertTrue(launcher.isFinishing());
        Intent main = shadowOf(launcher).getNextStartedActivity();
        // The controller is kept, not just the activity, so tests can later drive MainActivity
        // through its lifecycle.
        controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        TestUtil.idle(0);
        return controller.get();
    }

    /** Launches the app and shows tab index; returns that tab's view. */
    public static View openTab(int index) {
        MainActivity main = StartTest.launch();
        int[] icons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4};
        // Only indexes 0 to 3 exist; any other index throws ArrayIndexOutOfBoundsException here.
        main.findViewById(icons[index]).performClick();
        TestUtil.idle(0);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStartAsksForThePolicyThenTabsSwitchPagesAndASecondStartSkipsTheDialog() {
        MainActivity main = launch();
        // A fresh test run has no stored agreement, so launch() must have met the policy dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
        QMUIViewPager pager = main.findViewById(R.id.pager);
        int[] icons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4};
        int[] selected = {R.mipmap.tab1_sel, R.mipmap.tab2_sel, R.mipmap.tab3_sel, R.mipmap.tab4_sel};
        // Walking from tab 3 down to 0 makes every click move away from the tab shown before it.
        for (int tab = 3; tab >= 0; tab--) {
            main.findViewById(icons[tab]).performClick();
            TestUtil.idle(0);
            assertEquals(tab, pager.getCurrentItem());
            for (int other = 0; other < 4; other++) {
                // Only the clicked icon may show its selected image; for example, after tapping
                // qib2, only qib2 carries tab2_sel.
                boolean highlighted = iconOf(main.findViewById(icons[other])) == selected[other];
                assertEquals(other == tab, highlighted);
            }
        }

        // Clearing the dialog record keeps the first launch's dialog from counting against the
        // second start.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(again.isFinishing());
        // Either no dialog at all or one that is not showing passes, because agreement was already
        // stored above.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Refusing must finish StartActivity without starting any other screen.
        TestUtil.clickDialog("不同意");
        assertTrue(start.isFinishing());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }
}
