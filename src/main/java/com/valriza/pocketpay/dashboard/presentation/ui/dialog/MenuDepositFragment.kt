/*
 * Bottom sheet with two modes chosen by a boolean argument: a deposit menu (card or transfer) or a
 * more-options menu (copy CLABE or cash out). newInstance writes the flag into arguments, onCreate
 * reads it, and onCreateView then shows only that mode's buttons. Each click posts the matching
 * screen event or copies the user's CLABE, and every click closes the sheet.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.databinding.FragmentMenuDepositBinding

class MenuDepositFragment : NavigationBottomSheet(), View.OnClickListener {
    private var _binding: FragmentMenuDepositBinding? = null
    private val binding get() = _binding!!

    /**
     * False selects deposit mode; true selects more-options mode.
     */
    private var isMoreOptions: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments keeps the mode after the system recreates the fragment; with no
        // arguments it stays false.
        arguments?.let {
            isMoreOptions = it.getBoolean(PARAM_IS_MORE_OPTIONS, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuDepositBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        showOptions()
        binding.btnWithCard.setOnClickListener(this)
        binding.btnWithTransfer.setOnClickListener(this)
        binding.btnCopyClabe.setOnClickListener(this)
        binding.btnCashOut.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    private fun showOptions() {
        // The two modes show disjoint button sets, and cancel is not touched here. Example:
        // newInstance(true) hides card and transfer and shows copy CLABE and cash out.
        if (isMoreOptions) {
            binding.tvMenuTitle.text = getString(R.string.more_options_without_dots)
            binding.btnWithCard.visibility = View.GONE
            binding.btnWithTransfer.visibility = View.GONE
            binding.btnCopyClabe.visibility = View.VISIBLE
            binding.btnCashOut.visibility = View.VISIBLE
        } else {
            binding.tvMenuTitle.text = getString(R.string.menu_deposit_title)
            binding.btnWithCard.visibility = View.VISIBLE
            binding.btnWithTransfer.visibility = View.VISIBLE
            binding.btnCopyClabe.visibility = View.GONE
            binding.btnCashOut.visibility = View.GONE
        }
    }

    private fun copyClabe() {
        // Captured before the continuation, so toast and clipboard use the application context,
        // not this fragment, which onClick dismisses right after this call returns.
        val appContext = requireContext().applicationContext
        (activity as MainActivity).initUserIfNullThenContinueWith {
            val clabe = accountManager.currentUser.clabeUserSwap
            // A null, empty or whitespace-only CLABE shows an error toast and copies nothing.
            if (clabe.isNullOrBlank()) {
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.no_clabe),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val clipboard =
                    appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The CLABE serves as both the clip label and the clip text.
                val clip = ClipData.newPlainText(clabe, clabe)

                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.clabe_copied),
                    Toast.LENGTH_SHORT
                ).show()

                clipboard.setPrimaryClip(clip)
            }
        }
    }

    override fun onClick(view: View?) {
        val clickId = view?.id

        when (clickId) {
            binding.btnWithCard.id -> {
                // Throws a NullPointerException if the current user has no objectID.
                postScreenEvent(MenuDepositFragmentEvent.OnClickWithCard(accountManager.currentUser.objectID!!))
            }
            binding.btnWithTransfer.id -> {
                postScreenEvent(MenuDepositFragmentEvent.OnClickWithTransfer)
            }
            binding.btnCopyClabe.id -> {
                copyClabe()
            }
            binding.btnCashOut.id -> {
                postScreenEvent(MenuDepositFragmentEvent.OnClickCashout)
            }
        }
        dismiss()
    }

    override fun getScreen() = MenuDepositFragmentName

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        @JvmStatic
        fun newInstance(isMoreOptions: Boolean = false) = MenuDepositFragment().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_IS_MORE_OPTIONS, isMoreOptions)
            }
        }

        /**
         * Bundle key shared by newInstance and onCreate for the mode flag.
         */
        val PARAM_IS_MORE_OPTIONS = "PARAM_IS_MORE_OPTIONS"
    }
}
