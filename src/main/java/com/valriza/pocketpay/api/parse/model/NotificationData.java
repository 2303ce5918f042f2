/*
 * Serializable holder for notification fields, set by direct field access. toString reports alert,
 * badge and sound.
 */
package com.valriza.pocketpay.api.parse.model;

import java.io.Serializable;

public class NotificationData implements Serializable
{
    public String alert;
    public String badge;
    public String sound;
    public String t;
    
    public NotificationData()
    {
    }

    @Override
    public String toString()
    {
        return "NotificationData{" +
                "alert='" + alert + '\'' +
                ", badge='" + badge + '\'' +
                ", sound='" + sound + '\'' +
                '}';
    }
}
