/*
 * Launches the app through StartTest.launch and prints the main screen's class, then taps each of
 * the four bottom tab icons in turn and prints the fragment the pager shows, with its top bar
 * title when the page has one. It asserts nothing beyond what launch() checks, so it works as a
 * smoke run whose printed output is read by eye.
 */
package wifi.mengzhu.wenjianql;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity main = StartTest.launch();
        System.out.println("screen: " + main.getClass().getSimpleName());
        QMUIViewPager pager = main.findViewById(R.id.pager);
        int[] icons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4};
        for (int tab = 0; tab < icons.length; tab++) {
            main.findViewById(icons[tab]).performClick();
            TestUtil.idle(0);
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            QMUITopBarLayout topBar = page.getView().findViewById(R.id.topbar);
            CharSequence title = topBar == null ? null : topBar.getTopBar().getTitle();
            System.out.println("tab " + (tab + 1) + ": " + page.getClass().getSimpleName() + (title == null ? "" : " " + title));
        }
    }
}
