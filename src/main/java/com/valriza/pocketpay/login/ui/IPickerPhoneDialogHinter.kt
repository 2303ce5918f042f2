/*
 * Contract for showing a phone number picker and reading the chosen number from its activity
 * result.
 */
package com.valriza.pocketpay.login.ui

import androidx.fragment.app.Fragment
import com.valriza.pocketpay.core.ActivityResult

interface IPickerPhoneDialogHinter {
  fun showDialog(context: Fragment)
  fun getPhone(activityResult: ActivityResult): String
  fun hasValidPhoneIntent(activityResult: ActivityResult): Boolean


}
