/*
 * Pulls the payment method token out of a Gson-parsed response map, nested as transaction, then
 * payment_method, then token.
 */
package com.valriza.pocketpay.utils;

import com.google.gson.internal.LinkedTreeMap;

public class SpreedlyUtils {

    public static String getToken(Object object) {
        // Any other input type throws; a missing nested key throws NullPointerException.
        if(object instanceof LinkedTreeMap) {
            LinkedTreeMap<Object, Object> transaction = (LinkedTreeMap<Object, Object>) ((LinkedTreeMap) object).get("transaction");
            LinkedTreeMap<Object, Object> payment_method = (LinkedTreeMap<Object, Object>) transaction.get("payment_method");
            return payment_method.get("token").toString();
        } else {
            throw new UnsupportedOperationException("Error unknown type");
        }
    }

}
