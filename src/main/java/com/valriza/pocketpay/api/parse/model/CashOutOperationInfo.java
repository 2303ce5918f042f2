/*
 * Holds the details of a cash-out option read from a server map: deposit type, timing,
 * availability, fees, last four digits, bank and next business day. with() walks the map's entries
 * and fills only the fields whose key it knows; unknown keys are ignored and absent ones keep
 * their defaults, meaning null Booleans and Strings and zero numbers. getDepositType and
 * hasPreviousCashOut derive answers from the parsed type and first values.
 */
package com.valriza.pocketpay.api.parse.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CashOutOperationInfo implements Serializable {
    private int dayOfTheWeek;
    private String time;
    private String type;
    private Boolean today;
    private Boolean first;
    private String last4;
    private String available;
    private float todayFee;
    private float nextDayFee;
    public String bank;
    private static final String CARD = "card",CLABE = "clabe";

    public enum DepositType{
        Card,
        Clabe,
        Invalid
    }

    DepositType depositType;

    public int getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    private void setDayOfTheWeek(int dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    /**
     * Matches type exactly, case-sensitive, against "card" or "clabe"; anything else is Invalid,
     * and a type never set throws NullPointerException.
     */
    public DepositType getDepositType(){
        if(type.equals(CARD)){
            return DepositType.Card;
        }else if(type.equals(CLABE)){
            return DepositType.Clabe;
        }else{
            return DepositType.Invalid;
        }
    }

    public Boolean getToday() {
        return today;
    }

    public void setToday(Boolean today) {
        this.today = today;
    }

    public Boolean isFirst() {
        return first;
    }

    public void setFirst(Boolean first) {
        this.first = first;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String getType() {
        return type;
    }

    private void setType(String type) {
        this.type = type;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getLast4() {
        return last4;
    }

    public CashOutOperationInfo() {

    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * Server keys that with() recognizes; NEXT_BUSINESS_DAY fills dayOfTheWeek.
     */
    interface Keys {
        String TIME = "time";
        String TYPE = "type";
        String TODAY = "today";
        String FIRST = "first";
        String LAST_4 = "last4";
        String NEXT_BUSINESS_DAY = "nextBusinessDay";
        String AVAILABLE = "available";
        String TODAY_FEE = "todayFee";
        String NEXT_DAY_FEE = "nextDayFee";
        String BANK = "bank";
    }

    /**
     * Expected text values for available; nothing here checks that a value is one of them.
     */
    public interface AVAILABLE_VALUES {
        String NONE = "none";
        String NOW = "now";
        String TOMORROW = "tomorrow";
        String TODAY = "today";
    }

    public float getTodayFee() {
        return todayFee;
    }

    public void setTodayFee(float todayFee) {
        this.todayFee = todayFee;
    }

    public float getNextDayFee() {
        return nextDayFee;
    }

    public void setNextDayFee(float nextDayFee) {
        this.nextDayFee = nextDayFee;
    }

    /**
     * Unboxes first, so it throws when no "first" key was read; a first value of true means no
     * previous cash-out.
     */
    public boolean hasPreviousCashOut() {
        return !isFirst();
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * The argument must be a HashMap with String keys, or the cast throws ClassCastException.
     */
    public static CashOutOperationInfo with(Object operationInfo){
        HashMap<String,Object> hashMap = (HashMap<String,Object>)operationInfo;
        CashOutOperationInfo cashOutOperationInfo = new CashOutOperationInfo();
        // Each value is read through toString, so a null value throws NullPointerException; entry
        // order does not matter because each key sets only its own field.
        for(Map.Entry<String,Object> entry : hashMap.entrySet()){
            if(entry.getKey().equals(Keys.FIRST)){
                // Boolean.parseBoolean gives true only for "true" in any case, and false for
                // anything else.
                cashOutOperationInfo.setFirst(Boolean.parseBoolean(entry.getValue().toString()));
            }
            else if(entry.getKey().equals(Keys.TIME)){
                cashOutOperationInfo.setTime(entry.getValue().toString());
            }
            else if(entry.getKey().equals(Keys.TODAY)){
                cashOutOperationInfo.setToday(Boolean.parseBoolean(entry.getValue().toString()));
            }
            else if(entry.getKey().equals(Keys.TYPE)){
                cashOutOperationInfo.setType(entry.getValue().toString());
            }
            else if(entry.getKey().equals(Keys.LAST_4)){
                cashOutOperationInfo.setLast4(entry.getValue().toString());
            }
            else if(entry.getKey().equals(Keys.NEXT_BUSINESS_DAY)){
                // Must be integer text such as "3"; "3.0" or other text throws
                // NumberFormatException.
                cashOutOperationInfo.setDayOfTheWeek(Integer.parseInt(entry.getValue().toString()));
            }
            else if(entry.getKey().equals(Keys.AVAILABLE)){
                cashOutOperationInfo.setAvailable(entry.getValue().toString());
            }
            else if(entry.getKey().equals(Keys.TODAY_FEE)){
                // Fees parse as floats, so "12.5" gives 12.5f; non-numeric text throws
                // NumberFormatException.
                cashOutOperationInfo.setTodayFee(Float.parseFloat(entry.getValue().toString()));
            }
            else if(entry.getKey().equals(Keys.NEXT_DAY_FEE)){
                cashOutOperationInfo.setNextDayFee(Float.parseFloat(entry.getValue().toString()));
            }
            else if(entry.getKey().equals(Keys.BANK)){
                cashOutOperationInfo.setBank(entry.getValue().toString());
            }
        }
        return cashOutOperationInfo;
    }

}
