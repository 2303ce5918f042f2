/*
 * Contract for the use case that returns frequent accounts as a Result.
 */
package com.valriza.pocketpay.addclabe

import com.valriza.pocketpay.core.Result

interface IClabeFetcherUseCase {
    fun execute(): Result<List<FrequentClabe>>
}
