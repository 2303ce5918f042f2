/*
 * Fragment shortcuts for showing a toast and resolving a color, both using the fragment's required
 * context.
 */
package com.valriza.pocketpay.utils.extension

import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import timber.log.Timber

/**
 * Shorthand for [Toast.makeText]
 */
fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    try {
        // Only IllegalArgumentException is caught and logged; requireContext throws
        // IllegalStateException on a detached fragment, and that exception propagates.
        Toast.makeText(requireContext(), message, duration).show()
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Error while trying to show the toast")
    }
}

fun Fragment.getColor(@ColorRes id: Int) =
    ContextCompat.getColor(requireContext(), id)
