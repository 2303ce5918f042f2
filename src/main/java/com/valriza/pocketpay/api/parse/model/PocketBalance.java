/*
 * Parse object that holds one stored balance amount and the id of the user it belongs to.
 */
package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("PocketBalance")
public class PocketBalance extends ParseObject {

    public static final String BALANCE = "balance";
    public static final String USER_ID = "userId";

    public static ParseQuery<PocketBalance> getQuery() {
        return ParseQuery.getQuery(PocketBalance.class);
    }

    public float getBalance() {
        // getNumber accepts whichever numeric type was stored. A missing balance reads as 0
        // instead of failing.
        Number n = getNumber(BALANCE);
        return (n != null) ? n.floatValue() : 0;
    }

    public void setBalance(float balance) {
        put(BALANCE, balance);
    }

    public String getUserId() {
        return getString(USER_ID);
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

}
