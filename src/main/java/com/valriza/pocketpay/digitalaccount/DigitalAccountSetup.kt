/*
 * Offers a setup entry point that takes no arguments and returns nothing.
 */
package com.valriza.pocketpay.digitalaccount

class DigitalAccountSetup {

    public fun setup() {}
}
