/*
 * Receives a background call's outcome: failure or success, each with a message.
 */
package com.valriza.pocketpay.api.parse.callables;

public interface ResultCallBack {

    void onFailure(String message);
    void onSuccessful(String message);
}
