/*
 * ButterKnife binding for Tab3Frament: the constructor finds each bound view by id in the given
 * root, stores it in the fragment's fields and sends taps on the start button to the fragment's
 * onClick.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws if the id is missing from the layout or the view has another type,
   * so no bound field is left null.
   */
  @UiThread
  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.upSpeed = Utils.findRequiredViewAsType(source, R.id.upSpeed, "field 'upSpeed'", TextView.class);
    target.downSpeed = Utils.findRequiredViewAsType(source, R.id.downSpeed, "field 'downSpeed'", TextView.class);
    target.curSpeed = Utils.findRequiredViewAsType(source, R.id.curSpeed, "field 'curSpeed'", TextView.class);
    target.delayTime = Utils.findRequiredViewAsType(source, R.id.yc, "field 'delayTime'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", ImageView.class);
    View view;
    // The start button is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", QMUIAlphaImageButton.class);
    // ButterKnife's debouncing listener drops a tap that comes before the previous one has been
    // handled, then passes the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ip_address = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tv_ip_address'", TextView.class);
    target.tv_mask_address = Utils.findRequiredViewAsType(source, R.id.tv_mask_address, "field 'tv_mask_address'", TextView.class);
    target.tv_operators = Utils.findRequiredViewAsType(source, R.id.tv_operators, "field 'tv_operators'", TextView.class);
  }

  /**
   * Nothing is released on unbind, so the fields and the click listener stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
