/*
 * Binds TabgjFrament's views: the three text views are looked up by id into their fields, and the
 * start, shuipin and pinmu views each get a debouncing click listener that forwards to the
 * fragment's onClick. Each lookup is a required one, so a layout missing any of these ids fails
 * when binding.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nmuoan.bheuurh.ibalrvj.R;

public class TabgjFrament_ViewBinding implements Unbinder {

    @UiThread
    public TabgjFrament_ViewBinding(final TabgjFrament target, View source) {
        target.num = Utils.findRequiredViewAsType(source, R.id.hz, "field 'num'", TextView.class);
        target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
        View view;
        // One lookup serves both as the startBtn field and as the click target, so the view is
        // cast rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.start, "field 'startBtn' and method 'onClick'");
        target.startBtn = Utils.castView(view, R.id.start, "field 'startBtn'", TextView.class);
        // DebouncingOnClickListener drops further clicks on any bound view until the current one
        // has been posted through, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shuipin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinmu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is cleared here, so the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
