/*
 * Checks strings for emptiness, tolerating null. Whitespace counts as content.
 */
package com.example.guominyizhuapp.utlis;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNoEmpty(String s) {
        return !isEmpty(s);
    }
}
