/*
 * Holds the user's answer from the contact permission explanation dialog: accept or reject.
 */
package com.valriza.pocketpay.contacts.screen.dialog

enum class EContatcPermissionExplanationAction {
    ACCEPTED,
    REJECTED
}
