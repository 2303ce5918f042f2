/*
 * Lists the dashboard sections, each with a fixed integer code. No entry uses code 7.
 */
package com.valriza.pocketpay.dashboard.model

enum class Sections(val code: Int) {
    UNHANDLED(0),
    BALANCE(1),
    TRANSACTIONS(2),
    CONTACTS(3),
    TIPS(4),
    SWAP_CARD(5),
    CHAT(6),
    ALERTS(8),
    GREETINGS(9),
    WALLET(10),
    MAIN_ACTIONS(11)
}
