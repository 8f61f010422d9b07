/*
 * Fills every @BindView field of ShowStorageActivity from the root view. Each lookup throws if its
 * view is missing or has the wrong type, and the message names the field.
 */
package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowStorageActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShowStorageActivity_ViewBinding(ShowStorageActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // The field is named storage but is bound to the view with id neicun, so a search of the
    // layout by field name will not find it.
    target.storage = Utils.findRequiredViewAsType(source, R.id.neicun, "field 'storage'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // The divider image and the tv_npc, tv_npc1 and iv_npc views are bound here, but initViews
    // does not change them.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.tvNpc = Utils.findRequiredViewAsType(source, R.id.tv_npc, "field 'tvNpc'", TextView.class);
    target.tvNpc1 = Utils.findRequiredViewAsType(source, R.id.tv_npc1, "field 'tvNpc1'", TextView.class);
    target.ivNpc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
