/*
 * A plain holder for a payment request. Its capitalised public fields can be set directly or
 * through accessors. Only amount, category, description and user id have accessors; email and
 * phone are reached through the fields alone.
 */
package com.valriza.pocketpay.api.parse.model;

/**
 * A charge asked of another user: what RequestService sends to requestChargeForUser.
 */
public class RequestPayment {

    public float Amount;
    public String Category;
    public String Description;
    public String UserEmail;
    public String UserId;
    public String UserPhone;

    public RequestPayment() {
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
