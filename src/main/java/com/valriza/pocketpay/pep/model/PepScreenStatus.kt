/*
 * The states a PEP screen can be in, matched against the uppercased status text.
 */
package com.valriza.pocketpay.pep.model

enum class PepScreenStatus {
    RETURNED, MISSING, PENDING
}
