package wifi.mengzhu.wenjianql;

import android.app.Application;

/**
 * The application; it keeps its own instance for code that has no context at hand.
 */
public class App extends Application {

    /**
     * Base address of the policy server, read by the policy request and the page it names. Runs
     * and tests point it at this machine with -Dpolicy.host=http://127.0.0.1:PORT/.
     */
    public static String policyHost = System.getProperty("policy.host", "http://203.0.113.10:8089/");

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
