/*
 * Finds every @BindView field of SafekActivity under the root view and connects the start button's
 * clicks to SafekActivity.onClick. That connection is the only way the @OnClick method with no ids
 * gets called. Each lookup throws if its view is missing or has the wrong type, and the message
 * names the field. unbind does nothing, so the activity keeps its view references after it is
 * called.
 */
package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.internal.Utils;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SafekActivity_ViewBinding implements Unbinder {
  @UiThread
  public SafekActivity_ViewBinding(SafekActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.viewtop = Utils.findRequiredView(source, R.id.viewtop, "field 'viewtop'");
    target.tvShow1 = Utils.findRequiredViewAsType(source, R.id.tv_show1, "field 'tvShow1'", TextView.class);
    target.iv_anime = Utils.findRequiredViewAsType(source, R.id.iv_anime, "field 'iv_anime'", ImageView.class);
    // The start view is fetched once as a plain View so that the same object can be cast into the
    // field and also take the click listener.
    View view;
    view = Utils.findRequiredView(source, androidx.legacy.v4.R.id.start, "field 'start' and method 'onClick'");
    // The cast fails unless the view is a QMUIAlphaImageButton.
    target.start = Utils.castView(view, androidx.legacy.v4.R.id.start, "field 'start'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        // Each tap calls onClick, which alternates between starting and stopping detection.
        target.onClick();
      }
    });
    // Each row has a text view and an icon view; toggleDetection changes only the icon views.
    target.tv_arp = Utils.findRequiredViewAsType(source, R.id.tv_arp, "field 'tv_arp'", TextView.class);
    target.iv_rap = Utils.findRequiredViewAsType(source, R.id.iv_rap, "field 'iv_rap'", ImageView.class);
    target.tv_dns = Utils.findRequiredViewAsType(source, R.id.tv_dns, "field 'tv_dns'", TextView.class);
    target.iv_dns = Utils.findRequiredViewAsType(source, R.id.iv_dns, "field 'iv_dns'", ImageView.class);
    target.tv_fish = Utils.findRequiredViewAsType(source, R.id.tv_fish, "field 'tv_fish'", TextView.class);
    target.iv_fish = Utils.findRequiredViewAsType(source, R.id.iv_fish, "field 'iv_fish'", ImageView.class);
    target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.iv_wifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    target.tv_listner = Utils.findRequiredViewAsType(source, R.id.tv_listner, "field 'tv_listner'", TextView.class);
    target.iv_listner = Utils.findRequiredViewAsType(source, R.id.iv_listner, "field 'iv_listner'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
