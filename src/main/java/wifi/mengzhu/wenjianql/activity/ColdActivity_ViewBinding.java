/*
 * Binds ColdActivity's view fields by id and wires the start button's click to the activity's
 * onClick, which is how that annotated handler gets called. Missing views or wrong types throw at
 * bind time, and unbind leaves the fields and the listener in place.
 */
package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.internal.Utils;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ColdActivity_ViewBinding implements Unbinder {
    @UiThread
    public ColdActivity_ViewBinding(ColdActivity target, View source) {
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.tvNpc = Utils.findRequiredViewAsType(source, R.id.tv_npc, "field 'tvNpc'", TextView.class);
        View view;
        // The start view is fetched untyped first so that the same instance can be cast into the
        // field and also given the click listener.
        view = Utils.findRequiredView(source, androidx.legacy.v4.R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, androidx.legacy.v4.R.id.start, "field 'start'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                // Forwards the clicked view so that onClick can check its id.
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
