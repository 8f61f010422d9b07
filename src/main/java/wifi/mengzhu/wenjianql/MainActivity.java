/*
 * Hosts the app's four main screens in a pager that only the bottom tab icons can switch, and sets
 * up banner ads. initViews wires the tab clicks, builds the fragments and their adapter, then runs
 * the ad setup. All of this relies on the pager, the icons and the banner container already being
 * bound by view id, which the companion binding class does. Each tab handler resets all four icons
 * to their normal image, marks its own icon as selected and jumps the pager to the matching index,
 * so icon order and fragment order must stay in step.
 */
package wifi.mengzhu.wenjianql;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import wifi.mengzhu.wenjianql.ad.AdActivity;
import wifi.mengzhu.wenjianql.ad.AdConfig;
import wifi.mengzhu.wenjianql.ad.AdManager;
import wifi.mengzhu.wenjianql.base.BaseFragment;
import wifi.mengzhu.wenjianql.fragment.HomeFrament;
import wifi.mengzhu.wenjianql.fragment.SettingFragment;
import wifi.mengzhu.wenjianql.fragment.TabWlaqFrament;
import wifi.mengzhu.wenjianql.fragment.TabgjFrament;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.qib1)
    QMUIRadiusImageView2 tabIcon1;
    @BindView(R.id.qib2)
    QMUIRadiusImageView2 tabIcon2;
    @BindView(R.id.qib3)
    QMUIRadiusImageView2 tabIcon3;
    @BindView(R.id.qib4)
    QMUIRadiusImageView2 tabIcon4;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Fragments in pager order: index 0 to 3 matches tab icons 1 to 4 and the selectTab handlers.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Replaces the default window transition with a fade for this screen's entry.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        bindTabClicks();
        initFragments();
        initBannerAd();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new TabWlaqFrament());
        fragments.add(new TabgjFrament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new MainActivity.FragmentAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the page changes only through the four tab handlers.
        viewPager.setSwipeable(false);
    }

    private void bindTabClicks() {
        tabIcon1.setOnClickListener(this::selectTab0);
        tabIcon2.setOnClickListener(this::selectTab1);
        tabIcon3.setOnClickListener(this::selectTab2);
        tabIcon4.setOnClickListener(this::selectTab3);
    }

    /**
     * Puts every icon back to its unselected image, so that after a handler marks its own icon
     * exactly one shows as selected.
     */
    private void resetTabIcons() {
        tabIcon1.setImageResource(R.mipmap.tab1_nor);
        tabIcon2.setImageResource(R.mipmap.tab2_nor);
        tabIcon3.setImageResource(R.mipmap.tab3_nor);
        tabIcon4.setImageResource(R.mipmap.tab4_nor);
    }

    private void selectTab0(View v) {
        resetTabIcons();
        tabIcon1.setImageResource(R.mipmap.tab1_sel);
        // Passing false jumps straight to page 0 without scrolling through the pages in between.
        viewPager.setCurrentItem(0, false);
    }

    private void selectTab1(View v) {
        resetTabIcons();
        tabIcon2.setImageResource(R.mipmap.tab2_sel);
        viewPager.setCurrentItem(1, false);
    }

    private void selectTab2(View v) {
        resetTabIcons();
        tabIcon3.setImageResource(R.mipmap.tab3_sel);
        viewPager.setCurrentItem(2, false);
    }

    private void selectTab3(View v) {
        resetTabIcons();
        tabIcon4.setImageResource(R.mipmap.tab4_sel);
        viewPager.setCurrentItem(3, false);
    }

    /**
     * When ads are hidden nothing here runs, not even the banner. In ad mode 2 the shared
     * AdManager is attached to this activity and loaded before the banner request. The second
     * container is looked up directly because it has no bound field.
     */
    private void initBannerAd() {
        //超级隐藏，所有广告不显示
        if (AdConfig.adsHidden) {
            return;
        }
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(this);
            adManager.load(false);
        }
        //广告设置
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Pager adapter over a fixed list: it returns the same fragment instance for a position every
     * time, and its count is the list size, four here.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
