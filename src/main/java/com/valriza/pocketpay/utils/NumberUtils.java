/*
 * Rounds a float to a given number of decimal places.
 */
package com.valriza.pocketpay.utils;

public class NumberUtils {
    public static final float roundFloatWithPrecision(final float f, final int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException("Precision cannot be less than 0");
        }
        final float multiplier = (float) Math.pow(10, precision);
        // For example, 3.14159f with precision 2: 314.159 rounds to 314, giving 3.14.
        return Math.round(f * multiplier) / multiplier;
    }
}
