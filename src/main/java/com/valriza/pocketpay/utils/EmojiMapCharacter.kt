/*
 * Shared top-level string constants written as Unicode escape sequences. Callers use them by name
 * and concatenate them into messages and labels.
 */
package com.valriza.pocketpay.utils

const val PROHIBITED =  "\uD83D\uDEAB"
const val CARD = "\uD83D\uDCB3"
const val THUNDERBOLT = "\u26A1"
const val GIFT = "\uD83C\uDF81"
const val EMOJI_PENCIL = "\u270F\uFE0F"
const val INDEX_POINT_UP = "\u261D"
const val SPEAK_NO_EVIL = "\uD83D\uDE4A"
const val SEE_NO_EVIl = "\uD83D\uDE48"
const val PENSIVE_FACE = "\uD83D\uDE14"
const val WIKING_FACE = "\uD83D\uDE09"
const val HEART = "\uD83D\uDC99"
const val EMAIL = "\uD83D\uDCE7"
const val LOCK = "\uD83D\uDD12"
const val CAMERA = "\uD83D\uDCF7"
const val WARNING = "\u26A0\uFE0F"
const val EARTH_AMERICAS = "\uD83C\uDF0E"
const val CONFETTI_BALL = "\uD83C\uDF8A"
const val MONEY = "\uD83D\uDCB8"
const val STAR_EYES = "\uD83E\uDD29"
