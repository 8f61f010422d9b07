/*
 * ButterKnife binding for TabWlaqFrament: the constructor finds the top bar, the six icons and the
 * start view by id in the given root, stores them in the fragment and sends taps on the start view
 * to its onClick. A view missing from the layout or of another type makes its lookup throw.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wifi.cleaner.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TabWlaqFrament_ViewBinding implements Unbinder {
  @UiThread
  public TabWlaqFrament_ViewBinding(final TabWlaqFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.iv_rap = Utils.findRequiredViewAsType(source, R.id.iv_rap, "field 'iv_rap'", ImageView.class);
    target.iv_dns = Utils.findRequiredViewAsType(source, R.id.iv_dns, "field 'iv_dns'", ImageView.class);
    target.iv_fish = Utils.findRequiredViewAsType(source, R.id.iv_fish, "field 'iv_fish'", ImageView.class);
    target.iv_wifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    target.iv_listner = Utils.findRequiredViewAsType(source, R.id.iv_listner, "field 'iv_listner'", ImageView.class);
    target.iv_anime = Utils.findRequiredViewAsType(source, R.id.iv_anime, "field 'iv_anime'", ImageView.class);
    View view;
    // The start view is found once and used for both the field and the debouncing click listener.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is released on unbind, so the fields and the click listener stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
