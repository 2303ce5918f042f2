/*
 * Wraps a map of contact fields and reads the user id, image, first name and last name as strings,
 * with an empty string for any absent key. getIdAsLong hashes the user id into a number.
 */
package com.valriza.pocketpay.api.parse.model;

import android.util.ArrayMap;

import java.util.Map;

public class FrequentContact {
  private static final String KEY_USER_ID = "userId";
  private static final String KEY_IMAGE = "image";
  private static final String KEY_FIRST_NAME = "firstName";
  private static final String KEY_LAST_NAME = "lastName";

  /**
   * Filled once by the constructor, which copies the given map's entries into it.
   */
  private Map<String, Object> map = new ArrayMap<>();

  public FrequentContact(Map<String, Object> mapFrequent) {
    map.putAll(mapFrequent);
  }

  public String getUserId() {
    return getValueOrEmpty(KEY_USER_ID);
  }

  public String getImage() {
    return getValueOrEmpty(KEY_IMAGE);
  }

  public String getFirstName() {
    return getValueOrEmpty(KEY_FIRST_NAME);
  }

  public String getLastName() {
    return getValueOrEmpty(KEY_LAST_NAME);
  }

  private String getValueOrEmpty(String key) {
    if (map.containsKey(key)) {
      return map.get(key).toString();
    }
    return "";
  }

  /**
   * Sums each char times a power of 31, which matches String.hashCode, int overflow included, then
   * widens to long. For "ab": 98 + 97*31 = 3105. An empty id gives -1.
   */
  public Long getIdAsLong() {
    if ("".equals(getUserId())) return -1L;
    String s = getUserId();
    int h = 0;
    int mul = 1;
    for (int i = getUserId().length() - 1; i >= 0; i--) {
      h += s.charAt(i) * mul;
      mul = (mul << 5) - mul;
    }
    return (long) h;
  }
}
