/*
 * Serializable base for beans that supplies zero or null defaults for the time, position, distance
 * and image getters, which subclasses override with real values. On top of those it formats times
 * given in seconds, turns a distance in metres into a short label, measures the distance from
 * UserSession's last known location to the bean's GPS point, and derives sized image URLs from
 * getImgUrl. Both distance labels return an empty string on a zero input or on any exception.
 */
package logic.bean;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.UserSession;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = -4904867666153572541L;

    public long getCreatetime() {
        return 0;
    }

    public double getGpsX() {
        return 0;
    }

    public double getGpsY() {
        return 0;
    }

    public long getEndTime() {
        return 0;
    }

    public long getUseTime() {
        return 0;
    }

    public long getDistance() {
        return 0;
    }

    public String getImgUrl() {
        return null;
    }

    /**
     * time is in seconds and is multiplied by 1000 for Date; the pattern prints year, month and
     * day fields in the default locale.
     */
    public String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault());
        return sdf.format(new Date(time * 1000));
    }

    /**
     * The same seconds-to-milliseconds step is applied to getCreatetime; an unset time of 0 prints
     * the epoch moment in the device's time zone.
     */
    public String createTimeFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date(getCreatetime() * 1000));
    }

    /**
     * Labels contain the literal "&lt;" entity, so the text expects HTML rendering.
     */
    public String distanceFormat() {
        try {
            double gotime = getDistance();
            // A distance of 0 is treated as unknown and gives an empty label.
            if (gotime == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // Example: 2345 is cut to 2300, whose hundreds digit 3 gives "2.3" and the label
            // "&lt;2.3 km"; 3000 keeps hundreds digit 0 and gives "&lt;3 km".
            if (gotime > 1000) {
                sb.append("&lt;");
                if (gotime < 10000) {
                    gotime = gotime - gotime % 100;
                    if ((int) (gotime / 100) % 10 != 0) {
                        sb.append(String.format("%.1f", gotime / 1000));
                    } else {
                        sb.append(String.format("%.0f", gotime / 1000));
                    }
                } else {
                    // From 10000 on the label is whole kilometres through %.0f; for example 12345
                    // gives "&lt;12 km".
                    if ((int) (gotime / 1000) % 1 != 0) {
                        gotime = gotime - gotime % 100;
                        if ((int) (gotime / 100) % 10 == 0) {
                            sb.append(String.format("%.1f", gotime / 1000));
                        } else {
                            sb.append(String.format("%.0f", gotime / 1000));
                        }
                    } else {
                        sb.append(String.format("%.0f", gotime / 1000));
                    }
                }
                sb.append(" k");
            } else if (gotime < 100) {
                sb.append("&lt;");
                sb.append("100");
            } else {
                sb.append("&lt;");
                sb.append((int) gotime + " ");
            }
            sb.append("m");
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String distanceSelf() {
        try {
            // A missing location makes the next line throw, which the catch turns into an empty
            // label; a zero coordinate on either side is also treated as unknown.
            AMapLocation loc = UserSession.getLastLocation();
            if (loc.getLatitude() == 0 || loc.getLongitude() == 0 || getGpsY() == 0
                    || getGpsX() == 0) {
                return "";
            }
            // These hold degrees as returned by the location; the formula below converts with
            // PI/180 itself.
            double radLatitude1 = loc.getLatitude();
            double radLongitude1 = loc.getLongitude();
            // GpsY is used as the latitude and GpsX as the longitude.
            double radLatitude2 = getGpsY();
            double radLongitude2 = getGpsX();
            // Flat-earth approximation in metres using the Earth's mean radius
            double x = (radLongitude2 - radLongitude1) * Math.PI * 6371393
                    * Math.cos((radLatitude1 + radLatitude2) / 2 * Math.PI / 180) / 180;
            // Example: with equal longitudes, a latitude gap of 0.01 degree gives about 1112 m,
            // which is cut to 1100 and labelled "&lt;1.1 km".
            double y = (radLatitude2 - radLatitude1) * Math.PI * 6371393 / 180;
            double d = Math.hypot(x, y);
            // Rounding to two places through a Locale.US format keeps the decimal separator a dot,
            // so Double.valueOf can parse it in any device locale.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            Double gotime = Double.valueOf(df.format(d).toString());
            StringBuilder sb = new StringBuilder();
            if (gotime > 1000) {
                sb.append("&lt;");
                if (gotime < 10000) {
                    gotime = gotime - gotime % 100;
                    if ((int) (gotime / 100) % 10 != 0) {
                        sb.append(String.format("%.1f", gotime / 1000));
                    } else {
                        sb.append(String.format("%.0f", gotime / 1000));
                    }
                } else {
                    if ((int) (gotime / 1000) % 1 != 0) {
                        gotime = gotime - gotime % 100;
                        if ((int) (gotime / 100) % 10 == 0) {
                            sb.append(String.format("%.1f", gotime / 1000));
                        } else {
                            sb.append(String.format("%.0f", gotime / 1000));
                        }
                    } else {
                        sb.append(String.format("%.0f", gotime / 1000));
                    }
                }
                sb.append(" k");
            } else if (gotime < 100) {
                sb.append("&lt;");
                sb.append("100");
            } else {
                sb.append("&lt;");
                sb.append((int) (double) gotime + " ");
            }
            sb.append("m");
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The large size is the stored URL unchanged.
     */
    public String imgUrlLarge() {
        return getImgUrl();
    }

    /**
     * An empty or null URL gives null; otherwise ":6080" becomes ":6081" and size parameters are
     * appended, so a.jpg becomes a.jpg?c=1&w=600&h=600&p=0, while a URL that already has a query
     * gets the width 624, height 384 form.
     */
    public String imgUrlNormal() {
        String url = getImgUrl();

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        url = url.replace(":6080", ":6081");
        if (url.indexOf("?") == -1) {
            url = url + "?c=1&w=600&h=600&p=0";
        } else {
            url += "&width=624&height=384&mode=1";
        }
        return url;
    }

    /**
     * Follows the rules of imgUrlNormal with smaller sizes: 300 by 300 without a query, 208 by 128
     * when a query is present.
     */
    public String imgUrlSmall() {
        String url = getImgUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        url = url.replace(":6080", ":6081");
        if (url.indexOf("?") == -1) {
            url = url + "?c=1&w=300&h=300&p=0";
        } else {
            url += "&width=208&height=128&mode=1";
        }
        return url;
    }
}
