/*
 * Three positions a tab indicator can take: first, middle or last.
 */
package com.valriza.pocketpay.validateIdentity.screen

enum class PositionTabIndicator {
    FIRST,
    MIDDLE,
    LAST,
}
