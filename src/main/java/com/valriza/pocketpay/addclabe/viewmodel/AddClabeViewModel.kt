/*
 * Turns AddClabeRequest events into AddClabeResponse values on a single LiveData. A changed clabe
 * is looked up on the IO dispatcher, and the result is set on the UI dispatcher. A save first
 * posts a loading marker, then runs the save use case on the IO dispatcher and posts its Result.
 * Observers get all three response kinds through one stream and must branch on the type.
 */
package com.valriza.pocketpay.addclabe.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.addclabe.usecase.GetClabeInfoUseCase
import com.valriza.pocketpay.addclabe.usecase.SaveClabeUseCase
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddClabeViewModel ( dispatcher: IDispatchers,
                          private val getClabeUseCase: GetClabeInfoUseCase,
                          private val saveClabeUseCase:SaveClabeUseCase) : ViewModelScope(dispatcher) {


  private val liveData:MutableLiveData<AddClabeResponse> = MutableLiveData()

  /**
   * Returns the same mutable instance, so code holding it can also write values.
   */
  val clabeResponseEvents:MutableLiveData<AddClabeResponse>
    get() = liveData

    fun postEvent(acr:AddClabeRequest){
        when(acr) {
            is AddClabeRequest.ChangeClabeEvent -> launch(dispatcherApp.ioDispatcher) {
                    // The lookup runs on the IO dispatcher and its result is set on the UI
                    // dispatcher, so it cannot replace a save result that is still being posted.
                    val info = getClabeUseCase.execute(acr.clabe)
                    withContext(dispatcherApp.uiDispatcher) { liveData.value = AddClabeResponse.ClabeColorResponse(info) }
            }
            is AddClabeRequest.SaveClabe -> {
                // postValue only dispatches the latest pending value, so if the save result is
                // posted before the main thread runs, observers may see only the result and never
                // this loading marker.
                liveData.postValue(AddClabeResponse.LoadingSaveClabe)
                launch(dispatcherApp.ioDispatcher) {
                    liveData.postValue(AddClabeResponse.SaveClabeResponse(saveClabeUseCase.execute(acr.clabe)))
                }
            }
        }
    }
 }
