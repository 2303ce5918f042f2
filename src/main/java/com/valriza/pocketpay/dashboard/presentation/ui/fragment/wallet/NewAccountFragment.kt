/*
 * Shows an account screen whose label comes from an optional title argument and whose card link
 * hands navigation to the home fragment. newInstance stores the title in the arguments bundle, and
 * onCreate reads it back before onCreateView puts it in tvAccountLabel. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.databinding.FragmentNewAccountBinding

/**
 * Fragment que muestra información sobre la cuenta,
 * y ofrece accesos rápidos a la interfaz de tarjetas.
 */
class NewAccountFragment : EmbebedFragment() {

    private lateinit var fragmentTitle: String
    private var _binding: FragmentNewAccountBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With newInstance(null) no key is stored, so getString returns null and the
        // R.string.my_card text is used instead.
        fragmentTitle = arguments?.getString(FRAGMENT_TITLE) ?: getString(R.string.my_card)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewAccountBinding.inflate(inflater, container, false)

        binding.also {
            // This requires the host activity to be MainActivity, and if its coordinator or home
            // fragment is null the tap does nothing.
            it.tvGetSwapCard.setOnClickListener {
                val mainActivity = (requireActivity() as MainActivity)
                mainActivity.navigationCoordinator?.homeFragment?.goToCardsSection(false)
            }

            it.tvAccountLabel.text = fragmentTitle
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference releases the view, and binding throws until the next
        // onCreateView.
        _binding = null
    }

    companion object {
        private const val FRAGMENT_TITLE = "FRAGMENT_TITLE"

        @JvmStatic
        fun newInstance(fragmentTitle:String?) =
            NewAccountFragment().apply {
                arguments = Bundle().apply {
                    fragmentTitle?.let {
                        putString(FRAGMENT_TITLE, it)
                    }
                }
            }
    }
}
