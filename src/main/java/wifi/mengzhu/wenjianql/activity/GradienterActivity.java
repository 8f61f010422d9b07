/*
 * Prints the device's tilt about x and y, to one decimal place, from accelerometer readings. The
 * listener is registered at UI rate in onResume and removed in onPause, so readings arrive only
 * while the screen is visible. On a device with no accelerometer nothing is registered, and the
 * two texts keep their layout values.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.nmuoan.bheuurh.ibalrvj.R;

import java.util.Locale;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * Spirit level: while shown, the accelerometer gives the device's tilt about both axes, in degrees.
 */
public class GradienterActivity extends BaseActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView tiltX;
    private TextView tiltY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gradienter;
    }

    @Override
    protected void initViews() {
        initTopBar("水平仪");
        tiltX = findViewById(R.id.tv_x);
        tiltY = findViewById(R.id.tv_y);
        // Fetched once in initViews, which runs before the first onResume, so both lifecycle
        // methods can use it.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    /**
     * Gravity along x and y against the whole: lying flat reads 0° on both, standing upright 90°
     * about x.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Each angle is the atan2 of one axis against the length of the other two, so it stays
        // within ±90° and never divides by zero. For example, y = z ≈ 6.93 and x = 0 give
        // atan2(6.93, 6.93) = 45° about x.
        double aboutX = Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        double aboutY = Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        tiltX.setText(String.format(Locale.getDefault(), "X轴：%.1f°", aboutX));
        tiltY.setText(String.format(Locale.getDefault(), "Y轴：%.1f°", aboutY));
    }

    /**
     * Accuracy changes are ignored; every reading is shown as it comes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
