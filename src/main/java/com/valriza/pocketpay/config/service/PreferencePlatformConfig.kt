/*
 * Stores a PlatformConfiguration in a private SharedPreferences file and reads it back, one fixed
 * key per field. save writes every field plus the current time as the last-update stamp.
 * getPlatformConfig rebuilds the object and uses defaults for keys that were never written.
 * needToUpdate and lastUpdated use the sentinel -1 to spot a store that was never saved or has
 * been cleared, so callers know when to refetch. clear removes every key, so the next check
 * reports that an update is needed.
 */
package com.valriza.pocketpay.config.service

import android.content.Context
import android.content.SharedPreferences
import com.valriza.pocketpay.config.model.PlatformConfiguration
import java.util.Calendar
import java.util.Date

class PreferencePlatformConfig(context: Context) : IPreferenceConfigPlatform {

    /**
     * Opened once at construction, and every method works on this one file.
     */
    private val sharePreference: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Occupations and incomes come back from string sets, so duplicates are gone and their order
     * need not match what was saved.
     */
    override fun getPlatformConfig(): PlatformConfiguration = PlatformConfiguration(
        sessionTimeInMs = sharePreference.getLong(KEY_SESSION, DEFAULT_SESSION),
        preventSessionTimeInMs = sharePreference.getLong(KEY_SESSION_PREVENT, DEFAULT_SESSION_PREVENT),
        swapBines = sharePreference.getString(KEY_BINES, "").orEmpty(),
        swapClabeBines = sharePreference.getString(KEY_CLABE_BINES, "").orEmpty(),
        occupations = sharePreference.getStringSet(KEY_OCCUPATIONS, emptySet())!!.toList(),
        sourceOfIncomes = sharePreference.getStringSet(KEY_INCOMES, emptySet())!!.toList(),
        sendReviewerLog = sharePreference.getBoolean(KEY_SEND_REVIEWER_LOG, DEFAULT_SEND_REVIEWER_LOG),
        qrExpiresInMilliseconds = sharePreference.getLong(KEY_QR_EXPIRES, DEFAULT_QR_EXPIRES)
    )

    override fun save(platformConfiguration: PlatformConfiguration) {
        with(sharePreference.edit()) {
            putLong(KEY_SESSION, platformConfiguration.sessionTimeInMs)
            putLong(KEY_SESSION_PREVENT, platformConfiguration.preventSessionTimeInMs)
            // Stamps the local save time, which lastUpdated reads back for the staleness policy.
            putLong(KEY_LAST_UPDATED, Date().time)
            putString(KEY_BINES, platformConfiguration.swapBines)
            putString(KEY_CLABE_BINES, platformConfiguration.swapClabeBines)
            putStringSet(KEY_OCCUPATIONS, platformConfiguration.occupations.toMutableSet())
            putStringSet(KEY_INCOMES, platformConfiguration.sourceOfIncomes.toMutableSet())
            putBoolean(KEY_SEND_REVIEWER_LOG, platformConfiguration.sendReviewerLog)
            putLong(KEY_QR_EXPIRES, platformConfiguration.qrExpiresInMilliseconds)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this still sees the new values.
            apply()
        }
    }

    override fun clear() {
        sharePreference.edit().clear().apply()
    }

    // Nothing has been saved yet when the session key is missing
    override fun needToUpdate(): Boolean {
        return sharePreference.getLong(KEY_SESSION, -1) == -1L
    }

    override fun lastUpdated(): Date {
        // A missing stamp falls back to a fixed date in the year 2000, so the update policy sees
        // the cache as long expired.
        val lastUpdated = sharePreference.getLong(KEY_LAST_UPDATED, -1)
        return if (lastUpdated == -1L) {
            getDefaultDate()
        } else {
            Date(lastUpdated)
        }
    }

    fun getDefaultDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 2000)
        calendar.set(Calendar.MONTH, Calendar.FEBRUARY)
        calendar.set(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR, 1)
        calendar.set(Calendar.MINUTE, 1)
        calendar.set(Calendar.SECOND, 1)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    companion object {
        private const val PREFERENCE_NAME = "PlatformConfig"
        private const val KEY_SESSION = "KEY_SESSION"
        private const val KEY_SESSION_PREVENT = "KEY_SESSION_PREVENT"
        private const val KEY_LAST_UPDATED = "KEY_LAST_UPDATED"
        private const val KEY_BINES = "KEY_BINES"
        private const val KEY_CLABE_BINES = "KEY_CLABE_BINES"
        private const val KEY_OCCUPATIONS = "KEY_OCCUPATIONS"
        private const val KEY_INCOMES = "KEY_INCOMES"
        private const val KEY_SEND_REVIEWER_LOG = "KEY_SEND_REVIEWER_LOG"
        private const val KEY_QR_EXPIRES = "KEY_QR_EXPIRES"
        /**
         * These fallbacks match the 15000 and 30000 ms that ConfigPlatformService uses for
         * maxInactiveTime and preventInactiveTime.
         */
        private const val DEFAULT_SESSION = 15 * 1000L
        private const val DEFAULT_SESSION_PREVENT = 30 * 1000L
        private const val DEFAULT_SEND_REVIEWER_LOG = false
        private const val DEFAULT_QR_EXPIRES = 30000L
    }
}
