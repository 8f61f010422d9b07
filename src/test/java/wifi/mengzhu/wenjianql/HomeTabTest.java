/*
 * Robolectric tests of the home tab in the MainActivity launched by StartTest. They cover cooling,
 * driven by sticky battery broadcasts, and the memory clean, which moves from the quick clean to
 * the deep clean and then to the healthy tip. Dialogs are found by their text in the latest
 * dialog's window.
 */
package wifi.mengzhu.wenjianql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.nmuoan.bheuurh.ibalrvj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static View dialogText(String text) {
        return TestUtil.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void coolingShowsTheBatteryTemperatureLowerAfterFiveSeconds() {
        MainActivity main = StartTest.launch();
        // The temperature extra is in tenths of a degree: 352 is shown as 35.2℃.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 352));
        TestUtil.idle(0);
        TextView temperature = main.findViewById(R.id.tv_temprature);
        assertEquals("35.2℃", temperature.getText().toString());

        main.findViewById(R.id.qib_temprature).performClick();
        // Cooling takes effect between 3 s and 5.5 s: the value drops 0.5, to 34.7, and the
        // completion toast is shown.
        TestUtil.idle(3000);
        assertEquals("35.2℃", temperature.getText().toString());
        TestUtil.idle(2500);
        assertEquals("34.7℃", temperature.getText().toString());
        assertEquals("降温完成,", ShadowToast.getTextOfLatestToast());

        // A second tap after cooling opens the rest dialog instead of cooling again.
        main.findViewById(R.id.qib_temprature).performClick();
        TestUtil.idle(0);
        assertNotNull(dialogText("让手机休息会吧"));

        // paused, the tab hears no battery change; resumed, it shows the latest
        StartTest.controller.pause();
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 300));
        TestUtil.idle(0);
        assertEquals("34.7℃", temperature.getText().toString());
        StartTest.controller.resume();
        // On resume the tab reads the latest sticky broadcast; after the cooling, 300 is shown as
        // 29.8℃.
        assertEquals("29.8℃", temperature.getText().toString());

        // leaving during a clean drops its prompt
        main.findViewById(R.id.qib_memory).performClick();
        StartTest.controller.pause().stop().destroy();
        // Idling past the clean's 5.5 s after destroy must run nothing that fails the test.
        TestUtil.idle(5500);
    }

    @Test
    public void cleaningRunsTheQuickThenTheDeepClean() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 100 blocks with 25 available gives 75.0% used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        MainActivity main = StartTest.launch();
        TextView percent = main.findViewById(R.id.tv_momory);
        assertEquals("75.0%", percent.getText().toString());

        View clean = main.findViewById(R.id.qib_memory);
        clean.performClick();
        // After 5.5 s the quick clean ends in a prompt offering the deep clean; here it is
        // cancelled.
        TestUtil.idle(5500);
        assertNotNull(dialogText("清理完成，是否继续深度清理"));
        TestUtil.clickDialog("取消");

        // cancelled: the next tap runs the deep clean, 2 points lower
        clean.performClick();
        TestUtil.idle(5500);
        assertEquals("73.0%", percent.getText().toString());
        assertNotNull(dialogText("您的手机很健康，无需继续清理"));
        TestUtil.clickDialog("确定");

        // a new quick clean whose deep clean is confirmed ends on the tip alone
        MainActivity again = StartTest.launch();
        again.findViewById(R.id.qib_memory).performClick();
        TestUtil.idle(5500);
        // Confirming runs the deep clean; its result dialog is dismissed 3.5 s later.
        TestUtil.clickDialog("确定");
        TestUtil.idle(3500);
        TestUtil.clickDialog("确定");
        // After the deep clean each tap goes straight to the healthy tip, and even 10 s later no
        // quick clean prompt appears.
        again.findViewById(R.id.qib_memory).performClick();
        TestUtil.idle(0);
        assertNotNull(dialogText("您的手机很健康，无需继续清理"));
        TestUtil.idle(10000);
        assertNull(dialogText("清理完成，是否继续深度清理"));
    }
}
