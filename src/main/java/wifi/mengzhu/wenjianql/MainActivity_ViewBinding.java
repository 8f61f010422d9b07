/*
 * Fills MainActivity's view fields from the inflated layout by id and fails at bind time if any
 * view is absent or of another type. The quoted strings only feed that failure message, and unbind
 * leaves the fields in place.
 */
package wifi.mengzhu.wenjianql;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // The cast to QMUIViewPager is needed because MainActivity calls setSwipeable on this
        // field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.tabIcon1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", QMUIRadiusImageView2.class);
        target.tabIcon2 = Utils.findRequiredViewAsType(source, R.id.qib2, "field 'qib2'", QMUIRadiusImageView2.class);
        target.tabIcon3 = Utils.findRequiredViewAsType(source, R.id.qib3, "field 'qib3'", QMUIRadiusImageView2.class);
        target.tabIcon4 = Utils.findRequiredViewAsType(source, R.id.qib4, "field 'qib4'", QMUIRadiusImageView2.class);
    }

    @Override
    public void unbind() {
    }
}
