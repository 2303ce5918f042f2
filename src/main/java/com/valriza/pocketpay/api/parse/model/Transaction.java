/*
 * Parse object of class transaction for one payment record: amount, fees, tip, card details, payer
 * and receiver ids, names and images, status, dates, location and flags, each under a fixed column
 * key. Amounts are written as float and read back through getDouble, narrowed to float. Three
 * static builders create instances from other data: fromParseObject copies a generic ParseObject,
 * fromMap reads a string-keyed map, and fromArrayMap applies fromMap to a list. The message is the
 * only value kept in a plain Java field instead of a column.
 */
package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

@ParseClassName("transaction")
public class Transaction extends ParseObject {

  /**
   * Column names in the stored record. The accessors and both single-record builders use them, so
   * renaming one changes which server column is read or written.
   */
  public static final String KEY_ACCEPT_AMEX = "acceptAmex";
  public static final String KEY_ADDRESS = "address";
  public static final String KEY_AMOUNT = "amount";
  public static final String KEY_CARD_BRAND = "cardBrand";
  public static final String KEY_CARD_TYPE = "cardType";
  public static final String KEY_CATEGORY = "category";
  public static final String KEY_CONEKTA_FEE = "conektaFee";
  public static final String KEY_CONEKTA_ID = "conektaId";
  public static final String KEY_CREATED_AT = "createdAt";
  public static final String KEY_CURRENCY = "currency";
  public static final String KEY_DEPOSIT_DATE = "depositDate";
  public static final String KEY_DESCRIPTION = "description";
  public static final String KEY_EMPLOYEE = "employee";
  public static final String KEY_LAST4 = "last4";
  public static final String KEY_LOCATION = "location";
  public static final String KEY_MESSAGE = "message";
  public static final String KEY_PAYED_AT = "payedAt";
  public static final String KEY_PAYER_FEE = "payerFee";
  public static final String KEY_PAYER_IMAGE_LINK = "payerImageLink";
  /**
   * Its column is payLater, which getPayLater and isRequestPayment read.
   */
  public static final String KEY_PAYER_LATER = "payLater";
  public static final String KEY_PAYER_ID = "payerId";
  public static final String KEY_PAYER_NAME = "payerName";
  public static final String KEY_RECEIVER_FEE = "receiverFee";
  public static final String KEY_RECEIVER_IMAGE_LINK = "receiverImageLink";
  public static final String KEY_RECEIVER_ID = "receiverId";
  public static final String KEY_RECEIVER_NAME = "receiverName";
  /**
   * Group receiver columns. When present, fromParseObject uses them in place of the plain receiver
   * id, name and image.
   */
  public static final String KEY_RECEIVER_GROUP_ID = "receiverGroupId";
  public static final String KEY_RECEIVER_GROUP_NAME = "receiverGroupName";
  public static final String KEY_RECEIVER_GROUP_IMAGE_LINK = "receiverGroupImageLink";
  public static final String KEY_STATUS = "status";
  public static final String KEY_TIP = "tip";
  public static final String KEY_URL = "url";
  public static final String KEY_TYPE = "type";


  /**
   * String values used for the status column. setStatus accepts any string, so nothing limits
   * status to these values.
   */
  public static abstract class Status {
    public static final String PENDING = "pending";
    public static final String PENDING_DEPOSIT = "pending_deposit";
    public static final String PENDING_CASHOUT = "pending_cashOut";
    public static final String PAID = "paid";
    public static final String FAILED = "failed";
    public static final String CANCELED = "canceled";
  }

  /**
   * The last4 value that isWithPocketBalance checks for.
   */
  public static final String LAST_4_POCKET_BALANCE_VALUE = "Pocket";
  /**
   * Held only in this Java object and never put into the record, so saving does not store it and
   * fetching does not fill it. Only setMessage and fromParseObject set it.
   */
  private String message;

  public static final ParseQuery<Transaction> getQuery() {
    return ParseQuery.getQuery(Transaction.class);
  }

