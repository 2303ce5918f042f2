/*
 * Declares SwapKeyPinPolicy as an empty class with no members.
 */
package com.valriza.pocketpay.swapkey.policy

class SwapKeyPinPolicy
