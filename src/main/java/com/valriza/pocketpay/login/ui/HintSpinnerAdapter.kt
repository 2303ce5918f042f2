/*
 * Spinner adapter that shows a hint as a disabled first entry. The hint is inserted at index 0 of
 * a copy of the list, so every real item's position is one higher than in the given list. The
 * dropdown paints that entry in the light hint colour.
 */
package com.valriza.pocketpay.login.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.R

class HintSpinnerAdapter(
    context: Context,
    layoutId: Int,
    private val hint: String,
    list: List<String>
) :
    ArrayAdapter<String>(context, layoutId, list.toMutableList().apply { add(0, hint) }) {
  private val hintColor = ContextCompat.getColor(context, R.color.body_text_color_light)
  private val textColor = ContextCompat.getColor(context, R.color.body_text_color_black)

  override fun getDropDownView(
      position: Int,
      convertView: View?,
      parent: ViewGroup
  ): View {
    // The cast needs the layout's root view to be a TextView.
    return super.getDropDownView(position, convertView, parent).also {
      (it as TextView).setTextColor(if (position == 0) hintColor else textColor)
    }
  }

  // Position 0 is the hint, so it can't be picked.
  override fun isEnabled(position: Int): Boolean {
    return position != 0
  }

}
