/*
 * Static date and countdown helpers for an Android UI. They convert between strings and Dates with
 * fixed patterns, give relative times and week days with Chinese labels, and do day counts and
 * ranges over java.util.Date and java.sql.Date. Countdowns are scheduled on one shared daemon
 * Timer at a fixed rate of one second, so all of them run one after another on that timer's
 * thread. The resend countdown keeps its state in TextView tags and in a timestamp looked up by
 * key through PrefsUtil.getLong, and it resumes whatever is left of a one-minute window. Two
 * formatters reuse static buffers, and the parsing helpers build a new SimpleDateFormat on each
 * call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.TextView;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The suppression covers every SimpleDateFormat built here without a locale; those format with the
 * device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public final class DateUtils2 {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
    public static final String CHINESE_DATETIME_PATTERN = "yyyy年MM月dd日 HH时mm分ss秒";
    /**
     * These are the type selectors accepted by parseDate and the format helpers. Any other string
     * yields null or an error text.
     */
    public static final String DATE_TYPE = "date";
    public static final String DATETIME_TYPE = "datetime";

    /**
     * In startTagCountdown, START_MODE measures elapsed time as now minus the stored timestamp.
     * Any other mode uses 0 in place of the current time.
     */
    public static final int START_MODE = 0;
    public static final int END_MODE = 1;
    /**
     * Puts the seconds inside an HTML font element that colours them, followed by the retry suffix
     * text.
     */
    private static final String RESEND_HINT_FORMAT = "<FONT COLOR='#EB413E'>%s</FONT>s 后重新获取";

    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR = 3600;

    /**
     * A daemon timer, so it does not keep the JVM alive. Every countdown started here shares its
     * single thread.
     */
    private static final Timer timer = new Timer(true);

    /**
     * These buffers are shared by every call of getCurrentChineseTime and formatDuration, which is
     * why both methods clear them first. formatter writes into formatBuilder.
     */
    private static StringBuffer timeBuffer = new StringBuffer();
    private static StringBuilder formatBuilder = new StringBuilder();
    private static Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    /**
     * View tag keys read from R$id on the first resend countdown; 0 means they are not resolved
     * yet. storedTagId holds the re-enable hint. A non-null tag under countdownTagId stops a new
     * countdown from starting on that view.
     */
    static int countdownTagId = 0;
    static int storedTagId = 0;

    static Handler handler = new Handler();

    public static synchronized CountdownTask startCountdown(long remainingMillis, TextView hourTens,
                                                           TextView minuteTens, TextView secondTens,
                                                           TextView hourOnes, TextView minuteOnes,
                                                           TextView secondOnes, long totalMillis,
                                                           CountdownListener listener) {

        // The task is passed straight to the timer, so it runs at once and then every 1000 ms at a
        // fixed rate, catching up if the timer thread falls behind.
        final CountdownTask task = new CountdownTask(remainingMillis, hourTens, minuteTens, secondTens,
                                                     hourOnes, minuteOnes, secondOnes, totalMillis, listener);
        timer.scheduleAtFixedRate(task, 0, 1000);
        return task;
    }

    public static synchronized TimerTask startResendCountdown(TextView textView,
                                                              String key, String resendEnabledHint,
                                                              CountdownListener listener) {
        // A fixed one-minute window: start and end are 0 and the length is 60 seconds.
        return startTagCountdown(textView, key, 0, 0, resendEnabledHint, 60, listener);
    }
    private static synchronized TimerTask startTagCountdown(TextView textView,
                                                            String key, long start,
                                                            long end, String resendEnabledHint,
                                                            long countdownSeconds,
                                                            CountdownListener listener) {
        // 首次调用时,用 R.id 中前两个字段的值作为保存状态的 tag id
        if (countdownTagId == 0) {
            // Uses reflection on the app's generated R$id class: the values of its first two
            // declared fields become the tag keys. Any failure is swallowed, which leaves both
            // keys at 0.
            try {
                Class<?> kls = Class.forName(textView.getContext().getPackageName() + ".R$id");
                Object obj = kls.newInstance();
                countdownTagId = Integer.parseInt(kls.getDeclaredFields()[0].get(obj).toString());
                storedTagId = Integer.parseInt(kls.getDeclaredFields()[1].get(obj).toString());
            } catch (Exception e) {}
        }
        // The hint is stored under storedTagId before either branch runs, so it is present whether
        // or not a countdown starts.
        textView.setTag(storedTagId, resendEnabledHint);
        int mode = START_MODE;
        // interval stays 60, which selects the "60 s minus elapsed" branch below.
        long interval = 60;
        // 上一次保存的时间戳
        long lastGetVCodeMillis = StringUtils.parseLongSafe(PrefsUtil.getLong(textView.getContext(), key, 0L), 0L);
        // Milliseconds since the stored timestamp. A missing value reads as 0, which makes the
        // difference huge, so no countdown resumes.
        long elapsedMillis = (mode == START_MODE ? System.currentTimeMillis() : 0) - lastGetVCodeMillis;
        // 距上次不足一分钟且尚未在倒计时,则继续剩余的倒计时
        if (elapsedMillis < 60 * 1000 && textView.getTag(countdownTagId) == null) {
            // For example, a timestamp stored 15 s ago gives elapsed 15000 ms, so the new task
            // starts with 45000 ms left.
            long remainingMillis = interval == 60 ? 60 * 1000 - elapsedMillis : elapsedMillis;
            final CountdownTask2 task = new CountdownTask2(remainingMillis, textView, interval, listener);
            timer.scheduleAtFixedRate(task, 0, 1000);
            return task;
        } else {
            // Either the window is over or the view already has a countdown tag: the listener gets
            // onTick(true) and the caller gets null instead of a task.
            if (listener != null) {
                listener.onTick(true);
            }
            return null;
        }
    }

    private static String getToday() {
        Timestamp currTime = new Timestamp(System.currentTimeMillis());
        // Timestamp.toString begins with yyyy-mm-dd in local time, so the first 10 characters are
        // today's date.
        return currTime.toString().substring(0, 10);
    }

    private static String getCurrentChineseTime() {
        // timeBuffer is shared static state; clearing it discards the previous result.
        timeBuffer.setLength(0);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        timeBuffer.append(hour);
        // Only the minutes get a leading zero; hour and seconds are appended as plain numbers, so
        // 14:05:30 gives 140530.
        if (minutes < 10) timeBuffer.append(0).append(minutes);
        else timeBuffer.append(minutes);
        timeBuffer.append(seconds);
        return timeBuffer.toString();
    }

    private static Time currentTime() {
        Calendar calendar = Calendar.getInstance();
        // Builds an h:m:s string from the current calendar fields and has java.sql.Time.valueOf
        // parse it.
        return Time.valueOf(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" +
                                    calendar.get(Calendar.SECOND));
    }
    /**
     * Parses yyyy-MM-dd HH:mm:ss. Null input gives null; a parse failure also gives null after
     * printing a stack trace.
     */
    private static Date parseDateTime(String dateTime) {
        Date date = null;
        if (dateTime != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtils2.DATETIME_PATTERN);
            try {
                date = dateFormat.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }



    /**
     * Splits milliseconds into h:mm:ss, or mm:ss when under an hour. For example, 3725000 gives
     * 1:02:05 and 125000 gives 02:05.
     */
    private static String formatDuration(int millis) {
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % SECONDS_PER_MINUTE;
        int minutes = (totalSeconds / SECONDS_PER_MINUTE) % SECONDS_PER_MINUTE;
        int hours = totalSeconds / SECONDS_PER_HOUR;

        // formatter appends to formatBuilder, so the builder is emptied first; otherwise the
        // result would carry earlier output.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format(Locale.getDefault(), "%d:%02d:%02d",
                                    hours, minutes, seconds).toString();
        } else {
            return formatter.format(Locale.getDefault(), "%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * month is zero-based as in Calendar.MONTH and is printed plus one without padding, so (2024,
     * 1) gives 2024-2-29.
     */
    private static String getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 first stops the year and month changes from rolling over, as a 31st moved
        // into a shorter month would.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return year + "-" + (month + 1) + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * True for Saturday and Sunday: getDayOfWeek reports the previous day's Calendar value, where
     * Friday is 6 and Saturday is 7.
     */
    private static boolean isWeek(Date date) {
        int week = getDayOfWeek(formatAnyDate(date, DateUtils2.DATE_TYPE));
        return week == 6 || week == 7;
    }
    private static int getDayOfWeek(String date) {
        int dayOfWeek = -1;
        // Stepping back one day maps Monday to Calendar.SUNDAY (1) and Sunday to SATURDAY (7), so
        // the result numbers the week from Monday 1 to Sunday 7.
        Date d = parseYesterday(date, -1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }

    // 解析日期字符串(失败时取当前时间),并返回其前一天
    private static Date parseYesterday(String date, int field) {
        Date yesterday=null;
        try {
            // java.sql.Date.valueOf expects yyyy-[m]m-[d]d. Anything it rejects falls back to the
            // current time before the one-day step back.
            yesterday = java.sql.Date.valueOf(date);
        } catch (Exception e) {
            e.printStackTrace();
            yesterday=new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(yesterday);
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    private static int getPreviousDayOfWeek(Date date) {
        int dayOfWeek = -1;
        // Formats the date as yyyy-MM-dd first, which drops the time, and then does the same
        // one-day-back lookup as getDayOfWeek.
        Date d = parseYesterday(formatAnyDate(date, DateUtils2.DATE_TYPE), -1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }
    /**
     * Relative time in Chinese units with 365-day years, 86400 s days, hours and minutes, each
     * threshold strict. For example, 90000 s gives 1天前, while exactly 86400 s gives 24小时前.
     * Anything up to 1 s, including future dates, gives 1秒前.
     */
    private static String formatTimeAgo(Date date) {
        if (date == null) return null;
        final Calendar now = Calendar.getInstance();
        long millis = now.getTimeInMillis() - date.getTime();
        String value;
        long diff = millis / 1000;
        if (diff > 31536000)
            value = (int) (diff / 31536000) + "年前";
        else if (diff > 86400)
            value = (int) (diff / 86400) + "天前";
        else if (diff > 3600)
            value = (int) (diff / 3600) + "小时前";
        else if (diff > 60)
            value = (int) (diff / 60) + "分前";
        else if (diff > 1)
            value = diff + "秒前";
        else value = "1秒前";
        return value;
    }

    public static String formatDateWithSeparator(Date date, final String separator) {
        // The separator goes inside the pattern, so letters in it would be read as pattern
        // letters; "/" gives, for example, 2024/05/01.
        return new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd").format(date);
    }

    public static String formatDate(long seconds) {
        // The argument is in epoch seconds and is scaled to milliseconds for Date.
        return new SimpleDateFormat(DateUtils2.DATE_PATTERN, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    private static String formatSeconds(long time) {
        final StringBuffer sb = new StringBuffer();
        // tMin holds whole hours, tS the minutes within the hour and tH the remaining seconds. For
        // example, 3725 gives 01:02:05 and 125 gives 02:05.
        int tMin = (int) time / 60 / 60;
        int tS = (int) (time % 3600) / 60;
        int tH = (int) time % 60;
        sb.append(tMin == 0 ? String.format(Locale.getDefault(), "%02d:%02d", tS, tH) :
                String.format(Locale.getDefault(), "%02d:%02d:%02d", tMin, tS, tH));
        return sb.toString();
    }

    /**
     * Coarse time left for a span of startTime minus endTime in milliseconds; 604800 s is one
     * week, and a 200000 s span gives 2天以上. A startTime of 0 gives an empty string. One hour or
     * less, including negative spans, gives 已下架.
     */
    public static String formatTimeLeft(long startTime, long endTime) {
        if (startTime == 0) {
            return "";
        }
        long time = (startTime - endTime) / 1000;
        String timeAgo;
        if (time > 604800) {
            timeAgo = (int) (time / 604800) + "周以上";
        } else if (time > 86400) {
            timeAgo = (int) (time / 86400) + "天以上";
        } else if (time > 3600) {
            timeAgo = (int) (time / 3600) + "小时";
        } else {
            timeAgo = "已下架";
        }
        return timeAgo;
    }

    /**
     * Parses both strings as yyyy-MM-dd and lets ParseException propagate; the counting is done by
     * daysBetweenChecked.
     */
    private static int daysBetween(String before, String after,
                                  boolean sameDateReturn1) throws ParseException {

        DateFormat myFormatter = new SimpleDateFormat(DateUtils2.DATE_PATTERN);
        Date date = myFormatter.parse(before);
        Date mydate = myFormatter.parse(after);
        int day = DateUtils2.daysBetweenChecked(date, mydate, sameDateReturn1);
        return day;
    }

    private static int daysBetween(String before, String after) throws ParseException {
        DateFormat myFormatter = new SimpleDateFormat(DateUtils2.DATE_PATTERN);
        // Parses both strings as yyyy-MM-dd and counts calendar days regardless of order.
        return DateUtils2.daysBetween(myFormatter.parse(before), myFormatter.parse(after));
    }

    /**
     * Counts whole calendar days between two dates regardless of order, ignoring time of day. Null
     * on either side gives -1.
     */
    private static int daysBetween(Date before, Date after) {
        if (before == null || after == null) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        cal.setTime(before);
        other.setTime(after);
        // Swaps the dates so cal holds the earlier one, which keeps the count non-negative.
        if (cal.after(other)) {
            other.setTime(before);
            cal.setTime(after);
        }
        int yearDay = other.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
        int day = 0;
        // Day-of-year difference, corrected below by adding the length of each year crossed. For
        // 2023-12-31 to 2024-01-01 this gives 1 - 365 = -364, plus 365 for 2023, so 1.
        day += other.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < yearDay; i++) {
            day += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
            // cal moves forward a year so the next pass adds the following year's length, which is
            // 366 for a leap year.
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        }
        return day;
    }

    // 解析日期时间字符串为毫秒数,失败时返回 Long.MAX_VALUE
    private static long parseDateTimeMillis(String sysTime) {
        long diffMillis = Long.MAX_VALUE;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtils2.DATETIME_PATTERN, Locale.getDefault());
        try {
            Date sysDate = dateFormat.parse(sysTime);
            diffMillis = sysDate.getTime();
            return diffMillis;
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }
    private static synchronized TimerTask startTimer(TextView textView,
                                                     String key, String resendEnabledHint) {
        // The same one-minute resend countdown, but without a listener.
        return startResendCountdown(textView, key, resendEnabledHint, null);
    }

    private static String formatTimeAgoMillis(long currentTimeMillis) {
        // 0 means no timestamp and yields null. Otherwise the thresholds match formatTimeAgo,
        // measured against the current time.
        if (currentTimeMillis == 0) {
            return null;
        }
        final Calendar now = Calendar.getInstance();
        long millis = now.getTimeInMillis() - currentTimeMillis;
        String timeAgo;
        long time = millis / 1000;
        if (time > 31536000L) {
            timeAgo = (int) (time / 31536000L) + "年前";
        } else if (time > 86400L) {
            timeAgo = (int) (time / 86400L) + "天前";
        } else if (time > 3600L) {
            timeAgo = (int) (time / 3600L) + "小时前";
        } else if (time > 60L) {
            timeAgo = (int) (time / 60L) + "分前";
        } else if (time > 1L) {
            timeAgo = time + "秒前";
        } else {
            timeAgo = "1秒前";
        }
        return timeAgo;
    }

    private static String getChineseWeekDay(Date date) {
        // "E" gives the day name in the default locale. Full Chinese names map to the short 周
        // form; any other text is returned unchanged.
        String format = new SimpleDateFormat("E").format(date);
        if (format.equals("星期日")) {
            format = "周日";
        } else if (format.equals("星期一")) {
            format = "周一";
        } else if (format.equals("星期二")) {
            format = "周二";
        } else if (format.equals("星期三")) {
            format = "周三";
        } else if (format.equals("星期四")) {
            format = "周四";
        } else if (format.equals("星期五")) {
            format = "周五";
        } else if (format.equals("星期六")) {
            format = "周六";
        }
        return format;
    }

    private static Integer currentYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    private static Integer currentMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    private static String toChineseDate(String date, String separator) {
        // split takes a regular expression, so a separator such as "." must be escaped, and at
        // least three parts are required. For example, (2024-05-01, -) gives 2024年05月01日.
        String[] split = date.split(separator);
        split[0] = split[0] + "年";
        split[1] = split[1] + "月";
        split[2] = split[2] + "日";
        return split[0] + split[1] + split[2];
    }

    private static java.sql.Date addDays(java.sql.Date date, int days) {
        Calendar calen = Calendar.getInstance();
        calen.setTime(date);
        // Negative days move backwards, and the input's time of day is kept.
        calen.add(Calendar.DATE, days);
        return new java.sql.Date(calen.getTime().getTime());
    }

    private static String formatAnyDate(Object date, String type) {
        if (date == null) {
            return "";
        } else if (date instanceof java.sql.Date) {
            return date.toString();
        } else if (date instanceof Date) {
            if (type.equals(DateUtils2.DATE_TYPE)) {
                final SimpleDateFormat format = new SimpleDateFormat(DateUtils2.DATE_PATTERN);
                return format.format(date);
            } else if (type.equals(DateUtils2.DATETIME_TYPE)) {
                final SimpleDateFormat format = new SimpleDateFormat(DateUtils2.DATETIME_PATTERN);
                return format.format(date);
            } else {
                // An unknown type string comes back as an error text naming the type, not as an
                // exception.
                return "非法日期格式[" + type + "]";
            }
        } else {
            return "非日期类型";
        }
    }

    private static String formatNow(String type) {
        // Formats the current moment, taken as a Timestamp, with the Chinese date or datetime
        // pattern that type selects.
        Date date = new Timestamp(System.currentTimeMillis());
        if (date instanceof java.sql.Date) {
            return date.toString();
        } else {
            if (type.equals(DateUtils2.DATE_TYPE)) {
                final SimpleDateFormat format = new SimpleDateFormat(CHINESE_DATE_PATTERN);
                return format.format(date);
            } else if (type.equals(DateUtils2.DATETIME_TYPE)) {
                final SimpleDateFormat format = new SimpleDateFormat(CHINESE_DATETIME_PATTERN);
                return format.format(date);
            } else {
                return "非法日期格式[" + type + "]";
            }
        }
    }

    /**
     * Same dispatch as formatAnyDate but with the Chinese patterns, for example 2024年05月01日. A
     * java.sql.Date still returns its ISO form.
     */
    private static String formatChineseDate(Date date, String type) {
        if (date == null) {
            return "";
        } else if (date instanceof java.sql.Date) {
            return date.toString();
        } else if (date instanceof Date) {
            if (type.equals(DateUtils2.DATE_TYPE)) {
                final SimpleDateFormat format = new SimpleDateFormat(CHINESE_DATE_PATTERN);
                return format.format(date);
            } else if (type.equals(DateUtils2.DATETIME_TYPE)) {
                final SimpleDateFormat format = new SimpleDateFormat(CHINESE_DATETIME_PATTERN);
                return format.format(date);
            } else {
                return "非法日期格式[" + type + "]";
            }
        } else {
            return "非日期类型";
        }
    }

    /**
     * Plain string form of the weekday mapping. week must be non-null, because equals is called on
     * it.
     */
    private static String getChineseWeekDay(String week) {
        if (week.equals("星期日")) {
            week = "周日";
        } else if (week.equals("星期一")) {
            week = "周一";
        } else if (week.equals("星期二")) {
            week = "周二";
        } else if (week.equals("星期三")) {
            week = "周三";
        } else if (week.equals("星期四")) {
            week = "周四";
        } else if (week.equals("星期五")) {
            week = "周五";
        } else if (week.equals("星期六")) {
            week = "周六";
        }
        return week;
    }

    /**
     * Values for which StringUtils.isEmpty is true are returned as given.
     */
    private static String getChineseWeekDayIfPresent(String week) {
        if (!StringUtils.isEmpty(week)) {
            if (week.equals("星期日")) {
                week = "周日";
            } else if (week.equals("星期一")) {
                week = "周一";
            } else if (week.equals("星期二")) {
                week = "周二";
            } else if (week.equals("星期三")) {
                week = "周三";
            } else if (week.equals("星期四")) {
                week = "周四";
            } else if (week.equals("星期五")) {
                week = "周五";
            } else if (week.equals("星期六")) {
                week = "周六";
            }
        }
        return week;
    }

    private static boolean isWeek(String dateStr) {
        // Saturday or Sunday by the shifted week numbering of getDayOfWeek. An unparsable string
        // tests the current day instead.
        int week = getDayOfWeek(dateStr);
        if (week == 6 || week == 7) {
            return true;
        }
        return false;
    }

    /**
     * A null date or an unknown type gives null. A string that does not match the chosen pattern
     * throws ParseException.
     */
    public static Date parseDate(String date, String type) throws ParseException {
        Date d = null;
        if (date != null) {
            if (type.equals(DateUtils2.DATE_TYPE)) {
                SimpleDateFormat format = new SimpleDateFormat(DateUtils2.DATE_PATTERN);
                d = format.parse(date);
            } else if (type.equals(DateUtils2.DATETIME_TYPE)) {
                SimpleDateFormat format = new SimpleDateFormat(DateUtils2.DATETIME_PATTERN);
                d = format.parse(date);
            }
        }
        return d;
    }
    /**
     * Like daysBetween(Date, Date), but it swaps only when sameDateReturn1 is true. When false, a
     * later before in the same year gives a negative count: 2024-03-05 then 2024-03-01 gives -4.
     */
    private static int daysBetweenChecked(Date before, Date after, boolean sameDateReturn1) {
        if (before == null || after == null) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        cal.setTime(before);
        other.setTime(after);
        if (sameDateReturn1 && cal.after(other)) {
            other.setTime(before);
            cal.setTime(after);
        }
        int yearDay = other.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
        int day = 0;
        day += other.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < yearDay; i++) {
            day += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        }
        return day;
    }

    private static List<java.sql.Date> dateRange(java.sql.Date dt1, java.sql.Date dt2) {
        List<java.sql.Date> range = new ArrayList<>();
        // Orders the ends so dt2 is the earlier one. The loop then walks forward one day at a time
        // with both ends included, so 05-01 and 05-03 give three dates.
        if (dt2.getTime() >= dt1.getTime()) {
            java.sql.Date temp = dt2;
            dt2 = dt1;
            dt1 = temp;
        }
        Calendar calen = Calendar.getInstance();
        while (dt2.getTime() <= dt1.getTime()) {
            calen.setTime(dt2);
            range.add(new java.sql.Date(calen.getTime().getTime()));
            calen.add(Calendar.DATE, 1);
            dt2 = new java.sql.Date(calen.getTime().getTime());
        }
        return range;
    }

    /**
     * 将日期升序排序后,按连续的天数分组
     *
     * @param dates
     * @return
     */
    private static List<List<? extends Date>> groupConsecutiveDays(List<? extends Date> dates) {
        // Sorts the caller's list in place, oldest first. A new group starts whenever the next
        // date is not exactly one calendar day after the last one: days 1, 2, 3, 5 give
        // [[1,2,3],[5]]. A repeated day has a gap of 0, so it starts its own group.
        List<List<? extends Date>> result = new ArrayList<>();
        Collections.sort(dates, new DateComparator(0));
        List<Date> curr = null;
        for (int i = 0; i < dates.size(); i++) {
            Date historyDate = dates.get(i);
            if (curr == null) {
                curr = new ArrayList<>();
                curr.add(historyDate);
                result.add(curr);
            } else {
                Date temp = curr.get(curr.size() - 1);
                int daysBetween = daysBetween(temp, historyDate);
                if (daysBetween == 1) {
                    curr.add(historyDate);
                } else {
                    curr = new ArrayList<>();
                    curr.add(historyDate);
                    result.add(curr);
                }
            }
        }
        return result;
    }

    private static List<? extends Date> sortDates(List<? extends Date> dates, int order) {
        // Sorts the given list in place, oldest first, and returns that same list.
        Collections.sort(dates, new DateComparator(0));
        return dates;
    }

    private static List<java.sql.Date> collectUniqueDates(List<java.sql.Date[]> dateRanges) {
        List<java.sql.Date> dates = new ArrayList<>();
        for (java.sql.Date[] range : dateRanges) {
            // Ranges with a missing end are skipped; each array needs at least two elements.
            if (range[0] == null || range[1] == null) {
                continue;
            } else {
                List<java.sql.Date> dateRange = dateRange(range[0], range[1]);
                for (java.sql.Date date : dateRange) {
                    // contains uses Date.equals, which compares millisecond values, so each day
                    // appears once even across overlapping ranges.
                    if (!dates.contains(date)) {
                        dates.add(date);
                    }
                }
            }
        }
        return dates;
    }

    private static java.sql.Date parseSqlDate(String date, String type) throws ParseException {
        Date parseDate = parseDate(date, type);
        // A null from parseDate, caused by null input or an unknown type, stays null.
        return parseDate == null ? null : new java.sql.Date(parseDate.getTime());
    }

    /**
     * Inclusive at both ends and order-sensitive: when before is later than after, no time can
     * satisfy both bounds, so the result is false. Null in any argument also gives false.
     */
    public static boolean isWithinRange(Date before, Date after, Date date) {
        if (before == null || after == null || date == null) {
            return false;
        }
        long time = date.getTime();
        return time >= before.getTime() && time <= after.getTime();
    }
    private static boolean isWithinSqlRange(java.sql.Date before, java.sql.Date after, java.sql.Date date) {
        // Null in any argument gives false.
        if (before == null || after == null || date == null) {
            return false;
        }
        if (before.getTime() <= after.getTime()) {
            java.sql.Date temp = after;
            after = before;
            before = temp;
        }
        long time = date.getTime();
        // 不论两端先后,判断 time 是否落在两者之间(含端点)
        return (time <= after.getTime() || time <= before.getTime())
                && (time >= after.getTime() || time >= before.getTime());
    }

    private static boolean checkDateStub(String date){
        return false;
    }

    /**
     * Age in whole years. Both dates are formatted as yyyy-MM-dd and split at the first and last
     * "-", and one is subtracted while this year's birthday is still ahead. Born 2000-06-15, the
     * result is 23 on 2024-06-14 and 24 on 2024-06-15.
     */
    private static int getAge(Date birthDate) {
        String nowDate= new SimpleDateFormat(DateUtils2.DATE_PATTERN).format(new Date());
        int nowYearStartIndex=nowDate.indexOf("-");
        int nowMonthStartIndex=nowDate.lastIndexOf("-");
        String nowYear=nowDate.substring(0,nowYearStartIndex);
        String nowMonth=nowDate.substring(nowYearStartIndex+1,nowMonthStartIndex);
        String nowDay=nowDate.substring(nowMonthStartIndex+1);
        int nowYearInt=Integer.valueOf(nowYear);
        int nowMonthInt=Integer.valueOf(nowMonth);
        int nowDayInt=Integer.valueOf(nowDay);
        String birthDays= new SimpleDateFormat(DateUtils2.DATE_PATTERN).format(birthDate);
        int birthYearStartIndex=birthDays.indexOf("-");
        int birthMonthStartIndex=birthDays.lastIndexOf("-");
        String birthDayYear=birthDays.substring(0,birthYearStartIndex);
        String birthDayMonth=birthDays.substring(birthYearStartIndex+1,birthMonthStartIndex);
        String birthDayDay=birthDays.substring(birthMonthStartIndex+1);
        int birthDayYearInt=Integer.valueOf(birthDayYear);
        int birthDayMonthInt=Integer.valueOf(birthDayMonth);
        int birthDayDayInt=Integer.valueOf(birthDayDay);
        if (nowMonthInt>birthDayMonthInt) {
            return nowYearInt-birthDayYearInt;
        } else if(nowMonthInt==birthDayMonthInt) {
            if (nowDayInt>=birthDayDayInt) {
                return nowYearInt-birthDayYearInt;
            } else {
                return nowYearInt-birthDayYearInt-1;
            }
        } else {
            return nowYearInt-birthDayYearInt-1;
        }
    }

    /**
     * Year and two-digit month joined without a separator, for example 202405. Null gives an empty
     * string.
     */
    private static String formatYearMonth(Date appointments) {
        if (appointments == null) {
            return "";
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(appointments);
        int month = instance.get(Calendar.MONTH) + 1;
        String months = (month < 10 ? "0" + month : String.valueOf(month));
        String yearMonths = instance.get(Calendar.YEAR) + months;
        return yearMonths;
    }

    /**
     * Compares year, month and day of month in the default time zone, so any two times on the same
     * local day match.
     */
    private static boolean isSameDay(Date date, Date other) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(other);
        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    private static String previousYearMonth(String yearMonth) {
        String previous = "";
        // Only six-character yyyyMM input is handled; anything else returns an empty string, and
        // non-digits throw NumberFormatException. For example, 202405 gives 202404.
        if (yearMonth.length() == 6) {
            int year = Integer.valueOf(yearMonth.substring(0, 4));
            int month = Integer.valueOf(yearMonth.substring(4));
            month -= 1;
            if (month == 0) {
                // 当前月为1月,年份-1,月为12月
                year = year - 1;
                month = 12;
            }
            String months = (month < 10 ? "0" + month : String.valueOf(month));
            previous = year + months;
        }
        return previous;
    }

    /**
     * Runs the year-month step back on the fixed value 201001 and prints 200912.
     */
    private static void printPreviousYearMonthDemo(String[] args) {
        String previous = "";
        if ("201001".length() == 6) {
            int year = Integer.valueOf("201001".substring(0, 4));
            int month = Integer.valueOf("201001".substring(4));
            if (month != 1) {
                month--;
            } else {
                year--;
                month = 12;
            }
            String months = (month < 10 ? "0" + month : String.valueOf(month));
            previous = year + months;
        }
        System.out.println(previous);
    }
}
