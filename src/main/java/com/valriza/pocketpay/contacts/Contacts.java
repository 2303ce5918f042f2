/*
 * A process-wide singleton that `initialize` must create before `getInstance` is called; otherwise
 * `getInstance` throws IllegalStateException. `destroyInstance` clears the instance so the next
 * `initialize` builds a fresh one. `ContactDetail` holds one contact's phone numbers and mails in
 * lists that start empty.
 */
package com.valriza.pocketpay.contacts;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Contacts
{
    private static Contacts sInstance;


    /**
     * An inner, non-static class, so each ContactDetail needs an enclosing Contacts instance to be
     * created.
     */
    public class ContactDetail
    {
        public ArrayList<String> phoneNumbers;
        public ArrayList<String> mails;
        public int _id;
        public String firstName;
        public String lastName;
        public String displayName;

        public ContactDetail()
        {
            phoneNumbers = new ArrayList<String>();
            mails = new ArrayList<String>();
        }
    }

    /**
     * Only the first call creates the instance. Later calls, even with a different context, keep
     * it until `destroyInstance` runs.
     */
    public static void initialize(Context parent)
    {
        if (Contacts.sInstance == null)
        {
            Contacts.sInstance = new Contacts(parent);
        }

    }

    public static synchronized Contacts getInstance()
    {
        if (Contacts.sInstance == null)
        {
            throw new IllegalStateException("Be sure to call Contacts.initialize(...) before " +
                    "Contacts.getInstance().");
        }

        return Contacts.sInstance;
    }

    public static synchronized void destroyInstance()
    {
        Contacts.sInstance = null;
    }

    private Contacts(Context parent)
    {
        super();
        new WeakReference<Context>(parent);

    }
}
