/*
 * Checks, tolerating null, that a string has at least one character, whitespace included.
 */
package com.example.guominyizhuapp.utlis;

public class StringUtils {
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