  public final void setAcceptAmex(boolean acceptAmex) {
    put(KEY_ACCEPT_AMEX, acceptAmex);
  }

  public final boolean getAcceptAmex() {
    return getBoolean(KEY_ACCEPT_AMEX);
  }

  public final void setAddress(String address) {
    put(KEY_ADDRESS, address);
  }

  public final String getAddress() {
    return getString(KEY_ADDRESS);
  }

  public final void setAmount(float amount) {
    put(KEY_AMOUNT, amount);
  }

  /**
   * Read through getDouble and narrowed, so any stored number works and an absent amount gives 0.
   * A stored 12.5 reads back as 12.5f.
   */
  public final float getAmount() {
    return (float) getDouble(KEY_AMOUNT);
  }

  /**
   * Stores the brand's mName string, not the Brand object. getCardBrand maps that string back
   * through Card.Brand.mapName.
   */
  public final void setCardBrand(Card.Brand brand) {
    put(KEY_CARD_BRAND, brand.mName);
  }

  public final Card.Brand getCardBrand() {
    return Card.Brand.mapName(getString(KEY_CARD_BRAND));
  }

  public final void setCardType(String cardType) {
    put(KEY_CARD_TYPE, cardType);
  }

  public final String getCardType() {
    return getString(KEY_CARD_TYPE);
  }

  public final void setCategory(String category) {
    put(KEY_CATEGORY, category);
  }

  public final String getCategory() {
    return getString(KEY_CATEGORY);
  }

  public final void setConektaFee(float conektaFee) {
    put(KEY_CONEKTA_FEE, conektaFee);
  }

  public final float getConektaFee() {
    return (float) getDouble(KEY_CONEKTA_FEE);
  }

  public final void setConektaId(String conektaId) {
    put(KEY_CONEKTA_ID, conektaId);
  }

  public final String getConektaId() {
    return getString(KEY_CONEKTA_ID);
  }

  public final void setCurrency(String currency) {
    put(KEY_CURRENCY, currency);
  }

  public final String getCurrency() {
    return getString(KEY_CURRENCY);
  }

  public final void setDepositDate(Date depositDate) {
    put(KEY_DEPOSIT_DATE, depositDate);
  }

  public final Date getDepositDate() {
    return getDate(KEY_DEPOSIT_DATE);
  }

  public final void setDescription(String description) {
    put(KEY_DESCRIPTION, description);
  }

  public final String getDescription() {
    return getString(KEY_DESCRIPTION);
  }

  public final void setEmployee(String employee) {
    put(KEY_EMPLOYEE, employee);
  }

  public final String getEmployee() {
    return getString(KEY_EMPLOYEE);
  }

  public final void setLast4(String last4) {
    put(KEY_LAST4, last4);
  }

  public final String getLast4() {
    return getString(KEY_LAST4);
  }

  public final void setLocation(ParseGeoPoint location) {
    put(KEY_LOCATION, location);
  }

  public final ParseGeoPoint getLocation() {
    return getParseGeoPoint(KEY_LOCATION);
  }

  public final void setPayedAt(Date date) {
    put(KEY_PAYED_AT, date);
  }

  public final Date getPayedAt() {
    return getDate(KEY_PAYED_AT);
  }

  public final void setPayerFee(float payerFee) {
    put(KEY_PAYER_FEE, payerFee);
  }

  public final float getPayerFee() {
    return (float) getDouble(KEY_PAYER_FEE);
  }

  public final void setPayerId(String payerId) {
    put(KEY_PAYER_ID, payerId);
  }

  public final String getPayerId() {
    return getString(KEY_PAYER_ID);
  }

  public final void setPayerImageLink(Image imageLink) {
    put(KEY_PAYER_IMAGE_LINK, imageLink);
  }

  public final Image getPayerImageLink() {
    return (Image) getParseObject(KEY_PAYER_IMAGE_LINK);
  }

