/*
 * Keeps app settings, one-shot flags, tokens and timestamps in a single private SharedPreferences
 * file, reached through one lazily built shared instance. The companion builds that instance on
 * the first getInstance call that passes a Context, and later calls may pass null. Every setter
 * writes through the single Editor created at construction, then calls commit (synchronous) or
 * apply (asynchronous). When a key is missing, string getters return null, UNKNOWN_TOKEN_CARD or
 * NOT_SET, depending on the getter. The reminder getters compare a stored epoch-millisecond value
 * with the current time to decide whether a prompt is due again.
 */
package com.valriza.pocketpay.user.preferences

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import com.valriza.pocketpay.dynamiclink.DynamicLinkIntent
import com.valriza.pocketpay.merchants.model.MerchantLink
import java.util.Date

class SharedPreferencesManager private constructor(context: Context) {

    companion object {
        private const val PREF_NAME = "trh_prefs"
        private const val KEY_PROMO = "hb91cR8I0E"
        private const val KEY_URI_STRING = "URI_STRING"
        private const val KEY_PREVENT_EXPIRED_PASSWORD = "KEY_PREVENT_EXPIRED_PASSWORD"
        private const val KEY_PREVENT_EXPIRED_KYC = "KEY_PREVENT_EXPIRED_KYC"
        private const val KEY_PREVENT_EXPIRED_TERMS = "KEY_PREVENT_EXPIRED_TERMS"
        private const val KEY_PHONE = "moEhIx8GUW"
        private const val KEY_CID = "KEY_CID"
        private const val KEY_MERCHANT_TOKEN = "EviBuVDjJV"
        private const val KEY_MERCHANT_TYPE = "qG4S1fnJcl"
        private const val KEY_FORGOT_PASSWORD_TOKEN = "Y7Xi9Y5s4o"
        private const val KEY_SEND_MONEY_URI = "x8GUfW7Agf"
        private const val KEY_CLAIM_ID = "C7PiPYlsGo"
        private const val KEY_INTENT = "mjEohIeyro"
        private const val KEY_INIT_APP_WITH_FINGER = "KEY_INIT_APP_WITH_FINGER"
        private const val KEY_PAY_WITH_FINGER = "KEY_PAY_WITH_FINGER"
        private const val KEY_HAS_CHECKED_FINGER_PRINT = "KEY_HAS_CHECKED_FINGER_PRINT"
        private const val KEY_SHOW_SWAP_CARD_PIN_EXPLANATION = "KEY_SHOW_SWAP_CARD_PIN_EXPLANATION"
        private const val KEY_CALL_CAN_I_BE_TRUSTED_WHEN_GET_SWAP_USERS = "KEY_CALL_CAN_I_BE_TRUSTED_WHEN_GET_SWAP_USERS"
        private const val KEY_SHOW_MULTI_CARD_EXPLANATION = "KEY_SHOW_MULTI_CARD_EXPLANATION"
        private const val KEY_LAST_TIME_APP_REVIEW_ALERT_WAS_SHOWED = "KEY_LAST_TIME_APP_REVIEW_ALERT_WAS_SHOWED"
        private const val KEY_LAST_CARD_TOKEN = "KEY_LAST_CARD_TOKEN"
        private const val KEY_BENEFICIARIES_ALERT_SHOWED = "KEY_BENEFICIARIES_ALERT_SHOWED"

        /**
         * These two keys are public, unlike the rest, so code outside this class can refer to
         * these entries by name.
         */
        const val KEY_SHOW_PROMO_CODE_MESSAGE = "KEY_SHOW_PROMO_CODE_MESSAGE"
        const val KEY_MARK_TIPS = "KEY_MARK_TIPS"

        const val UNKNOWN_TOKEN_CARD = "UNKNOWN_TOKEN_CARD"

        private var sInstance: SharedPreferencesManager? = null
        /**
         * This is the default that claim, moneyUri and intent return when their key is absent, and
         * hasIntent compares against it.
         */
        private const val NOT_SET = "i5yVLiAMcK"

        /**
         * Builds the instance early, so later calls to getInstance() without a Context can
         * succeed.
         */
        fun initialize(context: Context) {
            getInstance(context)
        }

        @Synchronized
        fun getInstance(): SharedPreferencesManager {
            return getInstance(null)
        }

        @Synchronized
        fun getInstance(context: Context?): SharedPreferencesManager {
           return getInstance(context, false)
        }

        /**
         * Precondition: the context must be non-null when no instance exists yet or when
         * forceRebuild is true, otherwise the !! throws NullPointerException. A rebuild replaces
         * the shared instance, but callers that kept the old reference still use the old object.
         */
        @Synchronized
        fun getInstance(context: Context?,
                        forceRebuild: Boolean): SharedPreferencesManager {
            if (sInstance == null) {
                sInstance = SharedPreferencesManager(context!!)
            }else if(forceRebuild){
                destroyInstance()
                sInstance = SharedPreferencesManager(context!!)
            }
            return sInstance!!
        }

        @Synchronized
        fun destroyInstance() {
            sInstance = null
        }
    }

