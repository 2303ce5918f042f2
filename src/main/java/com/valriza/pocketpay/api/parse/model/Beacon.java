package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * Distance, reference and userID are kept both in fields and on the Parse object. The getters
 * read the Parse object, so a Beacon fetched from the server gives its stored values.
 */
@ParseClassName("Beacon")
public class Beacon extends ParseObject {

    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_IMAGE_LINK = "imageLink";
    public static final String KEY_NAME = "name";
    public static final String KEY_REFERENCE = "reference";
    public static final String KEY_USER_ID = "userID";

    private double Distance;
    private String reference;
    private String UserId;

    public static ParseQuery<Beacon> getQuery() {
        return ParseQuery.getQuery(Beacon.class);
    }

    public Beacon() {

    }

    /**
     * Unboxes into a primitive field, so a null distance throws NullPointerException.
     */
    public void setDistance(Double distance) {
        this.Distance = distance;
        put(KEY_DISTANCE, distance);
    }

    public void setImageLink(Image imageLink) {
        put(KEY_IMAGE_LINK, imageLink);
    }

    public void setName(String name) {
        put(KEY_NAME, name);
    }

    public void setReference(String reference) {
        this.reference = reference;
        put(KEY_REFERENCE, reference);
    }

    public void setUserId(String userId) {
        this.UserId = userId;
        put(KEY_USER_ID, userId);
    }

    public String getUserId() {
        return getString(KEY_USER_ID);
    }

    public double getDistance() {
        return getDouble(KEY_DISTANCE);
    }

    public String getReference() {
        return getString(KEY_REFERENCE);
    }
}
