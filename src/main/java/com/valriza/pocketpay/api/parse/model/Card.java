/*
 * Models a payment card. Most details (bank, holder, brand, color name, expiry, last four, title,
 * token, type, id, alias) are kept as strings in a key map, and a few (CVV, full number, expiry
 * month and year, verified flag, color int) are kept in plain fields. Static builders fill a card
 * from wallet items, from a card.io scan or from a server map, mapping brand and color text onto
 * the Brand and CardColor enums. It can travel as a Parcelable, but only its plain fields are
 * written.
 */
package com.valriza.pocketpay.api.parse.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.valriza.pocketpay.wallet.model.WalletItem;
import com.valriza.pocketpay.wallet.model.WalletItemType;

import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Map;

public class Card implements Parcelable {
    /**
     * Public keys into mMap; the other keys below are private.
     */
    public static final String
            ALIAS = "alias",
            ID = "id";

    private static final String
            BANK = "bank",
            CARD_HOLDER = "cardHolder",
            BRAND = "brand",
            COLOR = "color",
            EXP_DATE = "expDate",
            KEY_LAST_4 = "last4",
            KEY_TITLE = "title",
            KEY_TOKEN = "token",
            KEY_TYPE = "type",
            KEY_VERIFIED = "verified";

    /**
     * Title value that isEmptyCard checks for.
     */
    public static final String OTHER_CARD = "OTHER";

    /**
     * Backs every map-based getter and setter; a getter returns null for a key that was never set.
     */
    private Map<String, String> mMap;
    private String alias;
    private Boolean verified;
    private String id;
    private int color;

    public interface CardType {
        String DEBIT = "DEBIT";
        String DEBITO = "DEBITO";
        String CREDIT = "CREDIT";
        String CREDITO = "CREDITO";
    }

    private String mCvv;
    private String mCardNumber;
    private String mExpMonth;
    private String mExpYear;

    /**
     * mName is the text that setBrand stores in the map and that mapName matches against.
     */
    public enum Brand {
        AMEX("American Express"),
        MASTERCARD("MasterCard"),
        VISA("Visa"),
        POCKET_BALANCE("PocketBalance"),
        SALDO("Saldo");

        public final String mName;

        Brand(String name) {
            mName = name;
        }

        /**
         * Matches case-insensitively, so "visa" gives VISA; null or unknown text falls back to
         * POCKET_BALANCE instead of failing.
         */
        public static Brand mapName(String name) {
            for (Brand temp : Brand.values()) {
                if (temp.mName.equalsIgnoreCase(name)) {
                    return temp;
                }
            }
            return POCKET_BALANCE;
        }
    }

    /**
     * Each color pairs an ARGB int with a name, either a key such as balance or tarjeta1 or the
     * same six hex digits without '#'; the name is what goes into the map.
     */
    public enum CardColor {
        POCKET_BALANCE_COLOR(Color.WHITE, "balance"),

        LIGHT_BLUE(Color.parseColor("#5cb8e0"), "tarjeta1"),
        GREEN(Color.parseColor("#b6d988"), "tarjeta2"),
        ORANGE(Color.parseColor("#f3a955"), "tarjeta3"),
        PURPLE(Color.parseColor("#be9be2"), "tarjeta4"),
        RED(Color.parseColor("#f57c6e"), "tarjeta5"),
        DARK_BLUE(Color.parseColor("#315986"), "tarjeta6"),
        YELLOW(Color.parseColor("#e7d062"), "tarjeta7"),
        BROWN(Color.parseColor("#c2a652"), "tarjeta8"),
        LIGHT_GREY(Color.parseColor("#b2b7b5"), "tarjeta9"),
        DARK_GREY(Color.parseColor("#666c75"), "tarjeta10"),

        TRANSPARENT(Color.TRANSPARENT, "transparent"),

