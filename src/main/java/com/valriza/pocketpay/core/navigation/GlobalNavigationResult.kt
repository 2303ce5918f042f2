/*
 * Holds a ScreenEvent result in a plain field and publishes events to observers through read-only
 * LiveData.
 */
package com.valriza.pocketpay.core.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Process-wide holder for navigation results.
 */
object GlobalNavigationResult {
    var result: ScreenEvent? = null
    private val mResultLiveData = MutableLiveData<ScreenEvent>()
    val resultLiveData: LiveData<ScreenEvent> = mResultLiveData

    fun postScreenEvent(screenEvent: ScreenEvent) {
        // postValue works from any thread, and observers see only the latest of several quick
        // posts.
        mResultLiveData.postValue(screenEvent)
    }
}
