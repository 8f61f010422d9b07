package wifi.mengzhu.wenjianql.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * Use of a storage volume: type 0 is the device's internal storage, any other type the external
 * storage.
 */
public class StorageInfo {

    private static StatFs statFs(int type) {
        File dir = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        return new StatFs(dir.getPath());
    }

    /** Used space in whole percent, e.g. 75 for 48 GB used of 64 GB. */
    public static int getUsedPercent(Context context, int type) {
        StatFs fs = statFs(type);
        long total = fs.getTotalBytes();
        return total == 0 ? 0 : (int) ((total - fs.getAvailableBytes()) * 100 / total);
    }

    public static String getTitleText(Context context, int type) {
        StatFs fs = statFs(type);
        return "已用" + Formatter.formatFileSize(context, fs.getTotalBytes() - fs.getAvailableBytes())
                + " / 共" + Formatter.formatFileSize(context, fs.getTotalBytes());
    }

    public static String getSubtitleText(Context context, int type) {
        return "剩余" + Formatter.formatFileSize(context, statFs(type).getAvailableBytes());
    }
}
