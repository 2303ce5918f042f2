package com.valriza.pocketpay.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivirex.toolkit.utils.TextUtils;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.api.parse.model.Card;

import java.util.ArrayList;

/**
 * Utility class for card formatting
 */
public class CardUtils {

    /**
     * Single shared instance, built from string-array resources on first use.
     */
    private static CardUtils sInstance;

    /**
     * mBankNameMasks and mBankNames are parallel arrays. A match at index i maps to the name at
     * the same index, so the two resource arrays must stay aligned in order and length.
     */
    private final String[] mBankNameMasks;
    private final String[] mBankNames;
    private final String[] mAcceptedDebitCardBanks;

    /**
     * This method must be called in order to initialize the class.
     */
    public static void initialize(Context context) {
        getInstance(context);
    }

    /**
     * Get an instance of this class.
     * <p/>
     * Be sure to call CardUtils.initialize(...) before calling this method.
     *
     * @return Returns an instance of CardUtils.
     */
    public synchronized static CardUtils getInstance() {
        // Passes a null context, so this only works once an instance exists. Otherwise the
        // constructor throws while reading resources.
        return getInstance(null);
    }

    /**
     * This method is to get an instance of this class.
     * <p/>
     * If it is called with no existing instance, it will create a new instance using the
     * given context.
     *
     * @param context Context used to initialize the instance of this class.
     * @return Returns an instance of CardUtils.
     */
    public synchronized static CardUtils getInstance(Context context) {
        return getInstance(context, false);
    }

    /**
     * This method is to get an instance of this class.
     * <p/>
     * If it is called with a new instance needed or no existing instance, it will create
     * a new instance using the given context.
     *
     * @param context Context used to initialize the instance of this class.
     * @param newInstance Whether or not to force a new instance of the class.
     * @return Returns an instance of CardUtils.
     */
    public synchronized static CardUtils getInstance(Context context, boolean newInstance) {
        // The instance is created on the first call only. A later context is ignored unless
        // newInstance is true.
        if (sInstance == null) {
            sInstance = new CardUtils(context);
        } else if (newInstance) {
            destroyInstance();
            sInstance = new CardUtils(context);
        }
        return sInstance;
    }

    /**
     * This method is used to remove the instance of the Util class.
     * <p/>
     * Be careful when calling this method.
     * <p/>
     * If used incorrectly it can lead to the instance being reinitialized if it is needed again. 
     * In the case that it is reused, be sure to repass in the Context to getInstance(...) in order 
     * to avoid needing to call CardUtils.initialize(...) before using getInstance(...).
     */
    public synchronized static void destroyInstance() {
        sInstance = null;
    }

    private CardUtils(Context context) {
        Resources resources = context.getResources();

        mBankNameMasks = resources.getStringArray(R.array.bank_name_masks);
        mBankNames = resources.getStringArray(R.array.bank_names);
        mAcceptedDebitCardBanks = resources.getStringArray(R.array.accepted_debit_card_banks);
    }

    public String maskBankName(String bankName) {
        String str = null;
        for (int i = 0; i < mBankNameMasks.length; i++) {
            // The first mask contained in the name wins, so array order sets priority. bankName
            // must not be null.
            if (bankName.contains(mBankNameMasks[i])) {
                str = mBankNames[i];
                break;
            }
        }
        // No match, or an empty mapped name, keeps the original bank name.
        if (TextUtils.isNotEmpty(str))
            return str;
        return bankName;
    }

    public boolean isAcceptedDebitCard(String bankName) {
        boolean bool = false;
        for (int i = 0; i < mAcceptedDebitCardBanks.length; i++) {
            // Exact, case-sensitive match against the configured list.
            if (bankName.equals(mAcceptedDebitCardBanks[i])) {
                bool = true;
                break;
            }
        }
        return bool;
    }

    @NonNull
    public String getAcceptedDebitCardString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mAcceptedDebitCardBanks.length; i++) {
            builder.append(mAcceptedDebitCardBanks[i]);
            // Joins the banks as a readable list: [A, B, C] gives "A, B and C", [A] gives "A", and
            // an empty array gives "".
            if (i == mAcceptedDebitCardBanks.length - 2) {
                builder.append(" and ");
            } else if (i != mAcceptedDebitCardBanks.length - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    @Nullable
    public static Card getCard(String cardId, ArrayList<Card> cardList) {
        for (Card card : cardList) {
            // Returns the first card whose id matches, or null if none does. Card ids and the list
            // must not be null.
            if (card.getId().equals(cardId)) return card;
        }
        return null;
    }
}
