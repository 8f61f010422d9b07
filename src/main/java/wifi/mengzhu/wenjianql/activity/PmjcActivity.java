package wifi.mengzhu.wenjianql.activity;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.nmuoan.bheuurh.ibalrvj.R;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * Screen check: the whole screen in one colour; each tap shows the next, and a tap on the last
 * closes it.
 */
public class PmjcActivity extends BaseActivity {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    private int colorIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pmjc;
    }

    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View screen = findViewById(R.id.screen);
        screen.setBackgroundColor(COLORS[0]);
        screen.setOnClickListener(v -> {
            colorIndex++;
            if (colorIndex == COLORS.length) {
                finish();
            } else {
                screen.setBackgroundColor(COLORS[colorIndex]);
            }
        });
    }
}
