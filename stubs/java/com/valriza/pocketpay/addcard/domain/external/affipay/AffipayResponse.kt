// Stand-in for Affipay's tokenizer answer (outside service): the card token, or hasError when there is none.
package com.valriza.pocketpay.addcard.domain.external.affipay

data class AffipayResponse(val affipayToken: String?, val hasError: Boolean)
