/*
 * Told the result of a contact-read permission check, either granted or denied.
 */
package com.valriza.pocketpay.swapgroup.domain.interfaces

interface ContactReadPermissionListener {

    fun onContactReadGranted()

    fun onContactReadDenied()

}