  public final void setPayerName(String payerName) {
    put(KEY_PAYER_NAME, payerName);
  }

  public final String getPayerName() {
    return getString(KEY_PAYER_NAME);
  }

  public final void setReceiverFee(float receiverFee) {
    put(KEY_RECEIVER_FEE, receiverFee);
  }

  public final float getReceiverFee() {
    return (float) getDouble(KEY_RECEIVER_FEE);
  }

  public final void setReceiverId(String receiverId) {
    put(KEY_RECEIVER_ID, receiverId);
  }

  public final String getReceiverId() {
    return getString(KEY_RECEIVER_ID);
  }

  public final void setReceiverImageLink(Image imageLink) {
    put(KEY_RECEIVER_IMAGE_LINK, imageLink);
  }

  public final Image getReceiverImageLink() {
    return (Image) getParseObject(KEY_RECEIVER_IMAGE_LINK);
  }

  public final void setReceiverName(String receiverName) {
    put(KEY_RECEIVER_NAME, receiverName);
  }

  public final String getReceiverName() {
    return getString(KEY_RECEIVER_NAME);
  }

  public final void setStatus(String status) {
    put(KEY_STATUS, status);
  }

  public final void setPayLater(boolean payLater) {
    put(KEY_PAYER_LATER, payLater);
  }

  public final boolean getPayLater() {
    return getBoolean(KEY_PAYER_LATER);
  }

  public final String getStatus() {
    return getString(KEY_STATUS);
  }

  public final void setTip(float tip) {
    put(KEY_TIP, tip);
  }

  public final float getTip() {
    return (float) getDouble(KEY_TIP);
  }

  /**
   * Calls equals on last4 itself, so last4 must be set before this is called.
   */
  public final boolean isWithPocketBalance() {
    return getLast4().equals(LAST_4_POCKET_BALANCE_VALUE);
  }

  /**
   * True when no employee is recorded, which includes an absent employee column.
   */
  public final boolean isRequestBetweenPersons() {
    return getEmployee() == null;
  }

  /**
   * Gives the same value as getPayLater, so an absent flag reads as false.
   */
  public final boolean isRequestPayment() {
    return getPayLater();
  }

  public final void setUrl(String url) { put(KEY_URL, url); }

  public final String getUrl() {
    return getString(KEY_URL);
  }

  public final void setType(String type) { put(KEY_TYPE, type); }

  public final String getType() {
    return getString(KEY_TYPE);
  }

  /**
   * Builds a new Transaction with the source's objectId and a subset of its columns, each read
   * with the source's typed getters.
   */
  public static Transaction fromParseObject(ParseObject object) {
    Transaction transaction = new Transaction();

    // Cast to Image, so the payer image column must hold an Image or nothing.
    transaction.setPayerImageLink((Image) object.get(KEY_PAYER_IMAGE_LINK));
    transaction.setPayerName(object.getString(KEY_PAYER_NAME));
    transaction.setObjectId(object.getObjectId());
    if (object.containsKey(KEY_RECEIVER_IMAGE_LINK)) {
      transaction.setReceiverImageLink((Image) object.get(KEY_RECEIVER_IMAGE_LINK));
    }
    // Checked after the plain receiver image, so a group image replaces it when both are present.
    if (object.containsKey(KEY_RECEIVER_GROUP_IMAGE_LINK)) {
      transaction.setReceiverImageLink((Image) object.get(KEY_RECEIVER_GROUP_IMAGE_LINK));
    }
    transaction.setCardType(object.getString(KEY_CARD_TYPE));
    if (object.containsKey(KEY_RECEIVER_ID)) transaction.setReceiverId(object.getString(KEY_RECEIVER_ID));
    // Same override order as the image: a group id here, and a group name below, replaces the
    // plain receiver value.
    if (object.containsKey(KEY_RECEIVER_GROUP_ID)) transaction.setReceiverId(object.getString(KEY_RECEIVER_GROUP_ID));
    transaction.setPayerId(object.getString(KEY_PAYER_ID));
    // getDouble gives 0 for an absent fee. The value is narrowed to float to match the setter.
    transaction.setPayerFee(((float) object.getDouble(KEY_PAYER_FEE)));
    transaction.setStatus(object.getString(KEY_STATUS));
    // The brand string is mapped to a Card.Brand, and setCardBrand then stores that brand's mName.
    transaction.setCardBrand(Card.Brand.mapName(object.getString(KEY_CARD_BRAND)));
    transaction.setAmount(((float) object.getDouble(KEY_AMOUNT)));
    if (object.containsKey(KEY_RECEIVER_NAME)) transaction.setReceiverName(object.getString(KEY_RECEIVER_NAME));
    if (object.containsKey(KEY_RECEIVER_GROUP_NAME)) transaction.setReceiverName(object.getString(KEY_RECEIVER_GROUP_NAME));
    // Fills the plain message field, which is not a stored column of the new object.
    transaction.setMessage(object.getString(KEY_MESSAGE));
    // The url is copied only when the source has one.
    String url = object.getString(KEY_URL);
    if(url != null){
      transaction.setUrl(url);
    }
    return transaction;
  }

