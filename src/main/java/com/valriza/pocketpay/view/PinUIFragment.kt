/*
 * Shows a four-slot PIN entry and hands keystroke handling to a NumberViewCoordinator, then passes
 * its callbacks on to a PinFragmentInteraction listener. The listener is picked up from the parent
 * fragment or the host context in onAttach, can be replaced by registerListener, and is cleared in
 * onDetach. The coordinator exists only after onViewCreated, so clearPin does nothing before then.
 * getPIN reads digits straight from the et_nip EditText instead of going through the coordinator.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.NumberViewCoordinator

class PinUIFragment : Fragment(), NumberViewCoordinator.ViewCoordinatorListener {

    interface PinFragmentInteraction {
        fun onCompletePin(pinArray: IntArray)
        fun onNumberOfInputsEnter(num: Int)
    }

    private var viewCoordinator: NumberViewCoordinator? = null
    private var listener: PinFragmentInteraction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val innerContext = parentFragment
        if (innerContext is PinFragmentInteraction) {
            listener = innerContext
        }

        // Checked after the parent fragment, so when both implement the interface the host context
        // wins.
        if (context is PinFragmentInteraction) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onTextChange(size: Int) {
        listener?.onNumberOfInputsEnter(size)
    }

    override fun onCompletedText(value: String) {
        // Each character becomes one digit, e.g. "4071" gives [4, 0, 7, 1]; a listener is only
        // told when the coordinator reports completion.
        listener?.onCompletePin(value.map { it.toString().toInt() }.toIntArray())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_ui_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ed1: AppCompatImageView = view.findViewById(R.id.ed1)
        val ed2: AppCompatImageView = view.findViewById(R.id.ed2)
        val ed3: AppCompatImageView = view.findViewById(R.id.ed3)
        val ed4: AppCompatImageView = view.findViewById(R.id.ed4)

        // The four image views are passed in slot order, so the first entered digit maps to ed1.
        viewCoordinator = NumberViewCoordinator(
            requireActivity(),
            this,
            view.findViewById(R.id.et_nip),
            arrayOf<View>(ed1, ed2, ed3, ed4)
        )

        // Tapping anywhere on the container gives the input its focus back.
        view.findViewById<ConstraintLayout>(R.id.cl_nip).setOnClickListener {
            viewCoordinator?.setFocus()
        }
    }

    fun clearPin() {
        viewCoordinator?.clear()
    }

    fun getPIN(): IntArray {
        return try {
            // With no view yet, the null assertion throws and the catch returns an empty array.
            val pin: EditText = view?.findViewById(R.id.et_nip)!!
            pin.text?.map { it.toString().toInt() }?.toIntArray() ?: intArrayOf()
        } catch (exc: Exception) {
            intArrayOf()
        }
    }

    /**
     * Overrides whatever onAttach found; a later onAttach or onDetach will replace or clear it
     * again.
     */
    fun registerListener(pinInteraction: PinFragmentInteraction) {
        listener = pinInteraction
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            PinUIFragment().apply {
                arguments = Bundle()
            }
    }
}
