package wifi.mengzhu.wenjianql.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Text describing the device and its CPU, one item a line.
 */
public class DeviceInfo {

    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "品牌：" + Build.BRAND + "\n"
                + "型号：" + Build.MODEL + "\n"
                + "Android版本：" + Build.VERSION.RELEASE + "\n"
                + "屏幕尺寸：" + metrics.widthPixels + "x" + metrics.heightPixels + "像素";
    }

    /**
     * The supported ABIs and core count, then the lines of /proc/cpuinfo where it can be read.
     */
    public static String getCpuInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("CPU架构：").append(String.join(", ", Build.SUPPORTED_ABIS)).append("\n");
        sb.append("核心数：").append(Runtime.getRuntime().availableProcessors());
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    sb.append("\n").append(line);
                }
            }
        } catch (IOException e) {
            // /proc/cpuinfo is not readable here: the ABIs and core count stand alone
        }
        return sb.toString();
    }
}
