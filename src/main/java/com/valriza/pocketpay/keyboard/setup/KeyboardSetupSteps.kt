/*
 * Works out which setup step this app's keyboard needs by comparing the app's package name with
 * the enabled and default input methods. Each read of nextStep queries the system again. showIme
 * opens the system keyboard picker, and intentOpenKeyboard opens the input settings screen for the
 * user to act on.
 */
package com.valriza.pocketpay.keyboard.setup

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

class KeyboardSetupSteps(private val context: Context) {

    enum class Step {
        EnableSwapKeyboard,
        PickSwapKeyboard,
        SwapKeyboardIsCurrent
    }

    companion object {
        @JvmStatic
        val intentOpenKeyboard get() = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
    }

    private val swapPackage: String = this.context.packageName
    private val ime: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private val id: String? get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)

    /**
     * Matches the secure default-input-method id against the enabled list. The first call throws
     * NoSuchElementException when nothing matches, including when the id is null.
     */
    private fun getCurrentIME(enableList: List<InputMethodInfo>): InputMethodInfo {
        return enableList.first { it.id == id }
    }

    val nextStep: Step get() {
        val list = ime.enabledInputMethodList
        val enabled = list.all { it.packageName != swapPackage }
        return when {
            enabled -> Step.EnableSwapKeyboard
            getCurrentIME(list).packageName == swapPackage -> Step.SwapKeyboardIsCurrent
            else -> Step.PickSwapKeyboard
        }
    }

    fun showIme() = ime.showInputMethodPicker()
}
