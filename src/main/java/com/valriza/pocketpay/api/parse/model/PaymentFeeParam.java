/*
 * Parcelable set of inputs for a payment fee lookup: receiver, amount, and the card's bank, brand
 * and type. Instances come from create, from createSwapFee for balance payments, or from a Parcel
 * through CREATOR.
 */
package com.valriza.pocketpay.api.parse.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentFeeParam implements Parcelable{

    public static final Creator<PaymentFeeParam> CREATOR = new Creator<PaymentFeeParam>() {
        @Override
        public PaymentFeeParam createFromParcel(Parcel in) {
            return new PaymentFeeParam(in);
        }

        @Override
        public PaymentFeeParam[] newArray(int size) {
            return new PaymentFeeParam[size];
        }
    };
    public String CardBank;
    public String CardBrand;
    public String CardType;
    public float Amount;
    public String ReceiverId;

    public PaymentFeeParam() {
    }

    /**
     * The amount is a boxed Float, so a null amount throws NullPointerException when it is unboxed
     * into the float field.
     */
    public static PaymentFeeParam create(String receiverId, Float amount, String cardBrand, String cardBank, String cardType) {
        PaymentFeeParam paymentFeeParam = new PaymentFeeParam();
        paymentFeeParam.Amount = amount;
        paymentFeeParam.ReceiverId = receiverId;
        paymentFeeParam.CardBank = cardBank;
        paymentFeeParam.CardBrand = cardBrand;
        paymentFeeParam.CardType = cardType;
        return paymentFeeParam;
    }

    public static PaymentFeeParam createSwapFee(String receiverId, Float amount) {
        // Puts the same "PocketBalance" marker in all three card fields in place of card data.
        return create(receiverId, amount, "PocketBalance", "PocketBalance", "PocketBalance");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other mixes up the fields.
     */
    protected PaymentFeeParam(Parcel in) {
        ReceiverId = in.readString();
        Amount = in.readFloat();
        CardBrand = in.readString();
        CardBank = in.readString();
        CardType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ReceiverId);
        parcel.writeFloat(Amount);
        parcel.writeString(CardBrand);
        parcel.writeString(CardBank);
        parcel.writeString(CardType);
    }
}