  /**
   * Builds a Transaction from a map in which last4, payerName, objectId, cardType, receiverId,
   * payerId, payerFee, status, cardBrand, amount, receiverName and description must all be present
   * and non-null, because toString is called on each. A missing one throws NullPointerException.
   * Type and url are optional.
   */
  public static Transaction fromMap(Map<String, Object> map) {
    Transaction transaction = ParseObject.create(Transaction.class);
    transaction.setLast4(map.get(KEY_LAST4).toString());
    transaction.setPayerName(map.get(KEY_PAYER_NAME).toString());
    transaction.setObjectId(map.get("objectId").toString());
    transaction.setCardType(map.get(KEY_CARD_TYPE).toString());
    transaction.setReceiverId(map.get(KEY_RECEIVER_ID).toString());
    transaction.setPayerId(map.get(KEY_PAYER_ID).toString());
    // Numbers pass through toString and Float.parseFloat, so an Integer 150 and a Double 150.0
    // both give 150.0f. A non-numeric string throws NumberFormatException.
    transaction.setPayerFee(Float.parseFloat(map.get(KEY_PAYER_FEE).toString()));
    // Cast directly, so the value must be a Date or null. A date held as a string throws
    // ClassCastException.
    transaction.setPayedAt((Date) map.get((KEY_PAYED_AT)));
    transaction.setStatus(map.get(KEY_STATUS).toString());
    transaction.setCardBrand(Card.Brand.mapName(map.get(KEY_CARD_BRAND).toString()));
    transaction.setAmount(Float.parseFloat(map.get(KEY_AMOUNT).toString()));
    transaction.setReceiverName(map.get(KEY_RECEIVER_NAME).toString());
    transaction.setPayerName(map.get(KEY_PAYER_NAME).toString());
    transaction.setDescription(map.get(KEY_DESCRIPTION).toString());
    if (map.containsKey(KEY_TYPE)) transaction.setType(map.get(KEY_TYPE).toString());
    Object url = map.get(KEY_URL);
    if(url != null){
      transaction.setUrl(url.toString());
    }
    return transaction;
  }

  /**
   * Converts each map in order with fromMap. The first map that fails stops the whole conversion,
   * and a null list throws.
   */
  public static ArrayList<Transaction> fromArrayMap(ArrayList<Map<String, Object>> list) {
    ArrayList<Transaction> t = new ArrayList<Transaction>();
    for(Map<String, Object> m : list){
      t.add(fromMap(m));
    }
    return t;
  }

  /**
   * Sets only the local field and leaves the record's message column unchanged.
   */
  public void setMessage(String message) {
    this.message = message;
  }
  public String getMessage() {
      return message;
  }

}
