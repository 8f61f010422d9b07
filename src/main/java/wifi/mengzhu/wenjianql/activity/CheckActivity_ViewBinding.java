/*
 * Assigns every view field that CheckActivity declares, by view id, including the six text views
 * and both banner containers. Utils throws at bind time if any view is missing or of the wrong
 * type, and nothing is released in unbind.
 */
package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CheckActivity_ViewBinding implements Unbinder {
    @UiThread
    public CheckActivity_ViewBinding(CheckActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The button's id comes from the androidx legacy R class rather than the app's own, so the
        // layout's button must carry that same id for the lookup to succeed.
        target.start = Utils.findRequiredViewAsType(source, androidx.legacy.v4.R.id.start, "field 'start'", Button.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        // The quoted labels name the id rather than the Java field, and they appear only in the
        // error text when a lookup fails.
        target.scanIcon1 = Utils.findRequiredViewAsType(source, R.id.zq1, "field 'zq1'", ImageView.class);
        target.scanIcon2 = Utils.findRequiredViewAsType(source, R.id.zq2, "field 'zq2'", ImageView.class);
        target.scanIcon3 = Utils.findRequiredViewAsType(source, R.id.zq3, "field 'zq3'", ImageView.class);
        target.scanIcon4 = Utils.findRequiredViewAsType(source, R.id.zq4, "field 'zq4'", ImageView.class);
        target.scanIcon5 = Utils.findRequiredViewAsType(source, R.id.zq5, "field 'zq5'", ImageView.class);
        target.scanIcon6 = Utils.findRequiredViewAsType(source, R.id.zq6, "field 'zq6'", ImageView.class);
        // bannerView2 is bound here too, so CheckActivity can pass both containers to loadBanner
        // without a separate lookup.
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
