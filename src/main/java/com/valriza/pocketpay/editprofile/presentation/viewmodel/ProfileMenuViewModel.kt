/*
 * Backs a profile-editing screen by running account, configuration and lookup work on the IO
 * dispatcher and reporting each outcome as a Response posted to one shared LiveData. Every call
 * except getStates first posts Loading and then posts the matching Response subtype. Because all
 * results share one stream, observers must branch on the subtype, and postValue keeps only the
 * latest pending value, so rapid calls can overwrite one another before they are observed.
 */
package com.valriza.pocketpay.editprofile.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.config.service.IConfigPlatformService
import com.valriza.pocketpay.core.ErrorCreator
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.editprofile.domain.usecase.IUserProfileUseCase
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import com.valriza.pocketpay.signup.domain.usecase.GetStatesUseCase
import kotlinx.coroutines.launch

class ProfileMenuViewModel(
    iDispatchers: IDispatchers,
    private val accountManager: IAccountManager,
    private val platformConfiguration: IConfigPlatformService,
    private val userProfileUseCase: IUserProfileUseCase,
    private val getStatesUseCase: GetStatesUseCase,
    private val getDataFromZipCodeUseCase: GetDataFromZipCodeUseCase,
) : ViewModelScope(iDispatchers) {

    /**
     * Each result-carrying subtype wraps a Result, so errors travel in the same value as data,
     * while Loading carries nothing.
     */
    sealed class Response {

        class GetStates(val result: Result<ArrayList<String>>) : Response()
        data class GetDataFromZipCode(val res: Result<DataFromZipCode>) : Response()

        class UserInfo(
            val result: Result<User>,
            val occupations: List<String>,
            val incomes: List<String>
        ): Response()

        class UpdateProfile(val result: Result<Boolean>): Response()

        object Loading : Response()

    }

    private val liveData = MutableLiveData<Response>()
    /**
     * This returns the same mutable instance rather than a read-only view.
     */
    val responseEvents: MutableLiveData<Response> get() = liveData

    fun getDataFromZipCode(zipCode: String) {
        liveData.postValue(Response.Loading)
        launch(dispatcherApp.ioDispatcher) {
            val res = getDataFromZipCodeUseCase.invoke(zipCode)
            liveData.postValue(Response.GetDataFromZipCode(res))
        }
    }
    fun getUserInfo() {
        liveData.postValue(Response.Loading)
        launch(dispatcherApp.ioDispatcher) {
            try {
                // User data is reloaded before currentUser is read, so the posted user reflects
                // the latest account data.
                accountManager.reloadUserData()
                val configuration = platformConfiguration.fetchConfiguration()
                val occupation = configuration.occupations
                val incomes = configuration.sourceOfIncomes
                liveData.postValue(Response.UserInfo(Result(accountManager.currentUser), occupation,incomes))
            } catch (ex: Exception) {
                val error = ErrorCreator.createFromException(ex, "getUserInfo")
                liveData.postValue(Response.UserInfo(Result(null, error), listOf(), listOf()))
            }
        }
    }

    fun updateProfile(user: User, profileImageBase64: String? = null) {
        liveData.postValue(Response.Loading)
        launch(dispatcherApp.ioDispatcher) {
            val result = userProfileUseCase.updateProfile(user, profileImageBase64)
            if(result.hasError) {
                liveData.postValue(Response.UpdateProfile(Result(null, result.error)))
            }
            else {
                // User data is reloaded only after a successful update, so currentUser matches the
                // saved profile before success is reported.
                accountManager.reloadUserData()
                liveData.postValue(Response.UpdateProfile(Result(true)))
            }
        }
    }

    fun getStates() {
        // Unlike the other calls, this posts no Loading before the result.
        launch(dispatcherApp.ioDispatcher) {
            val response = getStatesUseCase.invoke()
            if (response.isSuccess) {
                val states = ArrayList<String>()
                // Only each state's name is kept, in order: two states give a two-element list of
                // their names. The !! assumes isSuccess implies a non-null result.
                response.result!!.forEach{ state ->
                    states.add(state.name)
                }
                val result = Result(states)
                liveData.postValue(Response.GetStates(result))
            } else {
                liveData.postValue(Response.GetStates(Result(null, response.error)))
            }
        }
    }

}
