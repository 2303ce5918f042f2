/*
 * Describes one promotional fee rule by card type, brand, fee and bank list. It is built either
 * from a server map through parse or directly through createInstance. Fields that are not set keep
 * their defaults: UNDEFINED for type and brand, INVALID_FEE (-1) for the fee, and an empty bank
 * list.
 */
package com.valriza.pocketpay.api.parse.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PromotionFees {
  public static String WILDCARD = "*";
  public static String UNDEFINED = "UNDEFINED";
  private String brand = UNDEFINED;
  public static double INVALID_FEE = -1;
  private String type = UNDEFINED;
  private List<String> banks = new ArrayList<>();
  private double fee = INVALID_FEE;

  public static PromotionFees parse (Object object) {
    // Only a HashMap is read. Null, or any other type including other Map kinds, returns an
    // instance with every default in place.
    if ((object != null) && (object instanceof HashMap)) {
      HashMap feeMap = (HashMap)object;
      PromotionFees promotionFees = new PromotionFees();
      if (feeMap.containsKey("brand")) promotionFees.setBrand(feeMap.get("brand").toString());
      if (feeMap.containsKey("type")) promotionFees.setType(feeMap.get("type").toString());
      if (feeMap.containsKey("fee")) {
        try {
          // Only Integer or Double fees are taken: an Integer 2 becomes 2.0. A Long or a String
          // leaves the fee at INVALID_FEE.
          if (feeMap.get("fee") instanceof Integer) {
            promotionFees.setFee(((Integer)feeMap.get("fee")).doubleValue());
          } else if (feeMap.get("fee") instanceof Double) {
            promotionFees.setFee(((Double)feeMap.get("fee")).doubleValue());
          }
        } catch (Exception e) {
        }
      }
      try {
        // The bank list is taken as is only when it is an ArrayList, and its elements are not
        // checked to be strings.
        if ( feeMap.containsKey("banks") && feeMap.get("banks") instanceof ArrayList) {
          promotionFees.setBanks((ArrayList)feeMap.get("banks"));
        }
      } catch (Exception e) {
      }
      return promotionFees;
    } else {
     return new PromotionFees();
    }
  }

  public static PromotionFees createInstance(String type, String brand, double fee, List<String> banks) {
    PromotionFees promotionFees = new PromotionFees();
    promotionFees.setType(type);
    promotionFees.setFee(fee);
    promotionFees.setBrand(brand);
    promotionFees.setBanks(banks);
    return promotionFees;
  }

  public String getType() {
    return type;
  }

  protected void setType(String type) {
    this.type = type;
  }

  public String getBrand() {
    return brand;
  }

  protected void setBrand(String brand) {
    this.brand = brand;
  }

  public List<String> getBanks() {
    return banks;
  }

  protected void setBanks(List<String> banks) {
    this.banks = banks;
  }

  public double getFee() {
    return fee;
  }

  protected void setFee(double fee) {
    this.fee = fee;
  }
}
