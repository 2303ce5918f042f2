/*
 * Declares PayWithQRUriHandler as a class with no members or constructor parameters.
 */
package com.valriza.pocketpay.paywithqr.navigation

class PayWithQRUriHandler
