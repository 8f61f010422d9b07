package wifi.mengzhu.wenjianql.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Files for recordings, in the record folder of external storage.
 */
public class RecordFileUtil {

    /**
     * A new empty file of that name, replacing an old one; null when external storage can't be
     * written.
     */
    public static File createFile(String name) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "record");
        File file = new File(dir, name);
        try {
            if ((dir.isDirectory() || dir.mkdirs()) && (!file.exists() || file.delete()) && file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