    private val mPreferences: SharedPreferences
    /**
     * There is one Editor for every method, so any edits still pending from one call are written
     * by whichever commit or apply runs next.
     */
    private val mEditor: SharedPreferences.Editor

    init {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        mEditor = mPreferences.edit()
    }

    /**
     * This stays false until saveInitAppWithFinger stores a value.
     */
    val initAppWithFinger: Boolean
        get() = mPreferences.getBoolean(KEY_INIT_APP_WITH_FINGER, false)

    val payWithFinger: Boolean
        get() = mPreferences.getBoolean(KEY_PAY_WITH_FINGER, false)

    /**
     * Returns UNKNOWN_TOKEN_CARD until setLastOperationCardToken has stored a token. Because the
     * default is non-null, the !! does not throw for a missing key.
     */
    val theLastCardOperation: String
        get() = mPreferences.getString(KEY_LAST_CARD_TOKEN, UNKNOWN_TOKEN_CARD)!!

    val showPromoCodeMessage: Boolean
        get() = mPreferences.getBoolean(KEY_SHOW_PROMO_CODE_MESSAGE, false)

    // Returns the stored flag and marks it as checked on the first call
    fun hasCheckedFingerPrint(): Boolean? {
        val hasCheckedFingerPrint = mPreferences.getBoolean(KEY_HAS_CHECKED_FINGER_PRINT, false)
        if (!hasCheckedFingerPrint) {
            mEditor.putBoolean(KEY_HAS_CHECKED_FINGER_PRINT, true)
            mEditor.commit()
        }
        return hasCheckedFingerPrint
    }

    /**
     * Defaults to true, so the call is made until something sets this to false.
     */
    var callCanIBeTrusted: Boolean
        get() = mPreferences.getBoolean(KEY_CALL_CAN_I_BE_TRUSTED_WHEN_GET_SWAP_USERS, true)
        set(value) {
            mEditor.putBoolean(KEY_CALL_CAN_I_BE_TRUSTED_WHEN_GET_SWAP_USERS, value).commit()
        }

    var showMutiCardExplanation: Boolean
        get() = mPreferences.getBoolean(KEY_SHOW_MULTI_CARD_EXPLANATION, true)
        set(value) {
            mEditor.putBoolean(KEY_SHOW_MULTI_CARD_EXPLANATION, value).commit()
        }

    /**
     * If beneficiariesAlertShowed has never run, this is Date(0), the epoch.
     */
    val lastBeneficiariesAlertShowed: Date
        get() = Date(mPreferences.getLong(KEY_BENEFICIARIES_ALERT_SHOWED, 0))

    /**
     * Removes every key in this file, including tips, merchant link, phone and reminder dates.
     * apply writes the cleared file to disk asynchronously.
     */
    fun clearPreferences() {
        Thread(Runnable {
            mEditor.clear()
            mEditor.apply()

        }).run()
    }

