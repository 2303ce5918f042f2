/*
 * Parse object for a user's payment profile: balance link, CLABE, conektaId, gender, PIN, saved
 * cards and profile image. Linked records come back as PocketBalance and Image by cast. Cards are
 * stored as a list of string maps and converted to and from Card objects on each access.
 */
package com.valriza.pocketpay.api.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ParseClassName("PocketPay")
public class PocketPay extends ParseObject
{
    public static final String BALANCE_LINK = "balanceLink";
    public static final String CLABE = "clabe";
    public static final String SIGNATURE = "signature";
    public static final String CONEKTA_ID = "conektaId";
    public static final String GENDER = "gender";
    public static final String CARDS = "cards";
    public static final String BIRTH_DAY = "birthDay";
    public static final String IMAGE_LINK = "imageLink";
    public static final String PIN = "PIN";
    public static final String LAST = "last";

    public static ParseQuery<PocketPay> getQuery()
    {
        return ParseQuery.getQuery(PocketPay.class);
    }

    public PocketBalance getBalanceLink()
    {
        // Casts the stored pointer. A missing link gives null.
        return (PocketBalance) getParseObject(BALANCE_LINK);
    }

    public void setBalanceLink(PocketBalance balance)
    {
        put(PocketPay.BALANCE_LINK, balance);
    }

    public String getClabe()
    {
        return getString(PocketPay.CLABE);
    }

    public void setClabe(String clabe)
    {
        put(PocketPay.CLABE, clabe);
    }

    public boolean hasClabe()
    {
        // Accepts a CLABE only when it is exactly 18 characters long, so null, shorter and longer
        // values all give false. The characters themselves are not checked, so eighteen letters
        // also pass.
        return getClabe() != null && getClabe().length() == 18;
    }

    public String getConektaId()
    {
        return getString(PocketPay.CONEKTA_ID);
    }

    public void setConektaId(String conektaId)
    {
        put(PocketPay.CONEKTA_ID, conektaId);
    }

    public String getGender()
    {
        return getString(PocketPay.GENDER);
    }

    public void setGender(String gender)
    {
        put(PocketPay.GENDER, gender);
    }


    public String getPin()
    {
        return getString(PocketPay.PIN);
    }

    public void setPin(String pin)
    {
        put(PocketPay.PIN, pin);
    }

    public List<Card> getCards()
    {
        // Wraps each stored string map in a new Card. A missing cards column gives an empty list,
        // never null.
        List<Map<String, String>> cards = getList(PocketPay.CARDS);
        List<Card> out = new ArrayList<Card>();
        if (cards != null) {
            for (Map<String, String> c : cards) {
                out.add(new Card(c));
            }
        }
        return out;
    }

    public void setCards(List<Card> cards)
    {
        // Stores each card in its map form, the same shape getCards reads back. The new list
        // replaces the whole column.
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Card card : cards) {
            out.add(card.getMap());
        }
        put(PocketPay.CARDS, out);
    }

    public Image getImageLink()
    {
        return (Image) getParseObject(PocketPay.IMAGE_LINK);
    }

    public void setImageLink(Image image)
    {
        put(PocketPay.IMAGE_LINK, image);
    }

}
