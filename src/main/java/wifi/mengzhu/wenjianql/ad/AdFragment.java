package wifi.mengzhu.wenjianql.ad;

import wifi.mengzhu.wenjianql.base.BaseFragment;

/**
 * A tab whose clicks pass an interstitial ad step first. The subclass stores the clicked view and
 * calls showAd() or dispatchClick(); AdManager has no ad, so the step goes straight on to
 * handleClick().
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        dispatchClick();
    }

    protected void dispatchClick() {
        handleClick();
    }

    /**
     * Runs initView() and initListeners() again, so that what they post acts on the stored click.
     */
    protected void handleClick() {
        initView();
        initListeners();
    }
}
