/*
 * Shows a titled screen whose top-bar button launches a media picker through an activity result
 * launcher and receives its result in a callback. The launcher is registered in initView after the
 * button's listener is set, and the listener reads the field only when tapped, so registration is
 * done before any tap uses it.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wifi.cleaner.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.l;
import com.quexin.pickmedialib.m;

import wifi.mengzhu.wenjianql.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Null until initView registers it, so taps depend on initView having run.
     */
    private ActivityResultLauncher<l> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        View rightBtn = topbar.addRightTextButton("选择", R.id.topbar_right_btn);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l request = new l();
                request.q();
                request.r(1);
                pickerLauncher.launch(request);
            }
        });
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<m>() {
            @Override
            public void onActivityResult(m result) {
                result.d();
            }
        });
    }

    /**
     * No listeners are added here; the top-bar button's listener is set in initView.
     */
    @Override
    protected void initListeners() {

    }
}
