package com.valriza.pocketpay.api.spreedly.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Extra data sent with a Spreedly payment method: who the card belongs to.
 */
public class ExtraStuff
{
    @SerializedName("email")
    public String email;
    @SerializedName("userId")
    public String userId;

    public ExtraStuff(String email, String userId)
    {
        this.email = email;
        this.userId = userId;
    }
}
