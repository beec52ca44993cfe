/*
 * Static text and input helpers with no mutable state: number parsing that falls back instead of
 * throwing, emptiness and membership tests on CharSequences, span and HTML building for TextViews,
 * query-string parsing, and regex classification of entered text as phone or email. isEmpty, which
 * treats null and whitespace-only text alike, is the shared test behind the HTML helpers, the
 * any/all checks and detectInputType.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public final class StringUtils {

    /**
     * Keeps the first three and last four characters around exactly four asterisks, e.g.
     * "12345678901" gives "123****8901"; input needs at least four characters or substring throws.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        return new StringBuffer(phoneNumber.substring(0, 3)).append("****")
                .append(phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length())).toString();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(),0);
        // Focus is cleared after the keyboard is hidden.
        view.clearFocus();
    }

    private static float parseFloat(Object number) {
        return parseFloatSafe(number, 0f);
    }

    private static int parseInt(Object number) {
        return parseIntWithDefault(number, 0);
    }

    private static long parseLong(Object number) {
        return parseLongSafe(number, 0);
    }

    private static double parseDouble(String number) {
        return parseDoubleSafe(number, 0.0);
    }

    // 解析失败时返回defaultValue
    public static long parseLongSafe(Object number, long defaultValue) {
        long value = defaultValue;
        // A null argument also ends up in the catch, through toString(), and leaves defaultValue.
        try {
            value = Long.parseLong(number.toString());
        } catch (Exception e) {
        }
        return value;
    }

    // 解析失败时返回0
    static private int parseIntWithDefault(Object number, int defaultValue) {
        int value = 0;
        try {
            value = Integer.parseInt(number.toString());
        } catch (Exception e) {
        }
        return value;
    }

    // 解析失败时返回0
    static private float parseFloatSafe(Object number, float defaultValue) {
        float value = 0;
        try {
            value = Float.parseFloat(number.toString());
        } catch (Exception e) {
        }
        return value;
    }

    // 解析失败时返回0
    static private double parseDoubleSafe(String number, double defaultValue) {
        // Only NumberFormatException is caught, so a null string escapes as the
        // NullPointerException Double.parseDouble throws.
        double value = 0.0;
        try {
            value = Double.parseDouble(number);
        } catch (NumberFormatException e) {
        }
        return value;
    }

    /**
     * 依次拼接各段文字，并为每段设置对应的span
     */
    private static SpannableStringBuilder buildSpannable(String[] texts, Object[] spans) {
        // texts and spans are parallel arrays, so spans needs at least as many entries as texts.
        // Each span covers exactly its own text: {"ab", "cde"} gives ranges [0,2) and [2,5).
        int i = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        while (i < texts.length) {
            builder.append(texts[i]);
            int end = texts[i].length() + start;
            builder.setSpan(spans[i], start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            i++;
            start = end;
        }
        return builder;
    }

    private static CharSequence formatHtml(String format, Object... args) {
        // Formats with the default locale before parsing as HTML; blank output becomes "".
        String html = String.format(Locale.getDefault(), format, args);
        return isEmpty(html) ? "" : Html.fromHtml(html);
    }

    private static String formatPrice(double price) {
        // Always two decimals after the currency sign, e.g. 3.5 gives 3.50; the default locale can
        // change the decimal separator.
        return String.format(Locale.getDefault(), "\uffe5%.2f", Double.valueOf(price));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> castList(List<?> list) {
        // Because of erasure the cast is not checked here, so every element is copied; a wrong
        // type only surfaces when the caller reads an element.
        List<T> result = new ArrayList<>();
        for (Object one : list) {
            try {
                result.add((T) one);
            } catch (Exception e) {
                e.toString();
            }
        }
        return result;
    }

    private static final String RED_TEXT_FORMAT = "<FONT COLOR='RED'>%s</FONT>";
    private static void setRedError(TextView textView, String text) {
        // text is inserted without escaping, so HTML inside it is interpreted as markup.
        String errorHtml = String.format(Locale.getDefault(), RED_TEXT_FORMAT, text);
        textView.setError(isEmpty(errorHtml) ? "" : Html.fromHtml(errorHtml));
    }

    /**
     * Unanchored, and used with find(), so an address embedded in other text still matches.
     */
    private static final String EMAIL_REGEX = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
    /**
     * Anchored: the whole text must be 11 digits starting with 1.
     */
    private static final String PHONE_REGEX = "^1[0-9][0-9]\\d{8}$";

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().equals("");
    }

    /**
     * True as soon as one argument is a non-blank CharSequence; other types and nulls are ignored.
     */
    private static boolean hasNonEmptyText(Object... a) {
        if(a != null) {
            for(Object one : a) {
                if(one != null &&  one instanceof CharSequence && !isEmpty((CharSequence)one)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact negation of hasNonEmptyText, so a null or empty array gives true.
     */
    private static boolean allEmpty(Object... a) {
        if(a != null) {
            for(Object one : a) {
                if(one != null && one instanceof CharSequence && !isEmpty((CharSequence)one)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * False when target is blank or the array is null; comparison uses target.equals, so a String
     * never matches a StringBuilder with the same characters.
     */
    private static boolean notEqualsAny(CharSequence target, CharSequence... a) {
        if (!isEmpty(target) && a != null) {
            for (CharSequence s : a) {
                if (target.equals(s)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean equalsAny(CharSequence target, CharSequence... a) {
        // A null target is true only when the array itself is null, so equalsAny(null) with no
        // varargs gets an empty array and returns false.
        if (target == null) {
            return a == null;
        } else if (a != null) {
            for (CharSequence s : a) {
                if (target.equals(s)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 使用"=="语义判断，value是否出现在candidates中
     */
    public static boolean identityInAny(Number value, Number... candidates) {
        // Autoboxed Integers are shared only from -128 to 127, so identityInAny(100, 100) is true
        // while identityInAny(1000, 1000) can be false.
        if (candidates != null) {
            for (Number it : candidates) {
                if (value == it) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 返回输入的首字母大写
     */
    private static String capitalizeFirst(String s) {
        char[] cs = s.toCharArray();
        // Shifts by the ASCII case offset without checking, so input must start with a lowercase
        // ASCII letter; an empty string throws.
        cs[0] = (char) (cs[0] - 'a' + 'A');
        return String.valueOf(cs);
    }

    private static String decapitalizeFirst(String s) {
        char[] cs = s.toCharArray();
        cs[0] = (char) (cs[0] + 'a' - 'A');
        return String.valueOf(cs);
    }

    public static InputType detectInputType(String text) {
        InputType type = InputType.UNKNOW;
        if (!isEmpty(text)) {

            // Phone is tried before email and the first match wins; no match leaves UNKNOW, while
            // blank input gives NULL.
            String[] regex = {PHONE_REGEX, EMAIL_REGEX};
            InputType[] types = new InputType[]
                    {InputType.PHONE, InputType.EMAIL};

            for (int i = 0; i != regex.length; ++i) {
                Pattern pattern = Pattern.compile(regex[i]);
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                   return types[i];
                }
            }

        } else {
            type = InputType.NULL;
        }

        return type;
    }

    private static void showKeyboard(Context context1, View focusView) {
        InputMethodManager imm = (InputMethodManager) context1.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show the keyboard
        focusView.requestFocus();
        imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }

    private static CharSequence toHtml(String html) {
        return isEmpty(html) ? "" : Html.fromHtml(html);
    }

    private static String decodeBase64(String encoded) {
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        // Decoded bytes become text in the platform default charset.
        return new String(bytes);
    }

    /**
     * 把形如 a=1&b=2 的字符串解析为键值对，没有值的键对应空字符串
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        // Only the first two parts of each pair are used, so "a=b=c" maps a to b; duplicate keys
        // keep the last value, values are not URL-decoded, and an empty query gives one entry with
        // "" as key.
        String[] pairs = query.split("[&]");
        for (int i = 0; i < pairs.length; i++) {
            String[] pair = pairs[i].split("[=]");
            if (pair.length > 1) {
                map.put(pair[0], pair[1]);
            } else {
                map.put(pair[0], "");
            }
        }
        return map;
    }

    /**
     * 获得路径的基名称
     */
    private static String extractBaseName(String path) {
        // Takes the last "/" segment up to its first dot, e.g. "/x/app.1.apk" gives "app"; a null
        // path leaves "0".
        String verCode = "0";
        try {
            String[] splitB = path.split("/");
            String[] strCodes = splitB[splitB.length - 1].split("\\.");
            verCode = strCodes[0];
        } catch (Exception ex) {
        }
        return verCode;
    }
}
