/*
 * Shows the multi-card explanation layout and forwards taps on its continue button to a listener.
 * onAttach picks up the listener only when the host context implements
 * MultiCardExplanationListener, and onDetach clears it. If the host does not implement the
 * interface, taps do nothing.
 */
package com.valriza.pocketpay.swapcard.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import java.io.Serializable

class MultiCardExplanationFragment : Fragment() {

    interface MultiCardExplanationListener : Serializable {
        fun onClickContinue()
    }

    /**
     * This field is public, so a caller may also set it directly. onAttach overwrites it only when
     * the context implements the interface.
     */
    var listener: MultiCardExplanationListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_multi_card_explanation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val continueButton = view.findViewById<ImageButton>(R.id.btn_continue)
        continueButton.setOnClickListener {
            // The safe call makes a tap after onDetach, or with no listener, a no-op.
            listener?.onClickContinue()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MultiCardExplanationListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = MultiCardExplanationFragment()
    }
}
