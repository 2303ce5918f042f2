/*
 * Models the values posted on MainActivityViewModel.events, each wrapping a UserState action.
 */
package com.valriza.pocketpay.activity

import com.valriza.pocketpay.user.actions.UserState

sealed class MainActivityViewState {

    class UserStateAction(val stateAction: UserState.UserAction) : MainActivityViewState()

}
