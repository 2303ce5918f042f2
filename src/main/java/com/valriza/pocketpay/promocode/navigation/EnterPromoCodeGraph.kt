/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.valriza.pocketpay.promocode.navigation

class EnterPromoCodeGraph
