/*
 * Contract for reading intents into DynamicLinkIntent values and for saving and restoring the
 * latest one.
 */
package com.valriza.pocketpay.dynamiclink

import android.content.Intent

interface IDynamicLinkIntentParser {
    fun getLastIntent(): DynamicLinkIntent
    fun parseIntent(intent: Intent?): DynamicLinkIntent
    fun saveIntent(dynamicLinkIntent: DynamicLinkIntent)
}
