/*
 * Static Android helpers that read connectivity and telephony state from system services on every
 * call. They report the SIM's carrier from the IMSI, a byte code for the active network matched
 * from its extra info or type name, and whether Wi-Fi or any network is usable. They also give
 * proxy host and port, device identifiers, the WebView user agent and the first non-loopback IPv4
 * address. Nothing is cached between calls. isNetworkConnected, isWifiConnected, isMobileConnected
 * and getUserAgent guard against a null context; isChinaTelecom, getNetType, getImsi, getImei and
 * checkSimExists dereference it directly.
 */
package com.food.httpsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * 网络辅助类
 */
public class NetUtil {
    // 网络连接错误
    public static final int NetNotConnectioned = -1;     //无网络
    /**
     * Request failures use negative codes, but NetTimeOut is 0, so a test like code < 0 does not
     * catch timeouts.
     */
    public static final int NetResetByPeer = -2;
    public static final int NetError = -3;               //其他网络错误
    public static final int JSONError = -4;
    public static final int NetTimeOut = 0;

    public static final byte CURRENT_NETWORK_TYPE_NONE = 0;//无网络
    public static final byte CURRENT_NETWORK_TYPE_WIFI = 1;
    public static final byte CURRENT_NETWORK_TYPE_CTNET = 2;//电信
    public static final byte CURRENT_NETWORK_TYPE_CTWAP = 3;//电信
    public static final byte CURRENT_NETWORK_TYPE_CMWAP = 4;//移动
    public static final byte CURRENT_NETWORK_TYPE_UNIWAP = 5;//联通
    public static final byte CURRENT_NETWORK_TYPE_CMNET = 6;//移动
    public static final byte CURRENT_NETWORK_TYPE_UNIET = 7;//联通
    /**
     * Shares the value 0 with CURRENT_NETWORK_TYPE_NONE, so a 0 cannot tell the two apart;
     * getNetType never assigns this constant.
     */
    public static final byte CURRENT_NETWORK_TYPE_NOTE2WIFI = 0;

    // 按网络名称判断类型时使用的关键字
    private final static String CONNECT_TYPE_CTNET = "ctnet";
    private final static String CONNECT_TYPE_CTWAP = "ctwap";
    private final static String CONNECT_TYPE_CMNET = "cmnet";
    private final static String CONNECT_TYPE_CMWAP = "cmwap";
    private final static String CONNECT_TYPE_UNIWAP = "uniwap";
    private final static String CONNECT_TYPE_WIFI = "wifi";
    private final static String CONNECT_TYPE_UNINET = "uninet";
    private final static String CONNECT_TYPE_UNI3GNET = "3gnet";
    private final static String CONNECT_TYPE_UNI3GWAP = "3gwap";

    /**
     * 判断当前网络运营商
     */
    public final static byte IS_NONE = 0;
    public final static byte IS_CT = 1;// 中国电信
    public final static byte IS_CM = 2;// 中国移动
    public final static byte IS_UNI = 3;// 中国联通

    // 根据IMSI前缀和手机制式判断运营商
    public static byte isChinaTelecom(Context context) {
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telManager.getSubscriberId();
        int phoneType = telManager.getPhoneType();

        // A null or empty IMSI returns IS_NONE whatever the phone type is.
        if (imsi != null && imsi.length() > 0) {
            // Branch order settles overlaps. A GSM phone whose IMSI does not start with 46001 is
            // IS_CM, even with prefix 46003. Prefix 46003 on a CDMA phone fails the first two
            // tests and returns IS_CT.
            if ((imsi.startsWith("46000") || imsi.startsWith("46002")
                    || TelephonyManager.PHONE_TYPE_GSM == phoneType)
                    && !imsi.startsWith("46001")) {
                return IS_CM;

            } else if (imsi.startsWith("46001")
                    || TelephonyManager.PHONE_TYPE_GSM == phoneType) {
                // Only a 46001 prefix gets here, because every other GSM phone was already taken
                // by the first branch.
                return IS_UNI;
            } else if (imsi.startsWith("46003")
                    || imsi.startsWith("45502")
                    || TelephonyManager.PHONE_TYPE_CDMA == phoneType) {
                return IS_CT;
            }
        }

        // Also returned when nothing matched, such as an unlisted prefix on a phone type that is
        // neither GSM nor CDMA.
        return IS_NONE;
    }

