/*
 * Contract supplying reveal and disappear animators for a toolbar, plus callbacks for hiding and
 * showing the normal toolbar.
 */
package com.valriza.pocketpay.contacts

import android.animation.Animator

interface ToolBarExpandableBehaviourListener {
    val toolBarRevealAnimation: Animator
    val toolBarDisappearAnimation: Animator
    fun onHideNormalToolbar()
    fun onShowNormalToolbar()
}
