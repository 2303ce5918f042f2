/*
 * Base bottom sheet that connects to the hosting MainActivity's navigation coordinator. It
 * forwards back presses and screen events there and reaches the activity's loader. Subclasses
 * override getScreen to identify themselves.
 */
package com.valriza.pocketpay.core.navigation

import android.os.Bundle
import androidx.activity.addCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import org.koin.android.ext.android.inject

open class NavigationBottomSheet : BottomSheetDialogFragment(), FragmentResult {

    protected var navCoordinator: INavCoordinator? = null
    private var mainActivity: MainActivity? = null
    open fun getScreen(): ScreenEvent = ScreenEvent()
    val accountManager: IAccountManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside a MainActivity both references stay null, and coordinator calls become no-ops.
        navCoordinator = if (activity is MainActivity) {
            mainActivity = activity as MainActivity
            mainActivity?.navigationCoordinator
        } else null
        // Passing this ties the callback to the sheet's lifecycle, so it is removed when the sheet
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navCoordinator?.onBack(getScreen())
        }
    }


    fun postScreenEvent(event: ScreenEvent) {
        if (navCoordinator == null) {
            // Retries the lookup lazily if onCreate found no coordinator.
            navCoordinator = (activity as? MainActivity)?.navigationCoordinator
        }
        navCoordinator?.onScreenEvent(event)
    }

    fun showLoader() {
        // Uses the activity reference captured in onCreate; when it is null, nothing is shown.
        mainActivity?.showLoader()
    }

    fun hideLoader() {
        mainActivity?.hideLoader()
    }

    override fun onFragmentResult(result: ScreenEvent) {
    }
}
