/*
 * A RecyclerView decoration that sets the same top and bottom offsets for every item; as a data
 * class, two decorations with equal margins are equal.
 */
package com.valriza.pocketpay.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [topMargin] above and [bottomMargin] below every item, in pixels.
 */
data class RecyclerItemMarginDecorator(
    private val topMargin: Int = 0,
    private val bottomMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = topMargin
        outRect.bottom = bottomMargin
    }
}
