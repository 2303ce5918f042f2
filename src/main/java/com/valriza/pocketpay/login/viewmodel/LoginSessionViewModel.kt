/*
 * Turns login-screen events into LoginSessionViewState values posted to one LiveData, which the
 * screen observes through events. processEvent routes each event to a private handler. Each
 * handler launches a coroutine on the IO dispatcher and posts its states with postValue, so
 * observers receive them on the main thread. Login and set-last-session both load the user through
 * the account manager and pass any lastSession to the set use case. Logout and login post Loading,
 * then wait the injected delay in milliseconds before touching the account.
 */
package com.valriza.pocketpay.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.lastsession.usecase.GetLastSessionUseCase
import com.valriza.pocketpay.lastsession.usecase.ISetLastSessionUseCase

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginSessionViewModel(
    dispatcherApp: IDispatchers,
    private val setLastSessionUseCase: ISetLastSessionUseCase,
    private val getLastSessionUseCase: GetLastSessionUseCase,
    private val accountManager: IAccountManager,
    private val delay: Long,
) : ViewModelScope(dispatcherApp) {

    private val liveData: MutableLiveData<LoginSessionViewState> = MutableLiveData()
    /**
     * Read-only view of liveData, so only this class can post states.
     */
    val events: LiveData<LoginSessionViewState> = liveData

    fun processEvent(event: EventLoginSession) {
        when (event) {
            is EventLoginSession.LoginWithValidFinger -> directLogin()
            is EventLoginSession.Logout -> logoutUser()
            is EventLoginSession.GetLastSession -> processGetLastSession()
            is EventLoginSession.SetLastSession -> processSetLastSession()
        }
    }

    private fun processSetLastSession() {
        liveData.postValue(LoginSessionViewState.Loading)
        launch(dispatcherApp.ioDispatcher!!) {
            val currentUser: Result<User> = accountManager.loadUser()
            if (currentUser.isSuccess) {
                // On success a missing result or lastSession is skipped and nothing is saved.
                val lastSession = currentUser.result?.lastSession
                lastSession?.let { setLastSessionUseCase.execute(it) }
            }

            // Posted after a failed user load as well as after a save, so the screen leaves
            // Loading in both cases.
            liveData.postValue(LoginSessionViewState.ResultSetLasSession)
        }
    }

    private fun processGetLastSession() {
        launch(dispatcherApp.ioDispatcher!!) {
            // Blocks this IO thread for one second before reading the stored session, and no
            // Loading state is posted first.
            Thread.sleep(1000)
            liveData.postValue(LoginSessionViewState.ResultGetLastSession(getLastSessionUseCase.execute()))
        }
    }


    private fun logoutUser() {
        launch(dispatcherApp.ioDispatcher!!) {
            try {
                liveData.postValue(LoginSessionViewState.Loading)
                // The kotlinx suspend function delay is called here with the injected delay field,
                // in milliseconds.
                delay(delay)
                accountManager.logout()
            } catch (ex: Exception) {
                // a failed logout still ends in the Logout state
            } finally {
                liveData.postValue(LoginSessionViewState.Logout)
            }
        }
    }

    private fun directLogin() {
        launch(dispatcherApp.ioDispatcher!!) {
            liveData.postValue(LoginSessionViewState.Loading)
            delay(delay)
            val loadUser = accountManager.loadUser()
            if (loadUser.isSuccess) {
                loadUser.result?.lastSession?.let {
                    setLastSessionUseCase.execute(it)
                }
                // Success carries true, while failure carries a null result with the load error.
                liveData.postValue(LoginSessionViewState.ResultLogin(Result(true)))
            } else {
                liveData.postValue(
                    LoginSessionViewState.ResultLogin(
                        Result(
                            null,
                            loadUser.error
                        )
                    )
                )
            }

        }

    }

}
