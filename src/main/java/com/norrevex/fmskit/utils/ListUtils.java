/*
 * Converts a list of boxed integers into a primitive int array, keeping the list order.
 */
package com.norrevex.fmskit.utils;

import java.util.Iterator;
import java.util.List;

public class ListUtils {

    private ListUtils() {}

    public static int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++) {
            // Each element is unboxed, so a null entry throws NullPointerException.
            ret[i] = iterator.next();
        }
        return ret;
    }
}