        CERULEAN(Color.parseColor("#0078d2"), "0078d2"),
        DARK_SKY_BLUE_TWO(Color.parseColor("#3fa2de"), "3fa2de"),
        VERMILLION(Color.parseColor("#d81d0e"), "d81d0e"),
        CORAL(Color.parseColor("#ff5749"), "ff5749"),
        ORANGEISH(Color.parseColor("#fb8c44"), "fb8c44"),
        LIGHT_GOLD(Color.parseColor("#fbc959"), "fbc959"),
        MACARONI_AND_CHEESE(Color.parseColor("#eeb026"), "eeb026"),
        SOFT_GREEN(Color.parseColor("#7ac770"), "7ac770"),
        WHITE_TWO(Color.parseColor("#fafafa"), "fafafa"),
        WHITE_THREE(Color.parseColor("#e5e5e5"), "e5e5e5"),
        NEW_COLOR(Color.parseColor("#386196"), "386196"),
        GREYISH_BROWN(Color.parseColor("#505050"), "505050");

        public final int mColor;
        public final String mName;

        CardColor(int color, String name) {
            mColor = color;
            mName = name;
        }

        /**
         * Case-insensitive lookup by name; unknown or null names give POCKET_BALANCE_COLOR, which
         * is white.
         */
        public static CardColor mapName(String name) {
            for (CardColor temp : CardColor.values()) {
                if (temp.mName.equalsIgnoreCase(name)) {
                    return temp;
                }
            }
            return POCKET_BALANCE_COLOR;
        }

        /**
         * Lookup by ARGB int; the first match wins, and an int that matches no color gives
         * POCKET_BALANCE_COLOR.
         */
        public static CardColor mapColor(int cardColor) {
            for (CardColor temp : CardColor.values()) {
                if (temp.mColor == cardColor) {
                    return temp;
                }
            }
            return POCKET_BALANCE_COLOR;
        }
    }

    /**
     * Keeps only items whose type equals CARD ignoring case and copies each into a new Card; other
     * items are skipped, and an empty wallet gives an empty list.
     */
    public static ArrayList<Card> fromWallet(ArrayList<WalletItem> wallet) {
        ArrayList<Card> cards = new ArrayList<>();
        for (WalletItem item : wallet) {
            if (item.getType().toLowerCase().equals(WalletItemType.CARD.name().toLowerCase())) {
                Card card = new Card();

                card.setId(item.getId());
                card.setBank(item.getBank());
                card.setCardHolder(item.getCardHolder());
                card.setExpDate(item.getExpDate());
                card.setType(item.getSubType());
                // Takes the last four characters of the mask, so "****1234" gives "1234"; a mask
                // shorter than four characters throws.
                card.setLast4(item.getMask().substring(item.getMask().length() - 4));
                card.setBrand(Card.Brand.mapName(item.getBrand()));
                // The color string sets both the enum name and the ARGB int; setColorHex parses it
                // as hex, so "0078d2" gives CERULEAN and its int, while a name like "tarjeta1"
                // throws there.
                card.setColor(Card.CardColor.mapName(item.getColor()));
                card.setColorHex(item.getColor());
                // Verified only when the status is exactly "verified", case-sensitive.
                card.setVerified(item.getStatus().equals("verified"));
                cards.add(card);
            }
        }

        return cards;
    }

    /**
     * Same mapping as one pass of fromWallet but with no type check; a null item gives null.
     */
    public static Card fromWalletItem(WalletItem walletItem) {
        if (walletItem != null) {
            Card card = new Card();

            card.setId(walletItem.getId());
            card.setBank(walletItem.getBank());
            card.setCardHolder(walletItem.getCardHolder());
            card.setExpDate(walletItem.getExpDate());
            card.setType(walletItem.getSubType());
            card.setLast4(walletItem.getMask().substring(walletItem.getMask().length() - 4));
            card.setBrand(Card.Brand.mapName(walletItem.getBrand()));
            card.setColor(Card.CardColor.mapName(walletItem.getColor()));
            card.setColorHex(walletItem.getColor());
            card.setVerified(walletItem.getStatus().equals("verified"));

            return card;
        }

        return null;
    }

    public Card() {
        mMap = new ArrayMap<>();
    }

    /**
     * Uses the given map itself, not a copy, so later changes through either reference are seen by
     * both.
     */
    public Card(Map<String, String> map) {
        mMap = map;
    }

