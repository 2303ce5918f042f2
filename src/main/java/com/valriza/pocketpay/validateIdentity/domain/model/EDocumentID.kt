/*
 * Lists four document kind constants: INE, PASSPORT, FOREIGN and DEFAULT.
 */
package com.valriza.pocketpay.validateIdentity.domain.model

enum class EDocumentID {
    INE,
    PASSPORT,
    FOREIGN,
    DEFAULT
}
