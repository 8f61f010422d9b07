package wifi.mengzhu.wenjianql.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SafekActivity_ViewBinding implements Unbinder {
  @UiThread
  public SafekActivity_ViewBinding(SafekActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.viewtop = c.b(source, R.id.viewtop, "field 'viewtop'");
    target.tvShow1 = c.c(source, R.id.tv_show1, "field 'tvShow1'", TextView.class);
    target.iv_anime = c.c(source, R.id.iv_anime, "field 'iv_anime'", ImageView.class);
    View view;
    view = c.b(source, androidx.legacy.v4.R.id.start, "field 'start' and method 'onClick'");
    target.start = c.a(view, androidx.legacy.v4.R.id.start, "field 'start'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onClick();
      }
    });
    target.tv_arp = c.c(source, R.id.tv_arp, "field 'tv_arp'", TextView.class);
    target.iv_rap = c.c(source, R.id.iv_rap, "field 'iv_rap'", ImageView.class);
    target.tv_dns = c.c(source, R.id.tv_dns, "field 'tv_dns'", TextView.class);
    target.iv_dns = c.c(source, R.id.iv_dns, "field 'iv_dns'", ImageView.class);
    target.tv_fish = c.c(source, R.id.tv_fish, "field 'tv_fish'", TextView.class);
    target.iv_fish = c.c(source, R.id.iv_fish, "field 'iv_fish'", ImageView.class);
    target.tv_wifi = c.c(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.iv_wifi = c.c(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    target.tv_listner = c.c(source, R.id.tv_listner, "field 'tv_listner'", TextView.class);
    target.iv_listner = c.c(source, R.id.iv_listner, "field 'iv_listner'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
