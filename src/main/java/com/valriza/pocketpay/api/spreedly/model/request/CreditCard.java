package com.valriza.pocketpay.api.spreedly.model.request;

import com.google.gson.annotations.SerializedName;
import com.valriza.pocketpay.api.parse.model.Card;
import com.valriza.pocketpay.api.parse.model.User;

/**
 * Card fields of a Spreedly payment method, named as Gson writes them.
 */
public class CreditCard
{
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("number")
    public String number;
    @SerializedName("verification_value")
    public String verificationValue;
    @SerializedName("month")
    public String month;
    @SerializedName("year")
    public String year;

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getNumber()
    {
        return number;
    }

    /**
     * The holder's names come from the user; number, CVV and expiry from the card.
     */
    public static CreditCard with(Card card, User user)
    {
        CreditCard creditCard = new CreditCard();
        creditCard.firstName = user.getFirstName();
        creditCard.lastName = user.getLastName();
        creditCard.number = card.getCardNumber();
        creditCard.verificationValue = card.getCvv();
        creditCard.month = card.getExpMonth();
        creditCard.year = card.getExpYear();
        return creditCard;
    }
}
