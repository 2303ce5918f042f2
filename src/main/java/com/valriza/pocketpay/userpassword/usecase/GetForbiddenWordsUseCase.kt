/*
 * Fetches the forbidden-word list from the service and returns its result unchanged.
 */
package com.valriza.pocketpay.userpassword.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.userpassword.service.IGetForbiddenWords

class GetForbiddenWordsUseCase(
        private val service: IGetForbiddenWords
) {

    fun execute(): Result<List<String>>{
        return service.getForbiddenWords()
    }

}
