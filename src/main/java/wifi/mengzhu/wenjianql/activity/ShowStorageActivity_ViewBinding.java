package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowStorageActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShowStorageActivity_ViewBinding(ShowStorageActivity target, View source) {
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.storage = c.c(source, R.id.neicun, "field 'storage'", TextView.class);
    target.title1 = c.c(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = c.c(source, R.id.title2, "field 'title2'", TextView.class);
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.line = c.c(source, R.id.line, "field 'line'", ImageView.class);
    target.tvNpc = c.c(source, R.id.tv_npc, "field 'tvNpc'", TextView.class);
    target.tvNpc1 = c.c(source, R.id.tv_npc1, "field 'tvNpc1'", TextView.class);
    target.ivNpc = c.c(source, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
