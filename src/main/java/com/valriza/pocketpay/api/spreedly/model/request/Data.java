/*
 * Holds the "data" part of a Spreedly tokenize request. Gson writes the identifier under
 * my_payment_method_identifier and the extra object under extra_stuff.
 */
package com.valriza.pocketpay.api.spreedly.model.request;

import com.google.gson.annotations.SerializedName;

public class Data
{
    @SerializedName("my_payment_method_identifier")
    public String myPaymentMethodIdentifier;
    @SerializedName("extra_stuff")
    public ExtraStuff ExtraStuff;

    public String getMyPaymentMethodIdentifier()
    {
        return myPaymentMethodIdentifier;
    }

    public void setMyPaymentMethodIdentifier(String myPaymentMethodIdentifier)
    {
        this.myPaymentMethodIdentifier = myPaymentMethodIdentifier;
    }

    public ExtraStuff getExtraStuff()
    {
        return ExtraStuff;
    }

    public void setExtraStuff(ExtraStuff ExtraStuff)
    {
        this.ExtraStuff = ExtraStuff;
    }

    /**
     * The identifier is set to an empty string instead of being left null, because Gson leaves
     * null fields out by default and the key would otherwise be dropped from the body.
     */
    public static Data with(ExtraStuff extradata)
    {
        Data data = new Data();
        data.setExtraStuff(extradata);
        data.myPaymentMethodIdentifier ="";
        return data;
    }
}