    /**
     * Builds a card from a card.io scan; the number (which also sets last4), the CVV and the
     * expiry come from the scan.
     */
    public static Card with(CreditCard scannedCard) {
        Card card = new Card();

        card.setCardNumber(scannedCard.cardNumber);
        card.setCvv(scannedCard.cvv);
        card.setExpMonthAndYear(scannedCard.expiryMonth, scannedCard.expiryYear);

        // Only AMEX, MasterCard and Visa set a brand; any other scanned type leaves it unset, and
        // getBrand then reports POCKET_BALANCE.
        switch (scannedCard.getCardType()) {
            case AMEX:
                card.setBrand(Brand.AMEX);
                break;
            case MASTERCARD:
                card.setBrand(Brand.MASTERCARD);
                break;
            case VISA:
                card.setBrand(Brand.VISA);
        }

        // Both the color name in the map and the color int are set, so getColor and getColorHex
        // agree.
        card.setColor(CardColor.LIGHT_BLUE);
        card.color = CardColor.LIGHT_BLUE.mColor;

        return card;
    }

    /**
     * Reads a server-side map and turns each value into text with toString, so a missing key other
     * than type or color throws NullPointerException.
     */
    public static Card withMap(Map<String, Object> map) {
        Card card = new Card();

        card.setToken(map.get(KEY_TOKEN).toString());
        card.setBank(map.get(BANK).toString());
        // The holder comes from the "name" key, not from the CARD_HOLDER key.
        card.setCardHolder(map.get("name").toString());
        card.setExpDate(map.get(EXP_DATE).toString());
        // A missing type makes toString throw, and that case is stored as DEBIT.
        try {
            card.setType(map.get(KEY_TYPE).toString());
        } catch (NullPointerException npe) {
            // no type given
            card.setType("DEBIT");
        }
        card.setLast4(map.get(KEY_LAST_4).toString());
        card.setBrand(Card.Brand.mapName(map.get(BRAND).toString()));
        // A missing color, or one that setColorHex cannot parse, falls back to CERULEAN for both
        // the name and the int.
        try {
            card.setColor(Card.CardColor.mapName(map.get(COLOR).toString()));
            card.setColorHex(map.get(COLOR).toString());
        } catch (Exception e){
            card.setColor(Card.CardColor.CERULEAN);
            card.setColorHex(Card.CardColor.CERULEAN.mName);
        }
        // Only the String "true" counts; a Boolean true or any other value gives false.
        card.verified = map.get(KEY_VERIFIED).equals("true");

        return card;
    }

    /**
     * Compares the stored type string with Brand.POCKET_BALANCE's name; case matters, and an unset
     * type gives false.
     */
    public boolean isPocketBalance() {
        return Brand.POCKET_BALANCE.mName.equals(getType());
    }

    /**
     * Requires a title; with none set, getTitle returns null and this throws.
     */
    public boolean isEmptyCard() {
        return getTitle().equals(Card.OTHER_CARD);
    }

    public Map<String, String> getMap() {
        return mMap;
    }

    public void setCvv(String cvv) {
        mCvv = cvv;
    }

    public String getCvv() {
        return mCvv;
    }

