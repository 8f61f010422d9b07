/*
 * Covers the tool tabs: the network check on tab 1, and on tab 2 the decibel meter plus the
 * entries that open the spirit level and the screen check. Each test opens a tab through
 * StartTest.openTab, taps views and moves the main looper clock with TestUtil.idle to play out
 * timed steps. For the decibel meter, useRecorder swaps the fragment's private recorder for a
 * subclass with fixed amplitudes; it has to run after the tab is open and before start is tapped.
 */
package wifi.mengzhu.wenjianql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nmuoan.bheuurh.ibalrvj.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import wifi.mengzhu.wenjianql.activity.GradienterActivity;
import wifi.mengzhu.wenjianql.activity.PmjcActivity;
import wifi.mengzhu.wenjianql.fragment.TabgjFrament;
import wifi.mengzhu.wenjianql.util.AudioRecorder;

@RunWith(RobolectricTestRunner.class)
public class ToolTabsTest {

    /**
     * Idling after each click lets the work the click posted finish before the test reads the
     * views.
     */
    private static void tap(View view) {
        view.performClick();
        TestUtil.idle(0);
    }

    private static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void networkDetectionSpinsTheIconsThenReportsAndCanBeStopped() {
        View tab = StartTest.openTab(1);
        TextView start = tab.findViewById(R.id.start);
        View rap = tab.findViewById(R.id.iv_rap);
        View listener = tab.findViewById(R.id.iv_listner);
        // Starting relabels the button and shows the first icon with a running animation.
        tap(start);
        assertEquals("停止检测", start.getText().toString());
        assertEquals(View.VISIBLE, rap.getVisibility());
        assertNotNull(rap.getAnimation());
        // At 2100 ms the first check must be done while the second spins; after 8000 ms more
        // (10100 in all) the second is done, the label reverts and the toast reports.
        TestUtil.idle(2100);
        assertEquals(R.mipmap.right_icon, imageOf(rap));
        assertEquals(R.mipmap.anime_round_icon, imageOf(listener));
        TestUtil.idle(8000);
        assertEquals(R.mipmap.right_icon, imageOf(listener));
        assertEquals("开始检测", start.getText().toString());
        assertEquals("检测完成，您的手机很健康", ShadowToast.getTextOfLatestToast());

        // stopped and started again before the first icon is done: its done image waits for the new run
        ShadowToast.reset();
        // Start then stop at once: the label reverts and the first icon is hidden again.
        tap(start);
        tap(start);
        assertEquals("开始检测", start.getText().toString());
        assertEquals(View.GONE, rap.getVisibility());
        tap(start);
        // On a restart the first icon shows the spinning image again, not the done image from the
        // stopped run.
        assertEquals(R.mipmap.anime_round_icon, imageOf(rap));
        tap(start);
        // Running past the full 10100 ms after stopping must bring no toast, and the second icon
        // must stay hidden.
        TestUtil.idle(11000);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, listener.getVisibility());

