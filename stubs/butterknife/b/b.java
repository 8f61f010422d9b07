package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stand-in for ButterKnife's debounced click listener under its shortened name: a(View) is the
 * click handler, reached through DebouncingOnClickListener.
 */
public abstract class b extends DebouncingOnClickListener {
    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
