/*
 * Lists the kinds of option row, including an Unknown kind.
 */
package com.valriza.pocketpay.dialog.model

enum class OptionElementType {
    Unknown,
    Simple,
    Icon,
    Header,
    Contact,
}
