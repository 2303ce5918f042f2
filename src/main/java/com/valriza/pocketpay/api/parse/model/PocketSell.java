/*
 * Parse object for seller settings that holds one flag under askForPIN. getBoolean reads a missing
 * flag as false.
 */
package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("PocketSell")
public class PocketSell extends ParseObject {

  public static String KEY_ASK_FOR_PIN = "askForPIN";

  public void setAskForPIN(boolean askForPIN) {
    put(KEY_ASK_FOR_PIN, askForPIN);
  }

  public boolean getAskForPIN() {
    return getBoolean(KEY_ASK_FOR_PIN);
  }

  public static ParseQuery<PocketSell> getQuery() {
    return ParseQuery.getQuery(PocketSell.class);
  }

}
