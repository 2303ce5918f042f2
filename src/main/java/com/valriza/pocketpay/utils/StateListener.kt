/*
 * Callbacks through which work reports an error message and shows or hides loading.
 */
package com.valriza.pocketpay.utils

interface StateListener {
  fun showError(error: String)
  fun showLoading()
  fun hideLoading()
}
