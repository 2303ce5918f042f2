/*
 * A keypad key that shows a digit as an image. setupViews inflates layout_text_underline, keeps
 * its root and image view, and gives wrapper_number a ripple background. setText maps a digit
 * string to a drawable, setColor tints it, and setClick sends taps on both the root and the inner
 * wrapper to one listener.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.R

class UnderLineText : LinearLayout {

    private var mLayout: LinearLayout? = null

    internal var imageView: ImageView? = null

    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Because attachToRoot is true, the returned view is this LinearLayout itself, so mLayout
        // refers to this key.
        val view = inflater.inflate(R.layout.layout_text_underline, this, true) as LinearLayout
        mLayout = view
        imageView = view.findViewById(R.id.image_keyboard)
        view.findViewById<View>(R.id.wrapper_number)
            .background = ContextCompat.getDrawable(context, R.drawable.ripple_number)
    }

    fun setText(text: String) {
        // Only the exact strings "0" to "9" get a digit image. Anything else, such as "10" or "
        // 1", shows the dot drawable.
        val imageRes: Int = when(text) {
            "1" -> R.drawable.ic_num_one
            "2" -> R.drawable.ic_num_two
            "3" -> R.drawable.ic_num_three
            "4" -> R.drawable.ic_num_four
            "5" -> R.drawable.ic_num_five
            "6" -> R.drawable.ic_num_six
            "7" -> R.drawable.ic_num_seven
            "8" -> R.drawable.ic_num_eight
            "9" -> R.drawable.ic_num_nine
            "0" -> R.drawable.ic_num_zero
            else -> R.drawable.ic_dot
        }
        imageView?.setImageResource(imageRes)
        requestLayout()
    }

    fun setColor(color: Int) {
        // color is a color resource id, not a color value. It is resolved through ContextCompat
        // and applied with SRC_ATOP, so the image keeps its shape and takes that color.
        imageView?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    }

    fun setClick(clickListener: OnClickListener, id: Int) {
        mLayout?.id = id
        mLayout!!.setOnClickListener(clickListener)
        mLayout?.run {
            // The wrapper consumes its own taps, so they are forwarded with mLayout as the clicked
            // view. This lets one listener tell keys apart by the id set above.
            this.findViewById<View>(R.id.wrapper_number)?.setOnClickListener {
                clickListener.onClick(mLayout)
            }
        }
    }

}
