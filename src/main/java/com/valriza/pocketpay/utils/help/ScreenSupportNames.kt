/*
 * String keys that identify app screens and flows. Each is a plain constant, so a key's value can
 * be changed here without touching the code that refers to it by name.
 */
package com.valriza.pocketpay.utils.help

const val START_SCREEN =  "start"

const val CASHOUT_SCREEN = "cashout"

const val CREDIT_SCREEN = "credit"

const val PROFILE_SCREEN = "profile_screen"

const val NIP_SCREEN = "nip_screen"

const val PHONE_VERIFICATION = "phone_verification"

const val SECURITY_SCREEN = "nip_screen"

const val LOGIN_PIN_SCREEN = "login_pint"

const val SEND_REQUEST_SCREEN = "send_request"

const val LOGIN_SESSION = "login_session"

const val ADD_CLABE_SCREEN = "add_clabe"

const val ADD_CARD_SCREEN = "add_card"

const val SELFIE_SCREEN = "selfie_screen"

const val COMPLETE_INFO_SCREEN = "complete_info"

const val IDENTIFICATION_PHOTO_SCREEN = "identification_photo_screen"

const val CARD_PHOTO_SCREEN = "card_photo_screen"
