/*
 * Handles two screen requests for a CURP: a format check through the policy, and a lookup whose
 * result is given a state name from the state catalog. Both run in coroutines on the IO dispatcher
 * and report through one LiveData, so observers tell responses apart by their type. Only the
 * lookup posts Loading first.
 */
package com.valriza.pocketpay.mandatorycurp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.signup.domain.policy.CurpPolicy
import com.valriza.pocketpay.signup.domain.usecase.GetStatesUseCase
import com.valriza.pocketpay.signup.domain.usecase.ValidateCurpUseCase
import kotlinx.coroutines.launch

class MandatoryCurpViewModel(
    dispatchers: IDispatchers,
    private val curpPolicy: CurpPolicy,
    private val validateCurpUseCase: ValidateCurpUseCase,
    private val getStatesUseCase: GetStatesUseCase
) : ViewModelScope(dispatchers) {

    private val mutableLiveData = MutableLiveData<MandatoryCurpEventResponse>()
    val liveData: LiveData<MandatoryCurpEventResponse>
        get() = mutableLiveData

    fun postEvent(event: MandatoryCurpEventRequest) {
        when (event) {
            is MandatoryCurpEventRequest.ValidateCurp -> processValidateCurp(event.curp)
            is MandatoryCurpEventRequest.GetInformation -> processGetInformation(event.curp)
        }
    }

    private fun processValidateCurp(curp: String) {
        launch(dispatcherApp.ioDispatcher) {
            // The policy's answer is posted directly, with no Loading state before it.
            val isValid = curpPolicy.isValid(curp)
            mutableLiveData.postValue(
                MandatoryCurpEventResponse.ValidateCurp(isValid)
            )
        }
    }

    private fun processGetInformation(curp: String) {
        mutableLiveData.postValue(MandatoryCurpEventResponse.Loading)
        launch(dispatcherApp.ioDispatcher) {
            val resultCurpInformation = validateCurpUseCase.invoke(curp)
            if (resultCurpInformation.isSuccess) {
                // The state catalog is fetched only after a successful lookup. A failed lookup is
                // posted without calling it.
                val resultStateData = getStatesUseCase.invoke()
                // The state name is only filled in when the state catalog could be loaded
                if (resultStateData.isSuccess) {
                    val states = resultStateData.result
                    // The first state whose id equals the lookup's stateId wins. For stateId 9 and
                    // states with ids 3 and 9, the name of id 9 is used. No match or a null list
                    // gives null.
                    val stateName = states?.firstOrNull {
                        it.id == resultCurpInformation.result?.stateId
                    }?.name
                    // The looked-up object is changed in place, so a null name found above
                    // overwrites any stateName it already had.
                    resultCurpInformation.result?.stateName = stateName
                }
            }
            // Posted on every path, including failed lookups and a failed catalog load, in which
            // case stateName is left as returned.
            mutableLiveData.postValue(
                MandatoryCurpEventResponse.GetInformation(resultCurpInformation)
            )
        }
    }
}
