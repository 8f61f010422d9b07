/*
 * Cleanup hub tab whose buttons open separate tool activities. onClick stores the tapped view and
 * calls dispatchClick. handleClick then runs the parent's handling and posts the navigation switch
 * to the top bar's message queue, so the chosen activity starts after the current UI work
 * finishes. Ids without a case do nothing.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.activity.CheckActivity;
import wifi.mengzhu.wenjianql.activity.GetBatteryInfo;
import wifi.mengzhu.wenjianql.activity.LargeFileCleanupActivity;
import wifi.mengzhu.wenjianql.activity.PhotoOrVedioClearActivity;
import wifi.mengzhu.wenjianql.activity.PowerActivity;
import wifi.mengzhu.wenjianql.activity.SafekActivity;
import wifi.mengzhu.wenjianql.activity.ShowPhoneActivity;
import wifi.mengzhu.wenjianql.activity.ShowStorageActivity;
import wifi.mengzhu.wenjianql.activity.VirusActivity;
import wifi.mengzhu.wenjianql.ad.AdFragment;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_ui;

    }

    @Override
    protected void initData() {
        // The title is set in code on each initData.
        topbar.setTitle("手机清理");
    }

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        dispatchClick();
    }

    @Override
    protected void handleClick() {
        // The parent's handling runs first, before the posted navigation.
        super.handleClick();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // clickedView is read when the posted task runs, so another tap before then would
                // change which page opens.
                switch (clickedView.getId()) {
                    case R.id.qib_wechat:
                        LargeFileCleanupActivity.start(mActivity);
                        break;
                    case R.id.qib_video:
                        // The same activity serves videos with 2 and pictures with 1.
                        PhotoOrVedioClearActivity.start(mActivity, 2);
                        break;
                    case R.id.qib_onekey:
                        PowerActivity.start(mActivity);
                        break;
                    case R.id.qib_pic:
                        PhotoOrVedioClearActivity.start(mActivity, 1);
                        break;
                    case R.id.qib_safe:
                        startActivity(new Intent(mContext, SafekActivity.class));
                        break;
                    case R.id.qib_virus:
                        startActivity(new Intent(mContext, VirusActivity.class));
                        break;

                    case R.id.qib_network:
                        startActivity(new Intent(mContext, CheckActivity.class));
                        break;
                    case R.id.menu1:
                        GetBatteryInfo.start(mActivity);
                        break;

                    case R.id.menu2:
                        // menu2 and menu3 share an activity and are told apart by 0 and 1.
                        ShowPhoneActivity.start(mActivity, 0);
                        break;
                    case R.id.menu3:
                        ShowPhoneActivity.start(mActivity, 1);
                        break;
                    case R.id.menu4:
                        ShowStorageActivity.start(mActivity);
                        break;
                }
            }
        });
    }

}
