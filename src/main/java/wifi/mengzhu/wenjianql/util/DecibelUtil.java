package wifi.mengzhu.wenjianql.util;

/**
 * The latest sound level, in dB.
 */
public class DecibelUtil {
    public static float dbCount;

    public static void setDbCount(float db) {
        dbCount = db;
    }
}
