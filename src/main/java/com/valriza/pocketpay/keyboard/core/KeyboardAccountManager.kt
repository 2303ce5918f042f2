/*
 * Builds the keyboard's copy of the current Parse user and keeps it in the user and config
 * properties. loadAccount must run first: it creates the user and then loads balance, extra info,
 * config and wallet, in that order. Each step keeps only successful results. The user-based steps
 * do nothing when user is null. reloadInfo later refreshes only the wallet and the balance.
 */
package com.valriza.pocketpay.keyboard.core

import com.parse.ParseUser
import com.valriza.pocketpay.api.parse.controller.AccountManagerImpl
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.balance.IBalanceService
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.KeyboardConfig
import com.valriza.pocketpay.keyboard.service.IGetKeyboardConfig
import com.valriza.pocketpay.user.service.IUserInfoService
import com.valriza.pocketpay.wallet.usecase.GetWalletUseCase
import java.math.BigDecimal

class KeyboardAccountManager(
    private val userInfoService: IUserInfoService,
    private val keyboardConfigService: IGetKeyboardConfig,
    private val getWalletUseCase: GetWalletUseCase,
    private val balanceService: IBalanceService
) : IKeyboardAccountManager{

    override var config : KeyboardConfig? = null
        private set

    override var user : User? = null
        private set

    /**
     * The fetched info is merged into the current user through setUserProperties, and the returned
     * object replaces user. On failure, user stays as it was.
     */
    private fun loadUserExtraInfo(){
        user?.let {
            val result = userInfoService.fetch()
            if(result.isSuccess){
                user = AccountManagerImpl.setUserProperties(result.result!!, it)
            }
        }
    }

    /**
     * On failure, the previous config is kept, which is null before the first successful load.
     */
    private fun loadKeyboardConfig() {
        val result = keyboardConfigService.getKeyboardConfig()
        if(result.isSuccess) {
            this.config = result.result
        }
    }

    /**
     * addWallet changes the current user object in place. On failure, nothing changes.
     */
    private fun loadWallet() {
        user?.let {
            val result = getWalletUseCase.execute()
            if(result.isSuccess){
                it.addWallet(result.result!!)
            }
        }
    }

    /**
     * Any exception gives a null user and a generic internal error. Properties set before the
     * exception keep their values. A balance failure is not reported here, unlike in reloadInfo.
     */
    override fun loadAccount(): Result<User> {
        try {
            val user = ParseUser.getCurrentUser()
            this.user = User.with(user)
            this.loadBalance()
            loadUserExtraInfo()
            loadKeyboardConfig()
            loadWallet()
            return Result(this.user)
        } catch (ex: Exception) {
            val error = Error.createInternalError(
                "Ocurrió un error al cargar los datos, contacta a soporte",
                TARGET
            )
            return Result(null, error)
        }
    }

    /**
     * Returns the user even when the balance fails, together with the balance result's error. If
     * no account has been loaded yet, the wallet step is skipped and the error is the internal one
     * from loadBalance.
     */
    override fun reloadInfo(): Result<User> {
        this.loadWallet()
        val balanceResult = loadBalance()
        return Result(this.user, balanceResult.error)
    }

    private fun loadBalance(): Result<BigDecimal> {
        return if (this.user != null) {
            val result = balanceService.getBalance()

            // A successful result with a null value is treated as a failure and the old balance is
            // kept. The result is still returned, so callers can see its error.
            if (result.isSuccess && result.result != null) this.user!!.balance = result.result

            result
        } else {
            val error = Error.createInternalError(
                "Ha ocurrido un error al cargar la información",
                TARGET
            )
            Result(null, error)
        }
    }

    companion object {
        private const val TARGET = "KEYBOARD_ACCOUNT_MANAGER"
    }


}
