package com.mivirex.toolkit.utils;

/**
 * Maps a value of the range [fromMin, fromMax] linearly onto [toMin, toMax] (values outside extrapolate).
 */
public class ValueInterpolator {
    private final float mFromMin;
    private final float mFromMax;
    private final float mToMin;
    private final float mToMax;

    public ValueInterpolator(float fromMin, float fromMax, float toMin, float toMax) {
        mFromMin = fromMin;
        mFromMax = fromMax;
        mToMin = toMin;
        mToMax = toMax;
    }

    public float map(float value) {
        if (mFromMax == mFromMin) {
            return mToMin;
        }
        return mToMin + (value - mFromMin) * (mToMax - mToMin) / (mFromMax - mFromMin);
    }
}
