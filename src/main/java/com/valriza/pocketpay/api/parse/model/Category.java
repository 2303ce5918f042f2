/*
 * Links a string resource with a drawable value; TRANSFER is its only constant.
 */
package com.valriza.pocketpay.api.parse.model;

import com.valriza.pocketpay.R;

public enum Category {
    TRANSFER(R.string.transfer, 1);

    public final int mName;
    public final int mDrawable;

    Category(int name, int drawable) {
        mName = name;
        mDrawable = drawable;
    }
}
