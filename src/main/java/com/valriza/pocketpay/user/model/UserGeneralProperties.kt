package com.valriza.pocketpay.user.model

/**
 * Null yields false. Any non-Boolean value throws ClassCastException.
 */
internal fun Any?.getBooleanValue() : Boolean = (this as Boolean?) ?: false
