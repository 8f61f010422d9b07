/*
 * Connects HomeFrament to its inflated layout: fills its two label fields and routes clicks on the
 * temperature and memory buttons to its onClick.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.internal.Utils;

import com.nmuoan.bheuurh.ibalrvj.R;

public class HomeFrament_ViewBinding implements Unbinder {
  @UiThread
  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    // These required lookups throw if the layout lacks these ids or if the views are not
    // TextViews.
    target.tv_temprature = Utils.findRequiredViewAsType(source, R.id.tv_temprature, "field 'tv_temprature'", TextView.class);
    target.memory_percent = Utils.findRequiredViewAsType(source, R.id.tv_momory, "field 'memory_percent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_temprature, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_memory, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
