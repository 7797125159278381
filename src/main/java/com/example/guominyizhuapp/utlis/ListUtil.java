/*
 * Checks, tolerating null, that a list has at least one element.
 */
package com.example.guominyizhuapp.utlis;

import java.util.List;

public class ListUtil {
    public static boolean isNoEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
