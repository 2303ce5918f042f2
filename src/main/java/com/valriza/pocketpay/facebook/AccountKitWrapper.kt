/*
 * Prefixes the last ten characters of a phone number with a fixed code; input needs at least ten
 * characters.
 */
package com.valriza.pocketpay.facebook

class AccountKitWrapper{
    companion object {

        @JvmStatic
        fun addPrefixCode(phoneNumber:String):String{
            val newPhone=phoneNumber.substring(phoneNumber.length-10,phoneNumber.length)
            return "+521$newPhone"
        }
    }
}