    fun saveInitAppWithFinger(`val`: Boolean) {
        mEditor.putBoolean(KEY_INIT_APP_WITH_FINGER, `val`)
        mEditor.commit()
    }


    fun savePayWithFinger(`val`: Boolean) {
        mEditor.putBoolean(KEY_PAY_WITH_FINGER, `val`)
        mEditor.commit()
    }

    fun setLastOperationCardToken(cardToken: String) {
        mEditor.putString(KEY_LAST_CARD_TOKEN, cardToken)
        mEditor.commit()
    }

    fun saveClaimId(claim: String) {
        mEditor.putString(KEY_CLAIM_ID, claim).apply()
    }

    val claim: String
        get() = mPreferences.getString(KEY_CLAIM_ID, NOT_SET)!!

    fun saveMoneyUri(moneyUriSting: String) {
        mEditor.putString(KEY_SEND_MONEY_URI, moneyUriSting).apply()
    }

    val moneyUri: String
        get() = mPreferences.getString(KEY_SEND_MONEY_URI, NOT_SET)!!

    /**
     * Returns true as soon as saveIntent has stored anything under KEY_INTENT.
     */
    fun hasIntent(): Boolean {
        return mPreferences.getString(KEY_INTENT, NOT_SET) !=
                NOT_SET
    }

    /**
     * Only the runtime class name of the intent is stored, not its contents, and the intent getter
     * returns that same name.
     */
    fun saveIntent(intent: DynamicLinkIntent) {
        mEditor.putString(KEY_INTENT, intent::class.java.name).apply()
    }

    val intent: String
        get() = mPreferences.getString(KEY_INTENT, NOT_SET)!!

    fun savePromo(promo: String) {
        mEditor.putString(KEY_PROMO, promo).commit()
    }

    fun saveForgotPasswordToken(token: String) {
        mEditor.putString(KEY_FORGOT_PASSWORD_TOKEN, token).commit()
    }

    fun getForgotPasswordToken(): String? {
        return mPreferences.getString(KEY_FORGOT_PASSWORD_TOKEN, null)
    }

    fun getPromo(): String? {
        return mPreferences.getString(KEY_PROMO, null)
    }

    fun removePromo() {
        mEditor.remove(KEY_PROMO).commit()
    }

    /**
     * On Android, passing null to putString removes the key, so getUriString then returns null.
     */
    fun saveUriString(uri: String?) {
        mEditor.putString(KEY_URI_STRING, uri).commit()
    }

    fun getUriString(): String? {
        return mPreferences.getString(KEY_URI_STRING, null)
    }

    fun removeUriString() {
        mEditor.remove(KEY_URI_STRING).commit()
    }

    fun removeCid() {
        mEditor.remove(KEY_CID).commit()
    }

    fun saveCid(cid: String?) {
        mEditor.putString(KEY_CID, cid).commit()
    }

    fun getCid(): String? {
        return mPreferences.getString(KEY_CID, null)
    }

    fun setRememberExpiredPasswordDate(date: Long) {
        mEditor.putLong(KEY_PREVENT_EXPIRED_PASSWORD, date).commit()
    }

    /**
     * A missing value reads as -1 and shows the prompt. A date stored 3 days ago gives less than
     * WEEK_IN_MILLIS and returns false. From 7 days on it returns true again.
     */
    fun getShouldShowPreventExpiredPassword(): Boolean {
        val l = mPreferences.getLong(KEY_PREVENT_EXPIRED_PASSWORD, -1)
        return l == -1L || Date().time - l >= DateUtils.WEEK_IN_MILLIS
    }

    fun setRememberExpiredKYCDate(date: Long) {
        mEditor.putLong(KEY_PREVENT_EXPIRED_KYC, date).commit()
    }

    /**
     * This is the same rule with a one-day interval: a value stored 23 hours ago returns false,
     * and one stored 25 hours ago returns true.
     */
    fun getShouldShowPreventExpiredKYC(): Boolean {
        val l = mPreferences.getLong(KEY_PREVENT_EXPIRED_KYC, -1)
        return l == -1L || Date().time - l >= DateUtils.DAY_IN_MILLIS
    }

