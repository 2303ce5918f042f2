/*
 * Process-wide memory of the last clipboard text, used so the modal is offered only for a new
 * copy.
 */
package com.valriza.pocketpay.payment.screen

object CardClabeClipboardModalShow {
    var txtCopied = ""
    /**
     * An empty store returns true; otherwise the result is true only if txt differs. For example,
     * "A" then "A" gives false, then "B" gives true; the store always ends as txt.
     */
    fun canShowModal(txt: String): Boolean {
        if(txtCopied.isEmpty()){
            txtCopied = txt
            return true
        }
        var isNewCopy = false
        if(txtCopied == txt){
            isNewCopy = false
        }else{
            isNewCopy = true
        }
        txtCopied = txt
        return isNewCopy
    }

}
