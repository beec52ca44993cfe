package com.lanvadex.andriud.ui.widget.indexlistview;

/**
 * Index letter matching for the city list.
 */
public class StringMatcher {

    /**
     * True when the keyword's characters appear in value in order, starting at the first match of
     * the keyword's first character; for one letter, when value contains it (case-sensitive).
     */
    public static boolean match(String value, String keyword) {
        if (value == null || keyword == null) {
            return false;
        }
        if (keyword.length() > value.length()) {
            return false;
        }
        int i = 0;
        int j = 0;
        do {
            if (keyword.charAt(j) == value.charAt(i)) {
                i++;
                j++;
            } else if (j > 0) {
                break;
            } else {
                i++;
            }
        } while (i < value.length() && j < keyword.length());
        return j == keyword.length();
    }
}
