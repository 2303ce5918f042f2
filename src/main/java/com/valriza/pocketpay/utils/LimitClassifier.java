/*
 * Maps a user's account string to a limit tier and works out the user's spending amount. An
 * explicit numeric user limit wins; otherwise the tier's fixed amount applies.
 */
package com.valriza.pocketpay.utils;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.api.parse.model.User;

import java.util.Objects;

public class LimitClassifier {
    /*
        Find the range limit matching the user's account
     */
    public static RangeLimit getRangeLimit(User user) {
        // Null or empty accounts go straight to Unknown.
        if (user.getAccount() == null || user.getAccount().equals("")) return RangeLimit.Unknown;
        // Scans in declaration order and returns the first match, so "basic" yields Basic rather
        // than Premium, which carries the same string.
        for (RangeLimit range : RangeLimit.values()) {
            if (user.getAccount().equals(range.account)) return range;
        }
        return RangeLimit.Unknown;
    }

    public static double getAmount(User mMe) {
        RangeLimit range = getRangeLimit(mMe);
        // A null limit makes toString throw inside isValidNumber, which then returns false. For
        // example, no limit with account "trusted" gives 7500.0, and an unrecognized account gives
        // 1500.0.
        if (isValidNumber(mMe.getUserLimit())) {
            return Objects.requireNonNull(mMe.getUserLimit()).doubleValue();
        }
        return range.amount;
    }

    private static boolean isValidNumber(Object object) {
        try {
            Double.parseDouble(object.toString());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public enum RangeLimit {
        Unknown(R.string.level_one, "", 1500.0),
        Basic(R.string.level_one, "basic", 1500.0),
        InReview(R.string.level_one, "in_review", 1500.0),
        InReviewFraudulent(R.string.level_one, "in_review_fraudulent", 1500.0),
        Fraudulent(R.string.level_fraudulent, "fraudulent", 1500.0),
        Trusted(R.string.level_two, "trusted", 7500.0),
        Premium(R.string.level_three, "basic", 15000.0),
        Prime(R.string.level_four, "prime", 50000.0),
        /**
         * Custom's amount is -1.0, which is returned when the account is "custom" and no user
         * limit is set.
         */
        Custom(R.string.level_four, "custom", -1.0);

        public final int id_string;
        public final String account;
        public final Double amount;

        RangeLimit(int id_string, String account, double amount) {
            this.id_string = id_string;
            this.account = account;
            this.amount = amount;
        }
    }
}
