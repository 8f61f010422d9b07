/*
 * Shows device information or CPU information as text in one TextView under a titled top bar,
 * chosen by the "type" extra (0 for device, 1 for CPU). A banner is shown through showBanner,
 * inherited from AdActivity.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.mengzhu.wenjianql.ad.AdActivity;
import wifi.mengzhu.wenjianql.util.DeviceInfo;

public class ShowPhoneActivity extends AdActivity {


    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(androidx.media.R.id.title)
    TextView title;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShowPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initViews() {
        // Device info is set before the type is read, so any type other than 0 or 1 still shows
        // it, with no title set on the top bar.
        title.setText(DeviceInfo.getDeviceInfo(mContext));

        // bannerView2 is looked up directly rather than bound, and it is passed to showBanner
        // along with the bound bannerView.
        ViewGroup ad = findViewById(R.id.bannerView2);
        showBanner(bannerView, ad);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra defaults to 0, giving device info.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topbar.setTitle("设备信息");
                title.setText(DeviceInfo.getDeviceInfo(mContext));
                break;
            case 1:
                topbar.setTitle("CPU信息");
                title.setText(DeviceInfo.getCpuInfo());
                break;
        }
    }
}
