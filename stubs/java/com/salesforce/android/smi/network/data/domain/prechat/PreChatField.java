// Stand-in for Salesforce In-App Messaging's PreChatField (SDK not served): one named pre-chat field and the value given to it.
package com.salesforce.android.smi.network.data.domain.prechat;

public class PreChatField {
    private final String name;
    private String userInput = "";

    public PreChatField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUserInput() {
        return userInput;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }
}
