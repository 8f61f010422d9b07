package wifi.mengzhu.wenjianql;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.viewPager = c.c(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.tabIcon1 = c.c(source, R.id.qib1, "field 'qib1'", QMUIRadiusImageView2.class);
        target.tabIcon2 = c.c(source, R.id.qib2, "field 'qib2'", QMUIRadiusImageView2.class);
        target.tabIcon3 = c.c(source, R.id.qib3, "field 'qib3'", QMUIRadiusImageView2.class);
        target.tabIcon4 = c.c(source, R.id.qib4, "field 'qib4'", QMUIRadiusImageView2.class);
    }

    @Override
    public void unbind() {
    }
}
