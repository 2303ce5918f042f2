/*
 * Wraps a ParseSession to read and write its deviceName and installationId columns and to expose
 * its update time. convertParseSessions turns a list of sessions into wrappers, one for each.
 */
package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseSession;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Session
{
    public static final String KEY_DEVICE_NAME = "deviceName";
    public static final String KEY_INSTALLATION_ID = "installationId";

    private final ParseSession mParseSession;
    
    public static Session with(ParseSession ps)
    {
        return new Session(ps);
    }

    public Session(ParseSession ps)
    {
        mParseSession = ps;
    }

    public ParseSession get()
    {
        return mParseSession;
    }

    public String getDeviceName()
    {
        return mParseSession.getString(KEY_DEVICE_NAME);
    }

    /**
     * Puts the name, then schedules a save with saveEventually, so the callback may run later, for
     * example once the device is back online.
     */
    public void setDeviceName(String deviceName, SaveCallback saveCallback)
    {
        mParseSession.put(KEY_DEVICE_NAME, deviceName);
        mParseSession.saveEventually(saveCallback);
    }

    public String getInstallationId()
    {
        return mParseSession.getString(KEY_INSTALLATION_ID);
    }

    /**
     * Only changes the local session object. Nothing is saved until a save runs, such as the one
     * in a later setDeviceName.
     */
    public void setInstallationId(String installationId)
    {
        mParseSession.put(KEY_INSTALLATION_ID, installationId);
    }

    public Date getUpdatedAt()
    {
        return mParseSession.getUpdatedAt();
    }

    public static List<Session> convertParseSessions(List<ParseSession> psList)
    {
        List<Session> list = new ArrayList<Session>();
        // A null list gives an empty list. Order is kept.
        if (psList != null) {
            for (ParseSession ps : psList) {
                list.add(Session.with(ps));
            }
        }
        return list;
    }
}
