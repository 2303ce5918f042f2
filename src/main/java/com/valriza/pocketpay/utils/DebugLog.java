/*
 * Turns mixed values into strings, then the String overload joins them with each one prefixed by a
 * space.
 */
package com.valriza.pocketpay.utils;

import java.util.ArrayList;
import java.util.List;

public class DebugLog {
    private static final String TAG = "TEST";

    public static void d(final Object... toBeLogged) {
        final List<String> list = new ArrayList<>();
        // Only Float, Double, Integer and String values are kept; any other type, and null, are
        // dropped.
        for (Object o : toBeLogged) {
            if (o instanceof Float) {
                list.add(Float.toString((float) o));
            } else if (o instanceof Double) {
                list.add(Double.toString((double) o));
            } else if (o instanceof Integer) {
                list.add(Integer.toString((int) o));
            } else if (o instanceof String) {
                list.add((String) o);
            }
        }
        // A String[] argument binds to the String varargs overload, not back to this one.
        d(list.toArray(new String[list.size()]));
    }

    public static void d(final String... toBeLogged) {
        final StringBuilder result = new StringBuilder();
        for (String s : toBeLogged) {
            result.append(" ").append(s);
        }
    }
}
