/*
 * Holds the body of the tokenize request, pairing card details with extra data. Retrofit's Gson
 * converter serializes it using the annotated field names. `toJson` builds a similar JSON string
 * by hand with org.json and wraps it under a "payment_method" root.
 */
package com.valriza.pocketpay.api.spreedly.model.request;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body. Gson writes creditCard under "credit_card" and data under "data", as toJson does.
 */
public class payment_method
{
    @SerializedName("credit_card")
    public CreditCard creditCard;
    @SerializedName("data")
    public Data data;

    public payment_method(CreditCard   creditCard, Data dataParam)
    {
        this.creditCard = creditCard;
         this.data = dataParam;
    }

    public Data getData()
    {
        return data;
    }

    public void setData(Data Data)
    {

        this.data = Data;
    }

    public CreditCard getCreditCard()
    {
        return creditCard;
    }

    public void setCreditCard(CreditCard CreditCard)
    {
        this.creditCard = CreditCard;
    }

    /**
     * Works on the `pay` argument, not on `this`. A null creditCard, data or data.ExtraStuff
     * throws NullPointerException. Only first_name, last_name, number, verification_value and year
     * are copied from the card. The output has the shape
     * {"payment_method":{"credit_card":{...},"data":{"extra_stuff":{"email":...,"userId":...}}}},
     * and key order inside each object is not fixed.
     */
    String toJson(payment_method pay) throws JSONException
    {
        JSONObject pm = new JSONObject();
        JSONObject creditCard = new JSONObject();
        JSONObject extra_stuff_json = new JSONObject();
        JSONObject data = new JSONObject();
        //assigning values to paymentmethoderoot(pay_root),
        //to credit card    (creditcard), and data (data)
        creditCard.put("first_name", pay.creditCard.firstName);
        creditCard.put("last_name", pay.creditCard.lastName);
        creditCard.put("number", pay.creditCard.number);
        creditCard.put("verification_value", pay.creditCard.verificationValue);
        creditCard.put("year", pay.creditCard.year);

        extra_stuff_json.put("email", pay.data.ExtraStuff.email);
        extra_stuff_json.put("userId", pay.data.ExtraStuff.userId);
        data.put("extra_stuff", extra_stuff_json);
        pm.put("credit_card", creditCard);
        pm.put("data", data);

        // An extra root object is added so the card and data sit under a single "payment_method"
        // key.
        JSONObject pay_root = new JSONObject();
        pay_root.put("payment_method", pm);
        return pay_root.toString();
    }
}
