/*
 * Wraps a ParseInstallation and reads its installationId, user and badge fields by key. current()
 * wraps the device's current installation. Within this class, only addChannel saves the
 * installation.
 */
package com.valriza.pocketpay.api.parse.model

import com.parse.ParseInstallation
import com.parse.SaveCallback

class Installation(private val mParseInstallation: ParseInstallation) {

    fun get(): ParseInstallation {
        return mParseInstallation
    }

    val installationId: String?
        get() = mParseInstallation.getString(KEY_INSTALLATION_ID)

    val currentUser: String?
        get() {
            val result = mParseInstallation.get(KEY_USER)
            // Returns the string form of whatever is stored under user, or null when nothing is
            // stored.
            return result?.toString()
        }

    var badge: Int
        get() = mParseInstallation.getInt(KEY_BADGE)
        set(badge) {
            // Changes only the local object; the value is stored when the installation is next
            // saved, for example by addChannel.
            mParseInstallation.put(KEY_BADGE, badge)
        }

    fun addChannel(channel: String, callback: SaveCallback?) {
        // addUnique keeps the channels free of duplicates; the save then runs asynchronously and
        // reports to the callback, which may be null.
        mParseInstallation.addUnique(KEY_CHANNELS, channel)
        mParseInstallation.saveInBackground(callback)
    }

    companion object {

        const val KEY_INSTALLATION_ID = "installationId"
        const val KEY_USER = "user"
        const val KEY_BADGE = "badge"
        const val KEY_CHANNELS = "channels"
        private const val CHANNEL_CONST = "PP"

        fun current(): Installation {
            return Installation(ParseInstallation.getCurrentInstallation())
        }

        fun channelForUser(user: User): String {
            // A user whose userIdentifier is 42 gets the channel PP42.
            return CHANNEL_CONST + user.userIdentifier
        }
    }
}
