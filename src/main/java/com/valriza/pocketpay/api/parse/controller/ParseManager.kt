/*
 * Sets up the Parse SDK for the app. init reads the application id, client key and server host
 * from string resources, registers the model subclasses, then initializes Parse with those values.
 * The order matters: initParse reads the keys that initKeys sets, and Parse expects subclasses to
 * be registered before initialize. After setup it saves the current installation along with the
 * GCM sender id and makes new objects private by default.
 */
package com.valriza.pocketpay.api.parse.controller

import android.content.Context
import com.parse.Parse
import com.parse.ParseACL
import com.parse.ParseInstallation
import com.parse.ParseObject
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.Image
import com.valriza.pocketpay.api.parse.model.PocketBalance
import com.valriza.pocketpay.api.parse.model.PocketPay
import com.valriza.pocketpay.api.parse.model.Transaction

object ParseManager {

    private const val REPEAT_TWO = 2
    private const val REPEAT_ONE = 1

    /**
     * Set by initKeys; these stay empty until init has run.
     */
    var APPLICATION_ID = ""
    var CLIENT_KEY = ""
    var HOST = ""

    fun init(context: Context) {
        initKeys(context)
        initSubclasses()
        initParse(context)
    }

    private fun initKeys(context: Context) {
        APPLICATION_ID = context.getString(R.string.parse_app_id)
        CLIENT_KEY = context.getString(R.string.parse_client_key)
        HOST = context.getString(R.string.api_host)
    }

    private fun initSubclasses() {
        ParseObject.registerSubclass(Image::class.java)
        ParseObject.registerSubclass(PocketBalance::class.java)
        ParseObject.registerSubclass(PocketPay::class.java)
        ParseObject.registerSubclass(Transaction::class.java)
    }

    private fun initParse(context: Context) {
        Parse.initialize(
            Parse.Configuration.Builder(context)
                .applicationId(APPLICATION_ID)
                .clientKey(CLIENT_KEY)
                .server(HOST)
                .maxRetries(REPEAT_ONE)
                .enableLocalDataStore()
                .build()
        )
        ParseInstallation.getCurrentInstallation()
            .saveInBackground()
        with(ParseInstallation.getCurrentInstallation()) {
            put("GCMSenderId", context.getString(R.string.gcm_sender_id))
            saveInBackground()
        }
        // The default ACL denies public read and write. The second argument, true, grants the
        // current user access to objects they create.
        with(ParseACL()) {
            setPublicReadAccess(false)
            setPublicWriteAccess(false)
            ParseACL.setDefaultACL(this, true)
        }
    }

}