        // leaving while it runs ends it
        tap(start);
        // Destroying MainActivity while a run is active must drop its pending steps, so no toast
        // arrives even after the full run time.
        StartTest.controller.pause().stop().destroy();
        TestUtil.idle(11000);
        assertNull(ShadowToast.getLatestToast());
    }

    /** A recorder whose amplitudes are 100 then 1000 (40 and 60 dB), or that fails to start. */
    private static AudioRecorder useRecorder(View tab, boolean starts) throws Exception {
        // The private field is looked up by name, so renaming recorder in TabgjFrament makes this
        // throw NoSuchFieldException.
        Field field = TabgjFrament.class.getDeclaredField("recorder");
        field.setAccessible(true);
        // Finds the fragment whose view hierarchy holds the tab view.
        Fragment fragment = androidx.fragment.app.FragmentManager.findFragment(tab);
        AudioRecorder recorder = new AudioRecorder() {
            private int reads;

            @Override
            public boolean startRecord() {
                // When starts is false this returns false without calling super, so no real
                // recording is attempted.
                return starts && super.startRecord();
            }

            @Override
            public int getMaxAmplitude() {
                // The first read gives 100 and every later read gives 1000; the expected readings
                // of 40 and 60 equal 20·log10 of these.
                return reads++ == 0 ? 100 : 1000;
            }
        };
        field.set(fragment, recorder);
        return recorder;
    }

    @Test
    public void decibelTestShowsCurrentMinAndMaxWhenGranted() throws Exception {
        // Mounted storage and both permissions granted up front mean that tapping start opens no
        // permission dialog.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        View tab = StartTest.openTab(2);
        useRecorder(tab, true);
        TextView start = tab.findViewById(R.id.start);
        tap(start);
        assertEquals("结束测试", start.getText().toString());
        // The displays show 40 as min and 60 as current and max, which needs at least two reads
        // within these 250 ms.
        TestUtil.idle(250);
        assertEquals("60", ((TextView) tab.findViewById(R.id.hz)).getText().toString());
        assertEquals("40min", ((TextView) tab.findViewById(R.id.tv_min)).getText().toString());
        assertEquals("60max", ((TextView) tab.findViewById(R.id.tv_max)).getText().toString());
        tap(start);
        assertEquals("开始测试", start.getText().toString());
    }

    @Test
    public void decibelTestAsksForPermissionsAndReportsARecorderThatFails() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View tab = StartTest.openTab(2);
        TextView start = tab.findViewById(R.id.start);
        // Without permissions, tapping start shows a dialog, and confirming it still leaves the
        // test unstarted.
        tap(start);
        TestUtil.clickDialog("确定");
        assertEquals("开始测试", start.getText().toString());

        useRecorder(tab, false);
        tap(start);
        // Permissions are granted after the dialog appears but before it is confirmed, so the
        // confirm goes on to the fake recorder that refuses to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        TestUtil.clickDialog("确定");
        assertEquals("启动录音失败", ShadowToast.getTextOfLatestToast());
        assertEquals("开始测试", start.getText().toString());

        // A fresh recorder that starts replaces the failed one before the next tap.
        AudioRecorder recorder = useRecorder(tab, true);
        tap(start);
        assertEquals("结束测试", start.getText().toString());
        // leaving the screen releases the microphone
        StartTest.controller.pause().stop().destroy();
        // mediaRecorder is a private field of AudioRecorder read by reflection; it must be null
        // once the activity is destroyed.
        assertNull(ReflectionHelpers.getField(recorder, "mediaRecorder"));
    }

    @Test
    public void spiritLevelShowsTheTiltAndScreenCheckStepsThroughItsColours() {
        View tab = StartTest.openTab(2);
        Activity main = (Activity) tab.getContext();
        // The accelerometer is added before GradienterActivity is built, so the sensor lookup
        // during setup finds one.
        tap(tab.findViewById(R.id.shuipin));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        GradienterActivity level = Robolectric.buildActivity(GradienterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With gravity entirely on the y axis (0, 9.81, 0), the x reading must show 90.0° and the
        // y reading 0.0°.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 9.81f, 0f}).build());
        assertTrue(((TextView) level.findViewById(R.id.tv_x)).getText().toString().contains("90.0°"));
        assertTrue(((TextView) level.findViewById(R.id.tv_y)).getText().toString().contains("0.0°"));

        tap(tab.findViewById(R.id.pinmu));
        PmjcActivity screen = Robolectric.buildActivity(PmjcActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View colour = screen.findViewById(R.id.screen);
        // Each tap moves to the next colour in the order red, green, blue, white, black, and the
        // tap on black finishes the screen.
        for (int expected : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK}) {
            assertEquals(expected, ((ColorDrawable) colour.getBackground()).getColor());
            colour.performClick();
        }
        assertTrue(screen.isFinishing());
    }
}