    // 通过名称获取的方法
    public static byte getNetType(Context context) {
        byte tCurrentNetwork = CURRENT_NETWORK_TYPE_NONE;
        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result stays CURRENT_NETWORK_TYPE_NONE (0).
        NetworkInfo networkInfo = con.getActiveNetworkInfo();
        if (networkInfo == null)
            return tCurrentNetwork;
        // Non-empty extra info is matched instead of the type name, so the type name counts only
        // when extra info is empty.
        String typeName = networkInfo.getExtraInfo();
        if (TextUtils.isEmpty(typeName))
            typeName = networkInfo.getTypeName();
        if (!TextUtils.isEmpty(typeName)) {
            String temp = Util.NUllToString(typeName).toLowerCase(Locale.CHINA);
            // Keywords are tried as substrings in this order and the first hit wins: "wifi" before
            // the carrier names, and "uniwap" and "uninet" before their 3g forms, which map to the
            // same codes. For example, "3GWAP" lowercases to "3gwap", misses the earlier keywords
            // and yields CURRENT_NETWORK_TYPE_UNIWAP (5). Text matching no keyword stays NONE.
            if (temp.indexOf(CONNECT_TYPE_WIFI) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_WIFI;
            else if (temp.indexOf(CONNECT_TYPE_CTNET) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_CTNET;
            else if (temp.indexOf(CONNECT_TYPE_CTWAP) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_CTWAP;
            else if (temp.indexOf(CONNECT_TYPE_CMNET) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_CMNET;
            else if (temp.indexOf(CONNECT_TYPE_CMWAP) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_CMWAP;
            else if (temp.indexOf(CONNECT_TYPE_UNIWAP) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_UNIWAP;
            else if (temp.indexOf(CONNECT_TYPE_UNI3GWAP) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_UNIWAP;
            else if (temp.indexOf(CONNECT_TYPE_UNINET) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_UNIET;
            else if (temp.indexOf(CONNECT_TYPE_UNI3GNET) > -1)
                tCurrentNetwork = CURRENT_NETWORK_TYPE_UNIET;
        }
        return tCurrentNetwork;
    }

    /**
     * Returns whatever TelephonyManager gives, which can be null, for example without a SIM. A
     * platform SecurityException is not caught and reaches the caller.
     */
    public static String getImsi(Context mContext) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);

        String imsi = mTelephonyMgr.getSubscriberId();

        return imsi;
    }

    /**
     * Same as getImsi, but for the device ID; it can be null, and exceptions from the platform
     * reach the caller.
     */
    public static String getImei(Context mContext) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mTelephonyMgr.getDeviceId();
        return imei;
    }

    /**
     * Builds a throwaway WebView only to read its default user-agent string, and destroys it in
     * finally whether or not the read succeeded. newUA is the fallback: it comes back unchanged
     * when context is null or when creating or querying the WebView throws, since that exception
     * is swallowed.
     */
    public static String getUserAgent(Context context, String newUA) {
        WebView mWebView = null;
        if (null == context) {
            if (null != mWebView) {
                mWebView.destroy();
                mWebView = null;
            }
            return newUA;
        }
        try {
            mWebView = new WebView(context);
            newUA = mWebView.getSettings().getUserAgentString();
        } catch (Exception e) {
        } finally {
            if (null != mWebView) {
                mWebView.destroy();
                mWebView = null;
            }

        }

        return newUA;
    }

    /**
     * 判断当前连接网络是否正常
     */
    public static boolean isNetworkConnected(Context context) {
        // isAvailable says whether connectivity is possible, not that a connection is up. A null
        // context or no active network gives false.
        if (null != context) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    //是否已经连接上WIFI
    public static boolean isWifiConnected(Context context) {
        // Unlike isNetworkConnected, this asks about the Wi-Fi network in particular and uses
        // isConnected, so Wi-Fi that is available but not connected gives false.
        if (null != context) {
            NetworkInfo mWiFiNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.isConnected();
            }
        }
        return false;
    }

    // 获取当前网络代理
    public static String getNetworkProxyUrl(Context context) {
        // On Wi-Fi no proxy host is reported. Otherwise the system default proxy host is returned,
        // which is null when none is set.
        if (isWifiConnected(context)) {
            return null;
        } else {
            return Proxy.getDefaultHost();
        }
    }

    // 获取当前代理端口
    @SuppressWarnings("deprecation")
    public static int getNetworkProxyPort() {
        // Does not check Wi-Fi the way getNetworkProxyUrl does, so it can return a port while that
        // method returns null. The platform reports -1 when no proxy is set.
        return Proxy.getDefaultPort();
    }

    // 特殊定制手机
    public static boolean isNeedSetProxyForNetRequest(){
        // Compares exact Build.MODEL strings; any other model, including variants with a different
        // suffix, returns false.
        if(Build.MODEL.equals("SCH-N719") || Build.MODEL.equals("SCH-I939D")){
            return true;
        }
        return false;
    }

    /**
     * Unlike the other helpers this is an instance method, so callers need a NetUtil object. It
     * tests whether the mobile network is available, not connected. It returns false for a null
     * context or when the device reports no mobile network.
     */
    public boolean isMobileConnected(Context context) {
        boolean val = false;
        if (null != context) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null) {
                return mMobileNetworkInfo.isAvailable();
            }
        }
        return val;
    }

    /**
     * 获取一个可以提供网络服务的数据服务地址
     */
    public static String getPsdnIp() {
        String ipaddress = "";       //跳过回环地址，只取IPv4地址
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            // Interfaces and their addresses are walked in enumeration order. With several active
            // interfaces, that order decides which address is returned.
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress.isLoopbackAddress() == false
                            && (inetAddress instanceof Inet4Address)) {
                        ipaddress = inetAddress.getHostAddress().toString();
                        return ipaddress;
                    }
                }
            }
        } catch (Exception ex) {
        }

        // A null interface list or any exception during the walk also ends here, so the caller
        // gets the same empty string as when no address was found.
        return "";
    }

    public static boolean checkSimExists(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_ABSENT counts as missing; locked, not-ready or unknown states all return
        // true.
        if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            return false;
        }
        return true;
    }
}
