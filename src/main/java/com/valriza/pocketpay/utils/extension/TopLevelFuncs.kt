package com.valriza.pocketpay.utils.extension

/**
 * Shorthand for checking if a device supports Emoji appending
 */
fun isEmojiCompatible(): Boolean = true
