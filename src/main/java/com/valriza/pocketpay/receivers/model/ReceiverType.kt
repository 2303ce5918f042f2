/*
 * Receiver kinds; CLABE and CARD get their own masked formats in displayAccount, and UNHANDLE is
 * fromMap's fallback.
 */
package com.valriza.pocketpay.receivers.model

enum class ReceiverType {
    UNHANDLE,
    CLABE,
    CARD,
    ACCOUNT
}
