/*
 * Static helpers that classify files by extension into byte type codes, encode, compress and crop
 * bitmaps, format dates, sizes and progress, show toasts, drive the soft keyboard, convert hex
 * text, and check whether a cached item can be used locally. The extension lists are filled once
 * in the static initializer and then only read by isSupportedFile and getFileType. One Toast held
 * in a static field is reused by showToastResId and showToast, while showShortText, showLongText
 * and showToastResIdLong create a new toast per call. checkLocalAvailable chains storage checks
 * with the CacheManager lookups in hasLocalItem and isLocalItemReady and stops at the first
 * failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lanvadex.android.tastyfood.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileUtils2 {
    /**
     * Type codes returned by getFileType, one per extension list below; TYPE_OTHER covers missing
     * files, directories, names without a dot and unknown extensions.
     */
    public static final byte TYPE_OTHER = 0;

    public static final byte TYPE_TXT = 1;

    public static final byte TYPE_EPUB = 2;

    public static final byte TYPE_PDF = 3;

    public static final byte TYPE_DOC = 4;

    public static final byte TYPE_RTF_UMD = 5;

    /**
     * Shared by formatTimestamp, giving year/month/day then 24-hour hours:minutes:seconds in the
     * default time zone.
     */
    private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Always two decimals with at least one integer digit, e.g. 0.5 formats as 0.50; shared by
     * formatRatio and formatFileSize.
     */
    static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#0.00");

    //all extensions
    public static final ArrayList<String> ALL_EXTENSIONS = new ArrayList<String>();
    // .txt
    public static final ArrayList<String> TXT_EXTENSIONS = new ArrayList<String>();
    // .epub
    public static final ArrayList<String> EPUB_EXTENSIONS = new ArrayList<String>();
    // .pdf
    public static final ArrayList<String> PDF_EXTENSIONS = new ArrayList<String>();
    // .doc
    public static final ArrayList<String> DOC_EXTENSIONS = new ArrayList<String>();
    // .rtf & .umd
    public static final ArrayList<String> RTF_UMD_EXTENSIONS = new ArrayList<String>();
    /**
     * Reused by showToastResId and showToast, so a new message updates this one toast instead of
     * building another; it keeps the Context passed when it was first created.
     */
    private static Toast toast;

    static {
        TXT_EXTENSIONS.add("txt");
        EPUB_EXTENSIONS.add("epub");
        PDF_EXTENSIONS.add("pdf");
        DOC_EXTENSIONS.add("doc");
        RTF_UMD_EXTENSIONS.add("rtf");
        RTF_UMD_EXTENSIONS.add("umd");

        // addAll copies the current elements, so ALL_EXTENSIONS must be built after the per-type
        // lists are filled, and later additions to a type list do not reach it.
        ALL_EXTENSIONS.addAll(TXT_EXTENSIONS);
        ALL_EXTENSIONS.addAll(EPUB_EXTENSIONS);
        ALL_EXTENSIONS.addAll(PDF_EXTENSIONS);
        ALL_EXTENSIONS.addAll(DOC_EXTENSIONS);
        ALL_EXTENSIONS.addAll(RTF_UMD_EXTENSIONS);
    }

    /**
     * The extension is the text after the last dot of the whole path and is compared
     * case-sensitively with the lowercase lists, so "book.TXT" is rejected while "book.txt" is
     * accepted.
     */
    private static boolean isSupportedFile(File f) {
        if (f == null || !f.exists() || !f.isFile() || f.getPath().indexOf(".") == -1) {
            return false;
        }

        String ext = f.getPath();
        ext = ext.substring(ext.lastIndexOf(".") + 1, ext.length());
        return ALL_EXTENSIONS.contains(ext);
    }

    /**
     * Same extension extraction as isSupportedFile; the lists are tried in a fixed order and the
     * first hit decides, e.g. "a.umd" gives TYPE_RTF_UMD, while no hit leaves TYPE_OTHER.
     */
    private static byte getFileType(File f) {
        if (f == null || !f.exists() || !f.isFile() || f.getPath().indexOf(".") == -1) {
            return TYPE_OTHER;
        }

        String ext = f.getPath();
        ext = ext.substring(ext.lastIndexOf(".") + 1, ext.length());

        byte fType = TYPE_OTHER;
        if (TXT_EXTENSIONS.contains(ext)) {
            fType = FileUtils2.TYPE_TXT;
        } else if (EPUB_EXTENSIONS.contains(ext)) {
            fType = FileUtils2.TYPE_EPUB;
        } else if (PDF_EXTENSIONS.contains(ext)) {
            fType = FileUtils2.TYPE_PDF;
        } else if (DOC_EXTENSIONS.contains(ext)) {
            fType = FileUtils2.TYPE_DOC;
        } else if (RTF_UMD_EXTENSIONS.contains(ext)) {
            fType = FileUtils2.TYPE_RTF_UMD;
        }

        return fType;
    }


    /**
     * A fresh Paint with only the size set, so the width is measured in the default typeface and
     * can differ from a view using another font.
     */
    private static float measureTextWidth(float fontSize, String txt) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        return paint.measureText(txt);
    }

    /**
     * Empty input yields null without calling the decoder; BitmapFactory also returns null for
     * bytes it cannot decode.
     */
    private static Bitmap decodeByteArray(byte[] bitmapByte) {
        return bitmapByte.length == 0 ? null : BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on the output.
     */
    private static byte[] bitmapToPng(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * Encodes as JPEG and, while the result exceeds maxByte, retries with quality 10 lower, always
     * re-encoding the original bitmap. Starting at 85 the attempts are 85, 75, and so on down to
     * 5; if 5 is still too big, the call with -5 returns null, and that null is passed back up.
     */
    private static byte[] compressBitmap(Bitmap bitmap, int quality, int maxByte) {

        byte[] byteArray = null;
        if (bitmap == null || maxByte <= 0 || quality <= 0) {
            return byteArray;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byteArray = baos.toByteArray();
            if (byteArray.length > maxByte) {
                byteArray = compressBitmap(bitmap, quality - 10, maxByte);
            }
            return byteArray;
        }
    }

    /**
     * An opaque circle is drawn first, then the bitmap with SRC_IN keeps source pixels only where
     * the circle has alpha, so the red never shows. The diameter equals the width, centred at
     * (width/2, width/2), so on a 100x150 bitmap every row below 100 ends up transparent.
     */
    private static Bitmap toCircle(Bitmap bitmap) {
        float cdia = bitmap.getWidth() / 2f;        // circle radius
        float cx = cdia, cy = cdia;

        Bitmap cbmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(cbmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        p.setColor(Color.RED);
        c.drawCircle(cx, cy, cdia, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bitmap, 0, 0, p);
        return cbmp;

    }

    /**
     * Decodes the whole resource just to read its width; decodeResource may scale for screen
     * density, so the value can differ from the image file's pixel size.
     */
    private static int getResourceWidth(int resId, Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                resId);
        return bitmap.getWidth();
    }

    private static int getResourceHeight(int resId, Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                resId);
        return bitmap.getHeight();
    }

    /**
     * toggleSoftInput flips the keyboard state, so if the keyboard is already shown this call
     * hides it; the manager is returned so it can later be passed to hideKeyboard.
     */
    private static InputMethodManager showSoftKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS);
        return inputManager;
    }

    /**
     * One decimal place, e.g. 12.345 gives "12.3%"; the value is used as given, not multiplied by
     * 100.
     */
    private static String formatPercent(double percent) {
        DecimalFormat format = new DecimalFormat("0.0");
        return format.format(percent) + "%";
    }

    /**
     * Builds 30 characters, each picked uniformly by SecureRandom from the 62 letters and digits
     * in base.
     */
    public static String randomString(int newPasswordLength1) {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random r = new SecureRandom();
        StringBuffer sbLength30 = new StringBuffer();
        for (int i = 0; i < 30; i++) {
            int number = r.nextInt(base.length());
            String str = base.substring(number, number + 1);
            sbLength30.append(str);
        }
        return sbLength30.toString();
    }

    private static String formatTimestamp(long timestamp) {
        return DATE_TIME_FORMAT.format(new Date(timestamp));
    }

    /**
     * Percentage with two decimals and no percent sign, e.g. current 1 and total 3 give "33.33".
     */
    private static String formatRatio(long current, long total) {
        return DECIMAL_FORMAT.format(100 * (float) (current * 1.0 / total));
    }

    //format progress
    private static String formatProgress(long current, long total, int minimumFractionDigits) {
        // A zero total short-circuits to "0%"; otherwise the percentage has no sign, is grouped by
        // thousands and shows minimumFractionDigits decimals, e.g. 1 of 3 with 1 gives "33.3".
        String progress;
        if (total == 0) {
            progress = "0%";
        } else {
            DecimalFormat format = new DecimalFormat("###,##0");
            format.setMinimumFractionDigits(minimumFractionDigits);
            progress = format.format(((double) current / total * 100));
        }
        return progress;
    }

    private static String truncate(String str, int newLength) {
        return str.length() > newLength ? str.substring(0, newLength) : str;
    }

    private static String formatDefaultDate(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A new formatter per call, so any pattern can be passed; default locale and time zone apply.
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String time = formatter.format(date);
        return time;
    }

    private static String formatWeekday(Date date) {
        return new SimpleDateFormat("EEEE").format(date);
    }

    /**
     * An empty list gives ""; otherwise elements are joined in order, e.g. [a, b, c] with ","
     * gives "a,b,c".
     */
    private static String joinStrings(List<String> list, String separator) {
        String result;
        if (list.size() == 0)
            result = "";
        else {
            result = list.get(0);
            for (int i = 1; i < list.size(); ++i)
                result = result + separator + list.get(i);
        }
        return result;
    }

    /**
     * A resource id and a text go through the same toast object, so whichever call comes last
     * decides what is shown.
     */
    private static void showToastResId(Context context, int resId){
        if(toast == null){
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        }else{
            toast.setText(resId);
        }
        toast.show();
    }

    public static void showToast(Context context, CharSequence text){

        if(toast == null){
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }else{
            toast.setText(text);
        }

        toast.show();
    }

    /**
     * Unlike showToast, builds a new toast each call, so rapid calls queue separate messages.
     */
    public static void showShortText(Context context,String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }


    private static void showToastResIdLong(Context context,int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * A null manager or view makes this a no-op.
     */
    public static void hideKeyboard(InputMethodManager im, View v) {
        if (im != null && v != null) {
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Same test as isExternalStorageReady: true only for the mounted read-write state.
     */
    public static boolean isExternalStorageMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static boolean isExternalStorageReady() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static boolean isLocalStoreReady() {
        CacheManager cacheManager = CacheManager.getInstance();
        return cacheManager.isStorageReady();
    }

    /**
     * Ready only when the cache holds an item for this index and type and does not report it stale
     * for that index.
     */
    private static boolean isLocalItemReady(int chapterIndex, int localType) {
        CacheManager cacheManager = CacheManager.getInstance();
        CacheItem cacheable = cacheManager.findItem(chapterIndex, localType);
        if (cacheable == null) {
            return false;
        } else {
            return !cacheManager.isStale(cacheable, chapterIndex);
        }
    }

    /**
     * Checks run in a fixed order and the first failure returns false: storage for type 0 or 1,
     * then existence of the item, then freshness. With showAlert a toast names the failing check,
     * both storage checks using the same message; other localType values skip the storage checks.
     */
    private static boolean checkLocalAvailable(Context context, int chapterVersion, int localType, boolean showAlert) {
        // check external storage state
        if (localType == 0
                && !isExternalStorageReady()) {
            if (showAlert) {
                showToastResIdLong(context, R.string.external_storage_unmount);
            }
            return false;
        }
        // check local storage state
        if (localType == 1
                && !isLocalStoreReady()) {
            if (showAlert) {
                showToastResIdLong(context, R.string.external_storage_unmount);
            }
            return false;
        }
        // check cache item exist
        if (!hasLocalItem(chapterVersion, localType)) {
            if (showAlert) {
                showToastResIdLong(context, R.string.resource_not_exist);
            }
            return false;
        }
        // check cache item ready
        if (!isLocalItemReady(chapterVersion, localType)) {
            if (showAlert) {
                showToastResIdLong(context, R.string.resource_unavailable);
            }
            return false;
        }
        return true;
    }

    /**
     * True for null, blank after trimming, or exactly "null"; that last test is case-sensitive and
     * untrimmed, so "NULL" and " null" are not treated as empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || "".equalsIgnoreCase(str.trim()) || "null".equals(str);
    }

    /**
     * Unlike isNullOrEmpty, the literal "null" counts as not blank here.
     */
    public static boolean isBlank(String str) {
        return !isNotBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * Scans from the end and stops at the first non-digit; an empty string passes, and
     * Character.isDigit also accepts digits of other scripts.
     */
    public static boolean isAllDigits(String number) {
        int pos = number.length();
        while (--pos >= 0) {
            if (!Character.isDigit(number.charAt(pos)))
                return false;
        }
        return true;
    }

    /**
     * Existence only; freshness is checked separately by isLocalItemReady.
     */
    private static boolean hasLocalItem(int chapterVersion, int localType) {
        CacheManager cacheManager = CacheManager.getInstance();
        return cacheManager.findItem(chapterVersion, localType) != null;
    }

    /**
     * 格式化显示时间：今天显示时分，昨天、前天显示文字，其余显示年-月-日
     */
    private static String formatSmartDate(long mills) {

        String ret = "";
        // Round-tripping both dates through yyyyMMdd drops the time of day, so only calendar days
        // are compared; rounding absorbs 23- or 25-hour days across daylight-saving changes.
        try {
            SimpleDateFormat dateFormatMMdd = new SimpleDateFormat("yyyyMMdd");
            Date specDate = new Date(mills);
            Date todayMMdd = dateFormatMMdd.parse(dateFormatMMdd.format(new Date()));
            Date specMMdd = dateFormatMMdd.parse(dateFormatMMdd.format(specDate));
            // Whole calendar days between the two dates, e.g. yesterday gives -1.
            int distene = (int) Math.round((specMMdd.getTime() - todayMMdd.getTime()) / 86400000.0);

            // Future dates and days more than two back fall through to the year-month-day branch.
            if (distene == 0) {
                ret = (new SimpleDateFormat("HH:mm")).format(specDate);
            } else if (distene == -1) {
                ret = "昨天";
            } else if (distene == -2) {
                ret = "前天";
            } else {
                String sYear = (new SimpleDateFormat("yyyy")).format(specDate);
                String sMonth = (new SimpleDateFormat("MM")).format(specDate);
                String sDay = (new SimpleDateFormat("dd")).format(specDate);
                // parseInt drops leading zeros, so month 03 and day 05 appear as 3 and 5.
                ret = Integer.parseInt(sYear) + "-" + Integer.parseInt(sMonth)
                        + "-" + Integer.parseInt(sDay);
            }
        } catch (Exception e) {
        }

        // Any exception inside the try leaves the empty string.
        return ret;
    }

    /**
     * 轻量化的时间转化：包含日期和精确到分钟
     */
    public static Date parseDateTime(String date) {
        // On a ParseException the trace is printed and null is returned; parse reads only a
        // matching prefix, so trailing text such as seconds is ignored.
        Date mydate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            mydate = sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mydate;

    }

    /* 将长整形时间戳转换为时间格式字符串 */
    private static String formatTime(long time) {
        return TIME_FORMAT.format(new Date(time));
    }

    /**
     * Same as parseDateTime but the pattern requires seconds; a failure also returns null.
     */
    private static Date parseDateTimeSeconds(String date) {
        Date mydate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            mydate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mydate;

    }

    /**
     * Picks the largest unit reached in steps of 1024 and prints two decimals, e.g. 1536 gives
     * "1.50K" and 500 gives "500.00B"; zero prints ".00B" because the pattern has no required
     * integer digit.
     */
    private static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        if (size < 1024) {
            return format.format((double) size) + "B";
        } else {
            if (size < 1024 * 1024) {
                return format.format(size / 1024.0) + "K";
            } else {
                if (size < 1024 * 1024 * 1024) {
                    return format.format(size / (1024 * 1024.0)) + "M";
                } else {
                    return format.format(size / (1024 * 1024 * 1024.0)) + "G";
                }
            }

        }
    }

    /**
     * 格式化文件大小
     */
    private static String formatFileSize(long bytes) {
        // Stops at megabytes, so 3 GiB shows as "3072.00 MB"; 1536 gives "1.50 KB".
        String fileSize = "";
        if (bytes < 1024) { // 小于1024 显示B
            fileSize = DECIMAL_FORMAT.format((float) bytes) + " B";
        } else if (bytes < 1024 * 1024) { // 小于1024*1024 显示KB
            fileSize = DECIMAL_FORMAT.format(bytes / 1024f) + " KB";
        } else { // 其余显示MB
            fileSize = DECIMAL_FORMAT.format(bytes / (1024f * 1024f)) + " MB";
        }
        return fileSize;
    }

    // 去掉路径和扩展名
    private static String stripPathAndExtension(String canonicalPath) {
        // Only the last separator and the last dot count, so "/a/b.tar.gz" becomes "b.tar".
        int start = canonicalPath.lastIndexOf(File.separator);
        if (start != -1) {
            canonicalPath = canonicalPath.substring(start + 1);
        }

        int end = canonicalPath.lastIndexOf(".");
        if (end != -1) {
            canonicalPath = canonicalPath.substring(0, end);
        }

        return canonicalPath;
    }

    /**
     * Text after the last dot, lower-cased, e.g. "Photo.JPG" gives "jpg"; no dot gives "".
     */
    private static String getExtension(String originalPath) {
        int end = originalPath.lastIndexOf(".");
        String ext = "";
        if (end != -1) {
            ext = originalPath.substring(end + 1, originalPath.length());
        }
        return ext.toLowerCase();
    }

    /**
     * Asks the cache for an item for this URL and returns its path; a full cache or a rejected
     * argument prints the trace and yields null.
     */
    private static String getLocalFilePath(String orignalUrl) {
        try {
            return CacheManager.getInstance().obtainItem(orignalUrl).path;
        } catch (CacheFullException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        }
        return null;
    }

    /**
     * 从短信中提取验证码
     */
    private static String extractVerifyCode(String phoneMsg) {
        // Group 1 greedily takes everything between the prefix and the fixed trailing sentence and
        // is then trimmed; no match returns null.
        Pattern pattern = Pattern
                .compile("验证码:(.+)[(]本短信仅仅为了验证您的手机号码，您可以忽略[)]【晨光书屋】");
        Matcher matcher = pattern.matcher(phoneMsg.trim());
        String verifyCode = null;
        if (matcher.find()) {
            verifyCode = matcher.group(1).trim();
            // 日志中不输出验证码本身
            String logText = "验证码:****";
            // The first logger is used only when its static handler is set; the second always
            // runs, and both receive only the masked text.
            if (Logger4.uncaughtHandler != null) {
                Logger4.uncaughtHandler.debug("TGX", logText);
            }
            Logger4.log("TGX", LogLevel.DEBUG, logText, null);
        }
        return verifyCode;
    }

    /**
     * 把字符串转为16进制编码
     */
    private static String toHexString(String str) {
        // Each char becomes its hex value without zero padding, e.g. "AB" gives "4142", while a
        // char below 0x10 gives one digit and one above 0xFF up to four.
        String strHex = "";
        for (int i = 0; i < str.length(); ++i) {
            strHex += Integer.toHexString(str.charAt(i));
        }
        return strHex;
    }

    /**
     * 把16进制转换为字符串
     */
    private static String hexToString(String hexStr) {

        // Reads two hex digits per byte and ignores an odd trailing digit; a bad pair is printed
        // and left as byte 0. The bytes are decoded as UTF-8, e.g. "4142" gives "AB"; if decoding
        // throws, the hex input is returned.
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; ++i) {
            try {
                bytes[i] = (byte) (Integer.parseInt(hexStr.substring(i * 2,
                        i * 2 + 2), 16)
                        & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String str = hexStr;
        try {
            str = new String(bytes, "utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return str;
    }


    /**
     * 取最后一个冒号之后的部分
     */
    private static String lastPathSegment(String url) {
        // Text after the last colon, e.g. "a:b:c" gives "c"; no colon returns the whole string,
        // and because split drops trailing empty parts "a:b:" gives "b".
        String[] contents = url.split(":");
        return contents[contents.length - 1];
    }
}
