/*
 * Holds an employee's name and user id, built from a server map by with().
 */
package com.valriza.pocketpay.api.parse.model;

import java.util.HashMap;
import java.util.Map;

public class Employee {
    public static final String
            KEY_NAME    = "name",
            KEY_USER_ID = "userId";

    private String name, userID;

    public Employee(){

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * The argument must be a HashMap with String keys; only "name" and "userId" are read, other
     * keys are ignored, a missing key leaves that field null, and a null value throws on toString.
     */
    public static Employee with(Object employee){
        Employee employee1 = new Employee();
        HashMap<String,Object>  map = (HashMap<String,Object>)employee;
        for(Map.Entry<String,Object> entry : map.entrySet()){
            if(entry.getKey().equals(KEY_NAME)){
                employee1.setName(entry.getValue().toString());
            }else if(entry.getKey().equals(KEY_USER_ID)){
                employee1.setUserID(entry.getValue().toString());
            }
        }
        return employee1;
    }


}
