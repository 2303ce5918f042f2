/*
 * Builds an informational bottom sheet dialog that fills most of the screen and closes itself
 * instead of resting collapsed. onCreateDialog inflates the layout and sizes it from the display
 * height. It then sets up the sheet's BottomSheetBehavior, either at once or after the view's
 * first layout pass. Both paths apply the same setup: start expanded, use a peek height of zero,
 * and attach a callback that turns a collapse into a hide and a hide into onDismiss.
 */
package com.valriza.pocketpay.validatecards.screen.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.utils.ScreenUtils

class RandomChargeInfoBottomSheet : NavigationBottomSheet() {
    /**
     * Read back through `theme` in onCreateDialog, so the dialog is built with this style.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val view = View.inflate(context, R.layout.bottom_sheet_random_charge_info, null)
        // Display height minus the pixel value ScreenUtils gives for 135 dp; on a 2000 px display
        // where that value is 405, the content is 1595 px tall. It is null when the fragment has
        // no activity, and the `!!` below then throws.
        val screenHeight = activity?.windowManager?.defaultDisplay?.height?.minus(
            ScreenUtils.convertDpToPixel(135f, context)
        )
        dialog.setContentView(
            view,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, screenHeight!!.toInt())
        )

        // The behavior is configured only once the view has a finished layout; otherwise the setup
        // waits for the next layout pass.
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so the setup runs once rather than on every later layout
                    // change.
                    view.removeOnLayoutChangeListener(this)
                    val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    val behavior = BottomSheetBehavior.from(bottomSheet!!)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With a zero peek height a collapsed sheet would show nothing, so the
                    // callback below hides it instead.
                    behavior.peekHeight = 0
                    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // A collapsed sheet is hidden right away, hiding dismisses it
                            when (newState) {
                                BottomSheetBehavior.STATE_HIDDEN -> onDismiss(dialog)
                                BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
                                else -> {}
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            })
        } else {
            // Same setup as the listener path, run at once because the view is already laid out.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A collapsed sheet is hidden right away, hiding dismisses it
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> onDismiss(dialog)
                        BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        else -> {}
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        return dialog
    }
}
