package wifi.mengzhu.wenjianql.ad;

/**
 * Ad switches: adsHidden hides every ad; adMode 2 starts the AdManager before the banner loads.
 */
public class AdConfig {
    public static boolean adsHidden = false;
    public static int adMode = 2;
}
