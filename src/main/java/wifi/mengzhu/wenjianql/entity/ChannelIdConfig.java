package wifi.mengzhu.wenjianql.entity;

/**
 * The distribution channel that this build reports to the policy server.
 */
public class ChannelIdConfig {
    private static final String CHANNEL_ID = "official";

    public static String getValue() {
        return CHANNEL_ID;
    }
}
