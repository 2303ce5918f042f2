/*
 * Inputs the add-clabe view model accepts: a changed clabe to look up, or a request to save.
 */
package com.valriza.pocketpay.addclabe.viewmodel

import com.valriza.pocketpay.addclabe.ClabeRequest

sealed class AddClabeRequest{
    data class ChangeClabeEvent(val clabe:String):AddClabeRequest()
    data class SaveClabe(val clabe:ClabeRequest):AddClabeRequest()
}
