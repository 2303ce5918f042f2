/*
 * Accumulates one category's total and its share of a grand total, plus a display color.
 */
package com.valriza.pocketpay.api.parse.model;

public class AnalyticsRecord {

    public String mCategory;
    public float mValue;
    public float mPercentage;
    public int mColor;

    public AnalyticsRecord(String catName, float value) {
        mCategory = catName;
        mValue = value;
    }

    public void incrementValueBy (float value) {
        mValue += value;
    }

    /**
     * Stores a fraction: 25 over 200 gives 0.125, and a zero total gives infinity, or NaN when the
     * value is also zero.
     */
    public void calculatePercentage (float total) {
        mPercentage = mValue / total;
    }

    public void setColor(int color){
        mColor = color;
    }
}
