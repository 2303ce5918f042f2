/*
 * Callback whose single method receives a String result when a dialog is dismissed.
 */
package com.valriza.pocketpay.utils;

public interface OnDismissListener {
    void onDismissDialog(String result);
}
