/*
 * Use case that forwards the frequent-account request to the injected IClabeAPI unchanged.
 */
package com.valriza.pocketpay.addclabe

import com.valriza.pocketpay.core.Result

class ClabeFetcherUseCase(
    private val iClabeAPI: IClabeAPI
) : IClabeFetcherUseCase {
    override fun execute(): Result<List<FrequentClabe>> {
        return this.iClabeAPI.getFrequents()
    }
}
