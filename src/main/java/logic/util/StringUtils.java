/*
 * Static helpers, with no shared state, for turning loose values into numbers with a fallback,
 * testing and comparing text, converting HTML markup and input types for display, controlling the
 * soft keyboard, and parsing or formatting common string shapes. Most text checks route through
 * isEmpty(CharSequence), so whitespace-only input is treated like null throughout. The markup
 * helpers build on html(String), which turns blank input into an empty result instead of calling
 * the converter.
 */
package logic.util;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 手机号码
     */
    private static final String REX_PHONE = "^1[0-9][0-9]\\d{8}$";

    public enum StringType {
        NULL, UNKNOW, EMAIL, PHONE
    }

    /**
     * Not anchored, and it is applied with find(), so any value that merely contains an
     * address-shaped run is classified as EMAIL.
     */
    private static final String REX_EMAIL =
            "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

    private static final String FORMAT = "<FONT COLOR='RED'>%s</FONT>";

    public static int toInt(Object tag) {
        return toInt(tag, 0);
    }

    /**
     * Any exception, including a null tag or text such as "12a", leaves def in place; the tag's
     * toString() is parsed, so an Integer or a numeric String both work.
     */
    public static int toInt(Object tag, int def) {
        int i = def;
        try {
            i = Integer.parseInt(tag.toString());
        } catch (Exception e) {
        }
        return i;
    }

    public static float toFloat(Object tag) {
        return toFloat(tag, 0);
    }

    public static float toFloat(Object tag, float def) {
        float i = def;
        try {
            i = Float.parseFloat(tag.toString());
        } catch (Exception e) {
        }
        return i;
    }

    public static double toDouble(String str) {
        return toDouble(str, 0d);
    }

    public static double toDouble(String str, double def) {
        double result = def;
        try {
            result = Double.parseDouble(str);
        } catch (NumberFormatException | NullPointerException e) {

        }
        return result;
    }

    public static long toLong(Object tag) {
        return toLong(tag, 0);
    }

    public static long toLong(Object tag, long def) {
        long i = def;
        try {
            i = Long.parseLong(tag.toString());
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * 字符串是否为空
     */
    public static boolean isEmpty(CharSequence cs) {
        // trim() strips leading and trailing whitespace, so "   " counts as empty just like null.
        if (cs == null || cs.toString().trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 字符串是否不为空
     */
    public static boolean isNON(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * True as soon as any argument is a non-blank CharSequence; non-text objects such as an
     * Integer are ignored, so isNON(5) is false.
     */
    public static boolean isNON(Object... objs) {
        if (objs != null) {
            for (Object obj : objs) {
                if (obj != null && obj instanceof CharSequence
                        && !isEmpty((CharSequence) obj)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The exact negation of isNON(Object...): true when the array is null or no argument is a
     * non-blank CharSequence.
     */
    public static boolean isEmpty(Object... objs) {
        if (objs != null) {
            for (Object obj : objs) {
                if (obj != null && obj instanceof CharSequence
                        && !isEmpty((CharSequence) obj)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static boolean isNotEquals(CharSequence cs, CharSequence... args) {
        // A blank cs yields false rather than true, so "not equal to any" only holds for a
        // non-blank value that matches none of args.
        if (isEmpty(cs) || args == null) {
            return false;
        } else {
            for (CharSequence temp : args) {
                if (cs.equals(temp)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isEqual(CharSequence cs, CharSequence... args) {
        // With a null cs, the result is true only when the args array itself is null; a null
        // element inside args is never compared against it.
        if (cs == null) {
            return args == null ? true : false;
        } else if (args == null) {
            return false;
        } else {
            for (CharSequence temp : args) {
                if (cs.equals(temp)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isEqual(Number i, Number... ints) {
        if (ints != null) {
            for (Number j : ints) {
                // The == test lets a null i match a null element; equals is type-specific, so
                // Integer 1 does not match Long 1.
                if (i == j || (i != null && i.equals(j))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 首字母转换成大写
     */
    public static String firstLetterToUpper(String str) {
        // The string must have at least one character, since index 0 is read unconditionally.
        char[] array = str.toCharArray();
        array[0] = Character.toUpperCase(array[0]);
        return String.valueOf(array);
    }

    /**
     * 首字母转换成小写
     */
    public static String firstLetterToLower(String str) {
        char[] array = str.toCharArray();
        array[0] = Character.toLowerCase(array[0]);
        return String.valueOf(array);
    }

    /**
     * 将HTML文本转换为可显示的文字，空串返回""
     */
    public static CharSequence html(String html) {
        return isEmpty(html) ? "" : Html.fromHtml(html);
    }

    /**
     * 先格式化再按HTML转换
     */
    public static CharSequence html(String format, Object... html) {
        // The format is expanded with the default locale first, so a result that ends up blank
        // comes back as "" rather than going through Html.fromHtml.
        return html(String.format(Locale.getDefault(), format, html));
    }

    /**
     * 隐藏软键盘并清除焦点
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager mInputMethodManger =
                (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager mInputMethodManager =
                (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        // Focus is requested first so the view is the one the input method attaches to.
        mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 验证输入类型是手机号、邮箱等
     */
    public static StringType validateStringType(String value) {
        StringType type = StringType.UNKNOW;
        if (!isEmpty(value)) {
            // The two arrays are parallel and tried in order, so a value matching both patterns is
            // reported as PHONE.
            String[] rexs = { REX_PHONE, REX_EMAIL };
            StringType[] types = { StringType.PHONE, StringType.EMAIL };
            for (int i = 0; i < rexs.length; i++) {
                Pattern pattern = Pattern.compile(rexs[i]);
                Matcher matcher = pattern.matcher(value);
                if (matcher.find()) {
                    type = types[i];
                    break;
                }
            }
        } else {
            type = StringType.NULL;
        }
        return type;
    }

    /**
     * 错误提示文字显示
     */
    public static void error(TextView view, String str) {
        // The message is wrapped in FORMAT, so the setError text displays in red.
        view.setError(html(FORMAT, str));
    }

    /**
     * 安全转换List
     */
    public static <T> List<T> sList(List<?> l) {
        List<T> list = new ArrayList<T>();
        for (Object t : l) {
            try {
                // Each element is added without any per-element conversion, and the result is
                // always a new list, leaving l untouched.
                list.add((T) t);
            } catch (Exception e) {
                e.toString();
            }
        }
        return list;
    }

    /**
     * 生产复合型字符串
     * 
     * @param s 复合型字符串的各部分
     * @param what 字体显示方式
     */
    public static SpannableStringBuilder getStringBuilder(String[] s,
            Object[] what) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        int end = 0;
        // what is indexed alongside s, so it must be at least as long; for {"ab","cde"} the spans
        // cover 0–2 and 2–5.
        for (int i = 0; i < s.length; i++) {
            strBuilder.append(s[i]);
            int start = end;
            end += s[i].length();
            strBuilder.setSpan(what[i], start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return strBuilder;
    }

    /**
     * Base64解码
     */
    public static String decodeBase64(String s) {
        byte[] b = Base64.decode(s, Base64.DEFAULT);
        // The decoded bytes become text using the platform default charset; Base64.decode throws
        // IllegalArgumentException on malformed input.
        return new String(b);
    }

    /**
     * 字符串转换为map类型的param
     */
    public static Map<String, String> paramsStringToMap(String s) {
        Map<String, String> params = new HashMap<String, String>();
        String p = s;
        String[] p1 = p.split("[&]");
        for (int i = 0; i < p1.length; i++) {
            // Only the first two pieces are used: "a=1&b" gives a→"1" and b→"", "a=1=2" gives
            // a→"1", and a repeated key keeps its last value.
            String[] temp = p1[i].split("[=]");
            if (temp.length > 1) {
                params.put(temp[0], temp[1]);
            } else {
                params.put(temp[0], "");
            }
        }
        return params;
    }

    public static String formatPrice(double price) {
        // The fixed prefix character precedes a value rounded to two decimals, so 3.456 becomes
        // the prefix followed by "3.46".
        return String.format(Locale.getDefault(), "\uffe5%.2f", price);
    }

    public static String getFileName(String s) {
        String s1 = "0";
        try {
            String[] names = s.split("/");
            // Keeps the last path segment up to its first dot, so "/x/y/photo.tar.gz" gives
            // "photo"; a null s lands in the catch and returns "0".
            s1 = names[names.length - 1].split("\\" + ".")[0];
        } catch (Exception e) {
        }
        return s1;
    }

    /**
     * 格式化手机号码，遮住中间四位
     */
    public static String formatPhone(String mobile) {
        // Keeps the first three and last four characters, so "13812345678" becomes "138****5678";
        // mobile must be at least four characters long.
        StringBuffer sb = new StringBuffer(mobile.substring(0, 3));
        sb.append("****");
        sb.append(mobile.substring(mobile.length() - 4, mobile.length()));
        return sb.toString();
    }

}