    fun setRememberExpiredTerms(date: Long) {
        mEditor.putLong(KEY_PREVENT_EXPIRED_TERMS, date).commit()
    }

    /**
     * With displayEveryDaysTerms = 3 the threshold is 3 × 86,400,000 = 259,200,000 ms. A value of
     * 0 or less makes the result true for any date that is not in the future.
     */
    fun getShouldShowPreventExpiredTerms(displayEveryDaysTerms: Int): Boolean {
        val l = mPreferences.getLong(KEY_PREVENT_EXPIRED_TERMS, -1)
        return l == -1L || Date().time - l >= DateUtils.DAY_IN_MILLIS * displayEveryDaysTerms
    }

    fun savePhone(phone: String) {
        mEditor.putString(KEY_PHONE, phone).commit()
    }

    fun getPhone(): String? {
        return mPreferences.getString(KEY_PHONE, null)
    }


    /**
     * The token and the type are committed separately, and getMerchantLink rebuilds a link only
     * when both are present and non-empty.
     */
    fun saveMerchantLink(merchantLink: MerchantLink) {
        mEditor.putString(KEY_MERCHANT_TOKEN, merchantLink.merchantToken).commit()
        mEditor.putString(KEY_MERCHANT_TYPE, merchantLink.merchantType).commit()
    }

    fun getMerchantLink(): MerchantLink? {
        // An empty-string default lets a single isNullOrEmpty check treat missing keys and stored
        // empty values the same way.
        val merchantType = mPreferences.getString(KEY_MERCHANT_TYPE, "")
        val merchantToken = mPreferences.getString(KEY_MERCHANT_TOKEN, "")
        if (!merchantToken.isNullOrEmpty() && !merchantType.isNullOrEmpty()) {
            return MerchantLink(merchantType, merchantToken)
        }
        return null
    }

    fun clearMerchantLink() {
        mEditor.remove(KEY_MERCHANT_TYPE).commit()
        mEditor.remove(KEY_MERCHANT_TOKEN).commit()
    }

    fun setShouldShowSwapCardPinExplanation(show: Boolean) {
        mEditor.putBoolean(KEY_SHOW_SWAP_CARD_PIN_EXPLANATION, show).commit()
    }

    fun shouldShowSwapCardPinExplanation(): Boolean {
        return mPreferences.getBoolean(KEY_SHOW_SWAP_CARD_PIN_EXPLANATION, true)
    }

    /**
     * Stores the current time, which lastTimeAppReviewAlertWasShowed reads back as a Date.
     */
    fun appReviewAlertWasShowed() {
        mEditor.putLong(KEY_LAST_TIME_APP_REVIEW_ALERT_WAS_SHOWED, Date().time).commit()
    }

    val lastTimeAppReviewAlertWasShowed: Date
        get() = Date(mPreferences.getLong(KEY_LAST_TIME_APP_REVIEW_ALERT_WAS_SHOWED, 0))

    /**
     * Reads the stored set into a list, appends the id, then writes a fresh Set instead of
     * changing the instance returned by getStringSet. Marking the same id twice collapses into one
     * entry.
     */
    fun markTip(tipId: String) {
        val tipsMarked = mPreferences.getStringSet(KEY_MARK_TIPS, emptySet())!!.toMutableList()
        tipsMarked.add(tipId)
        mEditor.putStringSet(KEY_MARK_TIPS, tipsMarked.toSet()).commit()
    }

    /**
     * Returns a copy, so changes to the list are not saved and markTip is needed to add an id.
     */
    fun getTipsMarked(): MutableList<String> {
        return mPreferences.getStringSet(KEY_MARK_TIPS, emptySet())!!.toMutableList()
    }

    /**
     * Stores the current time, which lastBeneficiariesAlertShowed reads back.
     */
    fun beneficiariesAlertShowed() {
        mEditor.putLong(KEY_BENEFICIARIES_ALERT_SHOWED, Date().time).commit()
    }

}
