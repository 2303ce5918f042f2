package com.valriza.pocketpay.utils.extension

import android.widget.TextView

import androidx.emoji.text.EmojiCompat

/**
 * Appends a [CharSequence] to a [TextView] if emoji characters are supported
 */
fun TextView?.appendEmoji(emoji: CharSequence) {
    // isEmojiCompatible always returns true, so this always appends. EmojiCompat must be
    // initialised first.
    if (isEmojiCompatible())
        this?.append(EmojiCompat.get().process(emoji))
}

/**
 * Appends a [CharSequence] to a [TextView] if emoji characters are supported or sets visibility
 * to [View.GONE]
 */
fun TextView?.appendEmojiOrHide(emoji: CharSequence) {
    // A null receiver does nothing in either branch.
    if (isEmojiCompatible()) {
        this?.append(EmojiCompat.get().process(emoji))
        this?.visible()
    } else this?.gone()
}
