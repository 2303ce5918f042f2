/*
 * Parse object stored under the class name Car that describes a user's vehicle: alias, brand,
 * color, plate text and owning user, each read and written by its column key.
 */
package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

@ParseClassName("Car")
public class Plate extends ParseObject {
  /**
   * These column names are instance fields, not static constants, so they can only be reached
   * through a Plate instance.
   */
  String KEY_ALIAS = "alias";
  String KEY_BRAND = "brand";
  String KEY_COLOR = "color";
  String KEY_PLATES = "plates";
  String KEY_USER = "user";

  public static ParseQuery<Plate> getQuery() {
    return ParseQuery.getQuery(Plate.class);
  }

  public String getAlias() {
    return getString(KEY_ALIAS);
  }

  public String getBrand() {
    return getString(KEY_BRAND);
  }

  public String getColor() {
    return getString(KEY_COLOR);
  }

  public String getPlates() {
    return getString(KEY_PLATES);
  }

  public void setAlias(String alias) {
    put(KEY_ALIAS, alias);
  }

  public void setBrand(String brand) {
    put(KEY_BRAND, brand);
  }

  public void setColor(String color) {
    put(KEY_COLOR, color);
  }

  public void setPlates(String plates) {
    put(KEY_PLATES, plates);
  }

  public void setUser(ParseUser parseUser) {
    put(KEY_USER, parseUser);
  }

  public ParseUser getUser() {
    // Casts the stored value to ParseUser, so any other object type under "user" throws
    // ClassCastException.
    return (ParseUser) getParseObject(KEY_USER);
  }
}
