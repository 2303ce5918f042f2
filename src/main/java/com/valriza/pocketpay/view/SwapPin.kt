/*
 * Hosts a six-cell PIN entry inflated from layout_ui_pin. init looks up the six cell views, and
 * setListener later passes them to a NumberViewCoordinator together with the et_nip EditText and
 * the caller's listener. Clicking the cl_nip container asks that coordinator to take focus, so the
 * container reacts to clicks only after setListener has been called.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.NumberViewCoordinator

class SwapPin : ConstraintLayout {

    private var ctx: Context? = null
    private lateinit var parentView: View
    /**
     * Created only in setListener, and replaced by a new instance each time setListener is called
     * again.
     */
    private var pinCoordinator: NumberViewCoordinator? = null
    var ed1: View? = null
    var ed2: View? = null
    var ed3: View? = null
    var ed4: View? = null
    var ed5: View? = null
    var ed6: View? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet? = null, defStyle: Int? = null) {
        ctx = context
        val inflater = LayoutInflater.from(context)

        // With attachToRoot set to true, inflate returns this layout itself, so parentView is this
        // view and the cells are found among its children.
        parentView = inflater.inflate(R.layout.layout_ui_pin, this, true)

        ed1 = parentView.findViewById(R.id.ed1)
        ed2 = parentView.findViewById(R.id.ed2)
        ed3 = parentView.findViewById(R.id.ed3)
        ed4 = parentView.findViewById(R.id.ed4)
        ed5 = parentView.findViewById(R.id.ed5)
        ed6 = parentView.findViewById(R.id.ed6)
    }

    fun setListener(listener: NumberViewCoordinator.ViewCoordinatorListener) {
        // Throws if any of the six cells was not found in the layout. The order ed1 to ed6 is the
        // order in which the cells are handed to the coordinator.
        val numberViews = arrayOf(ed1!!, ed2!!, ed3!!, ed4!!, ed5!!, ed6!!)
        val editText = parentView.findViewById<EditText>(R.id.et_nip)
        pinCoordinator = NumberViewCoordinator(context, listener, editText, numberViews)

        parentView.findViewById<ConstraintLayout>(R.id.cl_nip).setOnClickListener {
            pinCoordinator?.setFocus()
        }
    }
}
