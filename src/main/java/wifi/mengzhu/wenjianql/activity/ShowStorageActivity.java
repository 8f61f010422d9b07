/*
 * Shows storage usage under a top bar titled 内存信息, together with a banner. All three StorageInfo
 * calls get the same index 0, so the percentage, title and subtitle describe the same storage.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.ad.AdActivity;
import wifi.mengzhu.wenjianql.util.StorageInfo;

public class ShowStorageActivity extends AdActivity {

    @BindView(R.id.neicun)
    TextView storage;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.tv_npc)
    TextView tvNpc;
    @BindView(R.id.tv_npc1)
    TextView tvNpc1;
    @BindView(R.id.iv_npc)
    ImageView ivNpc;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShowStorageActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_storage;
    }

    @Override
    protected void initViews() {

        topbar.setTitle("内存信息");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The label is built as "已用" plus the value plus "%", so a value of 42 reads "已用42%".
        storage.setText("已用" + StorageInfo.getUsedPercent(mActivity, 0) + "%");
        title1.setText(StorageInfo.getTitleText(mActivity, 0));
        title2.setText(StorageInfo.getSubtitleText(mActivity, 0));
        ViewGroup ad = findViewById(R.id.bannerView2);
        // The banner is requested after the text is filled, and it also uses bannerView2, found by
        // id.
        showBanner(bannerView, ad);
    }
}
