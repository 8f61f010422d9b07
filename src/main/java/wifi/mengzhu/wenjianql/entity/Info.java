package wifi.mengzhu.wenjianql.entity;

/**
 * Progress of one speed-test download, shared by the download and monitor threads.
 */
public class Info {
    public volatile long totalByte;
    public volatile long hadfinishByte;
    /** Bytes per second. */
    public volatile long speed;
}
