/*
 * Parse object of class Image that holds one file under the "high" key, with a query helper and a
 * getter and setter for that file.
 */
package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Image")
public class Image extends ParseObject {

  public static final String KEY_HIGH = "high";

  public static ParseQuery<Image> getQuery() {
    return ParseQuery.getQuery(Image.class);
  }

  public ParseFile getHighImage() {
    return getParseFile(KEY_HIGH);
  }

  public void setHighImage(ParseFile parseFile) {
    put(KEY_HIGH, parseFile);
  }

}
