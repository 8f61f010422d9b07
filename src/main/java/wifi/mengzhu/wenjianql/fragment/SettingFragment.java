/*
 * Settings screen that toggles personalized recommendation and opens feedback, privacy and about
 * pages. initData sets the switch icon from PersonalizedRecommend's current state. viewClick flips
 * the icon and the state together so they stay matched, then confirms with a toast.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.activity.AboutActivity;
import wifi.mengzhu.wenjianql.activity.FeedbackActivity;
import wifi.mengzhu.wenjianql.activity.PrivacyActivity;
import wifi.mengzhu.wenjianql.ad.PersonalizedRecommend;
import wifi.mengzhu.wenjianql.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        // Runs on each initData, so the icon reflects the stored flag rather than the layout
        // default.
        if (PersonalizedRecommend.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick
    public void viewClick(View view) {
        Intent intent;
        // Ids without a case here do nothing.
        switch (view.getId()) {
            case R.id.qib_user_notice: {
                // The icon is changed first, then the flag; the toast names the new state.
                if (PersonalizedRecommend.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedRecommend.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedRecommend.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            // Both privacy entries open the same activity and differ only in the argument, 1 here
            // and 0 below.
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
        }
    }
}