    /**
     * A null number is ignored; otherwise the last four characters also go into the map, so a
     * number ending in 1234 stores "1234", and a number shorter than four characters throws.
     */
    public void setCardNumber(String cardNumber) {
        if (cardNumber != null) {
            mCardNumber = cardNumber;
            setLast4(cardNumber.substring(cardNumber.length() - 4));
        }
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    /**
     * Returns the first six characters when the number has at least six, otherwise an empty
     * string, which is also the result when no number is set.
     */
    public String getCardBin() {
        return (mCardNumber != null) && (mCardNumber.length() > 5) ? mCardNumber.substring(0, 6) : "";
    }

    /**
     * Stores month and year as unpadded text and joins them into the map's expiry, so month 3
     * gives "3/" followed by the year.
     */
    public void setExpMonthAndYear(int month, int year) {
        mExpMonth = "" + month;
        mExpYear = "" + year;

        setExpDate(mExpMonth + "/" + mExpYear);
    }

    public String getExpMonth() {
        return mExpMonth;
    }

    public String getExpYear() {
        return mExpYear;
    }

    public String getBank() {
        return mMap.get(BANK);
    }

    /**
     * Each map setter keeps one entry per key by removing before putting, and a null value is
     * stored as it is.
     */
    public void setBank(String bank) {
        mMap.remove(BANK);
        mMap.put(BANK, bank);
    }

    /**
     * Converts the stored name back to the enum; a missing brand gives POCKET_BALANCE.
     */
    public Brand getBrand() {
        return Brand.mapName(mMap.get(BRAND));
    }

    public void setBrand(Brand brand) {
        mMap.remove(BRAND);
        mMap.put(BRAND, brand.mName);
    }

    public String getCardHolder() {
        return mMap.get(CARD_HOLDER);
    }

    public void setCardHolder(String cardHolder) {
        mMap.remove(CARD_HOLDER);
        mMap.put(CARD_HOLDER, cardHolder);
    }

    /**
     * A missing color name gives POCKET_BALANCE_COLOR.
     */
    public CardColor getColor() {
        return CardColor.mapName(mMap.get(COLOR));
    }

    public void setColor(CardColor color) {
        mMap.remove(COLOR);
        mMap.put(COLOR, color.mName);
    }

    /**
     * Returns the ARGB int set by setColorHex or by with; it stays 0, fully transparent, until one
     * of them runs.
     */
    public int getColorHex() {
        return  color;
    }

    /**
     * Prefixes '#' and parses, so "0078d2" works; text that Color.parseColor rejects throws
     * IllegalArgumentException.
     */
    public void setColorHex(String color) {
        this.color = Color.parseColor("#"+color);
    }

    public String getExpDate() {
        return mMap.get(EXP_DATE);
    }

    public void setExpDate(String expDate) {
        mMap.remove(EXP_DATE);
        mMap.put(EXP_DATE, expDate);
    }

    public String getLast4() {
        return mMap.get(KEY_LAST_4);
    }

    public void setLast4(String last4) {
        mMap.remove(KEY_LAST_4);
        mMap.put(KEY_LAST_4, last4);
    }

    public String getTitle() {
        return mMap.get(KEY_TITLE);
    }

    public void setTitle(String title) {
        mMap.remove(KEY_TITLE);
        mMap.put(KEY_TITLE, title);
    }

    public String getToken() {
        return mMap.get(KEY_TOKEN);
    }

    public void setToken(String token) {
        mMap.remove(KEY_TOKEN);
        mMap.put(KEY_TOKEN, token);
    }

    public String getType() {
        return mMap.get(KEY_TYPE);
    }

    public void setType(String type) {
        mMap.remove(KEY_TYPE);
        mMap.put(KEY_TYPE, type);
    }

    public String getId() {
        return mMap.get(ID);
    }

    public void setId(String id) {
        mMap.remove(ID);
        mMap.put(ID, id);
    }

    public String getAlias() {
        return mMap.get(ALIAS);
    }

    public void setAlias(String alias) {
        mMap.remove(ALIAS);
        mMap.put(ALIAS, alias);
    }

    /**
     * May be null when never set; setVerified only stores true or false.
     */
    public Boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Joins bank and last four, e.g. "Bank - 1234"; an unset part prints as null.
     */
    public String friendlyFormat() {
        return getBank() + " - " + getLast4();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the plain fields; map values such as bank, brand and last4 are not written, so
     * they do not survive the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCvv);
        dest.writeString(mCardNumber);
        dest.writeString(mExpMonth);
        dest.writeString(mExpYear);
        // Encodes the nullable flag in one byte: null as 0, true as 1, false as 2.
        dest.writeByte((byte) (verified == null ? 0 : verified ? 1 : 2));
        dest.writeString(id);
        dest.writeString(alias);
        dest.writeInt(color);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a change to one side needs the same change
     * on the other.
     */
    protected Card(Parcel in) {
        mCvv = in.readString();
        mCardNumber = in.readString();
        mExpMonth = in.readString();
        mExpYear = in.readString();
        byte verifiedVal = in.readByte();
        // 0 restores null; 1 gives true and any other value gives false.
        verified = verifiedVal == 0 ? null : verifiedVal == 1;
        id = in.readString();
        alias = in.readString();
        color = in.readInt();
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
