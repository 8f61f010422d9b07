/*
 * Reports the device's network state: whether the active network is connected, the subnet mask of
 * the interface that holds the local address from IpUtil, and the operator name from
 * TelephonyManager. A value that can't be found comes back as the UNKNOWN text.
 */
package wifi.mengzhu.wenjianql.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import device.net.util.IpUtil;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Connection state, subnet mask and operator of the device's network.
 */
public class NetworkUtil {
    /**
     * Placeholder that getMaskAddress and getOperatorName return whenever no real value is
     * available.
     */
    private static final String UNKNOWN = "未知";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The subnet mask of the interface that holds the device's IPv4 address, e.g. 255.255.255.0
     * for a /24 network.
     */
    public static String getMaskAddress() {
        InetAddress address = IpUtil.getLocalInetAddress();
        if (address == null) {
            return UNKNOWN;
        }
        try {
            for (InterfaceAddress ifAddress : NetworkInterface.getByInetAddress(address).getInterfaceAddresses()) {
                if (address.equals(ifAddress.getAddress())) {
                    // Prefix 24 gives -1 << 8 = 0xFFFFFF00. Prefix 0 is handled apart because Java
                    // reduces a shift of 32 to 0, so -1 << 32 would stay -1 and print
                    // 255.255.255.255.
                    int mask = ifAddress.getNetworkPrefixLength() == 0 ? 0 : -1 << (32 - ifAddress.getNetworkPrefixLength());
                    // The top byte uses >>> so that 0xFF prints as 255 and not -1; 0xFFFFFF00
                    // becomes 255.255.255.0.
                    return (mask >>> 24) + "." + (mask >> 16 & 0xff) + "." + (mask >> 8 & 0xff) + "." + (mask & 0xff);
                }
            }
        } catch (SocketException e) {
            return UNKNOWN;
        }
        return UNKNOWN;
    }

    public static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager.getNetworkOperatorName();
        return TextUtils.isEmpty(name) ? UNKNOWN : name;
    }
}
