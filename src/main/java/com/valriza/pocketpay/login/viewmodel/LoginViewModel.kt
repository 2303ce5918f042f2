/*
 * Turns login-screen events into LoginResponse values posted on a single LiveData. postEvent
 * routes each event to a handler, and the handler runs its use case in a coroutine on the IO
 * dispatcher. Where a flow shows progress, a loading state is posted before the result. A
 * successful login first stores the last session, then loads the user through the account manager,
 * posts the result and finally subscribes the installation to the user's channel.
 */
package com.valriza.pocketpay.login.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.api.parse.model.Installation
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.config.service.IConfigManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.lastsession.usecase.ISetLastSessionUseCase
import com.valriza.pocketpay.login.model.LoginModel
import com.valriza.pocketpay.login.model.PhoneInfo
import com.valriza.pocketpay.login.usecase.ILoginUseCase
import com.valriza.pocketpay.login.usecase.SendTrackingLeadDownloadUseCase
import com.valriza.pocketpay.login.usecase.VerificationPhoneResults
import com.valriza.pocketpay.login.usecase.VerificationPhoneUseCase
import com.valriza.pocketpay.userpassword.usecase.UserHasPasswordUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViewModel(
	iDispatchers: IDispatchers,
	private val phoneUseCase: VerificationPhoneUseCase,
	private val loginUseCase: ILoginUseCase,
	private val setLastSessionUseCase: ISetLastSessionUseCase,
	private val accountManager: IAccountManager,
	private val delayInMs: Long,
	private val configManager: IConfigManager,
	private val sendTrackingLeadDownloadUseCase: SendTrackingLeadDownloadUseCase,
	private val userHasPasswordUseCase: UserHasPasswordUseCase
) :
	ViewModelScope(iDispatchers) {
	//region VARIABLES ATRIBUTTED LIVEDATA MUTABLE LIVEDATA
	private val mutableLiveData = MutableLiveData<LoginResponse>()
	/**
	 * Returns the same instance as mutableLiveData, so posts made through either name reach the
	 * same observers.
	 */
	val userLiveData: MutableLiveData<LoginResponse>
		get() = mutableLiveData

	//endregion
	//region POST EVENTS
	fun postEvent(loginEvent: LoginEvent) {
		// Every branch returns at once; any slow work runs in a coroutine launched by the handler.
		when (loginEvent) {
			is LoginEvent.PhoneResultEvent -> {
				processAccountKitEvent(loginEvent)
			}
			is LoginEvent.Login -> {
				processLoginEvent(loginEvent)
			}
			is LoginEvent.SendTrackingLeadDownloadEvent -> {
				// Nothing is posted back, so observers never see this call's outcome or failure.
				launch(dispatcherApp.ioDispatcher!!) {
					sendTrackingLeadDownloadUseCase.execute(loginEvent.cid)
				}
			}
			LoginEvent.GetConfig -> {
				getConfig()
			}
			is LoginEvent.UserHasPassword -> {
				processUserHasPassword(loginEvent)
			}
		}
	}

	private fun getConfig() {
		launch(dispatcherApp.ioDispatcher!!) {
			// Posts whatever Result the config manager returns, errors included, with no loading
			// state before it.
			userLiveData.postValue(LoginResponse.GetConfig(configManager.getConfig()))
		}
	}

	private fun processUserHasPassword(loginEvent: LoginEvent.UserHasPassword) {
		// Posted from the calling thread before the coroutine starts, so it is queued ahead of the
		// answer.
		userLiveData.postValue(LoginResponse.ShowLoading)
		launch(dispatcherApp.ioDispatcher!!) {
			userLiveData.postValue(
				LoginResponse.UserHasPassword(
					userHasPasswordUseCase.execute(loginEvent.phone),
					loginEvent.phoneInfo
				)
			)
		}
	}

	private fun processAccountKitEvent(loginEvent: LoginEvent.PhoneResultEvent) {
		// Sends the intent back with the loading state so observers still have it while
		// verification runs.
		userLiveData.postValue(LoginResponse.LoadingAccount(loginEvent.phoneIntent))
		launch(dispatcherApp.ioDispatcher!!) {
			// Verification waits this long first; a delayInMs of 0 makes it start immediately.
			delay(delayInMs)
			val results = phoneUseCase.execute(loginEvent.phoneIntent)
			userLiveData.postValue(LoginResponse.PhoneIntentResult(results))
		}
	}

	private fun processLoginEvent(loginEvent: LoginEvent.Login) {
		launch(dispatcherApp.ioDispatcher!!) {
			// Unlike the phone flow, this loading state carries no intent.
			mutableLiveData.postValue(LoginResponse.LoadingAccount(null))
			val result = loginUseCase.login(loginEvent.loginModel)
			// On error, posts a LoginResult with a null user and the error, and skips the session,
			// account and channel steps.
			if (result.hasError) mutableLiveData.postValue(
				LoginResponse.LoginResult(
					Result(null, result.error),
					loginEvent.loginModel
				)
			) else {
				// The last session is saved only when the login result has one, and always before
				// the user is loaded.
				val lastSession = result.result?.lastSession
				if (lastSession != null)
					setLastSessionUseCase.execute(lastSession)
				// The LoginResult that observers receive comes from accountManager.loadUser, not
				// from the login call's own result.
				loadAccountManager(loginEvent)
				// Runs after LoginResult is posted, and the !! expects every non-error login to
				// carry a user.
				Installation.current().addChannel(Installation.channelForUser(result.result!!), null)
			}
		}
	}

//endregion
	//region EXECUTE ACCOUNT MANAGER

	private fun loadAccountManager(loginEvent: LoginEvent.Login) {
		// Called on the IO coroutine, so loadUser may block without stalling the main thread.
		val result = accountManager.loadUser()
		mutableLiveData.postValue(LoginResponse.LoginResult(result, loginEvent.loginModel))
	}

	//endregion
	//region LOGIN EVENT
	sealed class LoginEvent {
		class PhoneResultEvent(val phoneIntent: Intent?) : LoginEvent()
		class Login(val loginModel: LoginModel) : LoginEvent()
		data class SendTrackingLeadDownloadEvent(val cid: String) : LoginEvent()
		object GetConfig : LoginEvent()
		data class UserHasPassword(val phone: String, val phoneInfo: PhoneInfo) : LoginEvent()
	}
	//endregion
	//region LOGIN RESPONSE
	sealed class LoginResponse {
		data class LoadingAccount(val accountKitEvent: Intent?) : LoginResponse()

		data class PhoneIntentResult(val phoneIntentResult: VerificationPhoneResults) :
			LoginResponse()

		data class LoginResult(
			val result: Result<User>,
			val loginModel: LoginModel
		) : LoginResponse()

		data class ResetPINResult(val result: Result<String?>) : LoginResponse()
		data class GetConfig(val result: Result<ConfigUser>) : LoginResponse()
		/**
		 * Only processUserHasPassword posts this state.
		 */
		object ShowLoading : LoginResponse()
		data class UserHasPassword(val result: Result<Boolean>, val phoneInfo: PhoneInfo) :
			LoginResponse()
	}
	//endregion
}
