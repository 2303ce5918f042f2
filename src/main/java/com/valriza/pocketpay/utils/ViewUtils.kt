/*
 * View extensions: one runs a block once the view has been laid out with a real size, and the
 * other loads a state-list animator from a resource.
 */
package com.valriza.pocketpay.utils

import android.animation.AnimatorInflater
import android.view.View
import android.view.ViewTreeObserver

/**
 * Write here all the generic methods
 */

fun <T : View> T.afterMeasured(f: T.() -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Layout passes can report zero size, so the listener waits for a pass with positive width
      // and height, then removes itself so f runs only once; if that size never comes, the
      // listener stays registered.
      if (measuredWidth > 0 && measuredHeight > 0) {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        f()
      }
    }
  })
}

fun View.setAnimStateList(stateList: Int) {
  // The resource is inflated with the view's own context and replaces any state-list animator
  // already set.
  stateListAnimator = AnimatorInflater.loadStateListAnimator(context, stateList)
}
