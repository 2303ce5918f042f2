/*
 * Shows one legal document (terms, contract or privacy) full-screen inside an embedded web viewer,
 * with a title and an "understood" footer button. The mode passed at construction is stored in the
 * fragment arguments. onViewCreated reads the mode to pick the document URL from the account
 * config and the matching title, then setupViews wires the buttons. onResume loads that same URL
 * into the WebView and drives a progress bar. urlPDF and title are assigned in onViewCreated, so
 * onResume and the link click depend on it having run first.
 */
package com.valriza.pocketpay.legal.screen

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.databinding.FragmentLegalBinding
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible

import org.koin.android.ext.android.inject

/**
 * Creates a new [android.app.Dialog] instance to display legals
 *
 */
class DialogLegalFragment(mode: DialogLegalFragmentMode? = null) : DialogFragment() {

    /**
     * Arguments are written only when a mode is given. A no-argument construction therefore keeps
     * whatever arguments the fragment already has rather than clearing them.
     */
    init {
        mode?.let { arguments = bundleOf(KEY_MODE to it) }
    }

    /**
     * Kept in the arguments, so a dialog the system recreates shows the same document.
     */
    val mode get() = requireArguments().getSerializable(KEY_MODE) as DialogLegalFragmentMode

    interface LegalListener {
        fun onAccepted()
    }

    private val accountManager: IAccountManager by inject()
    /**
     * Holds the document URL for the current mode. The link click and onResume both embed it into
     * the viewer address.
     */
    private lateinit var urlPDF: String
    private var _binding: FragmentLegalBinding? = null
    private lateinit var title: String
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentLegalBinding get() = _binding!!

    // Customize the Dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = RelativeLayout(activity)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The dialog has no title bar and uses the overlap style. The empty RelativeLayout is its
        // initial content.
        val overlapDialog = Dialog(requireActivity(), R.style.AlertOverlapDialog)
        overlapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        overlapDialog.setContentView(container)

        // Applied after setContentView, so the window fills the whole screen instead of wrapping
        // its content.
        overlapDialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        overlapDialog.window?.setWindowAnimations(R.style.Dialog_Animation_FadeInFadeOut)

        return overlapDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLegalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the user dismiss the dialog with back or an outside touch, in addition to the
        // footer button.
        isCancelable = true

        // Each mode maps to exactly one config URL and one title string. config!! throws if the
        // account manager has no config loaded.
        when (mode) {
            DialogLegalFragmentMode.TERMS_AND_CONDITIONS -> {
                urlPDF =  accountManager.config!!.termsAndConditionsConfig.urlTerms
                title = getString(R.string.terms_and_conditions)
            }
            DialogLegalFragmentMode.CONTRACT -> {
                urlPDF =  accountManager.config!!.termsAndConditionsConfig.urlContract
                title = getString(R.string.swap_contract)
            }
            DialogLegalFragmentMode.PRIVACY -> {
                urlPDF =  accountManager.config!!.termsAndConditionsConfig.urlPrivacy
                title = getString(R.string.privacy)
            }
        }

        setupViews()
    }

    private fun setupViews() {
        // The footer is shown and the accept control is hidden, so this dialog only displays the
        // document. Its single action dismisses it.
        binding.layoutFooter.root.visible()

        with(binding.acceptLegal) {
            gone()
        }

        with(binding.layoutFooter.btnFooterAction) {
            text = getString(R.string.title_understood)
            setOnClickListener {
                dismiss()
            }
        }

        binding.tvLinkTnc.setOnClickListener {
            // urlPDF is appended as is to the viewer address; for example, "a.pdf" yields
            // "...embedded=true&url=a.pdf". The result is opened by any app that handles the view
            // intent.
            val uri = Uri.parse("https://docs.google.com/viewer?embedded=true&url=$urlPDF")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        binding.title.text = title
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog reloads the document.
        val webView = view?.findViewById<WebView>(R.id.legal)
        webView?.loadUrl("https://docs.google.com/viewer?embedded=true&url=$urlPDF")

        webView?.settings?.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val progressBar = view?.findViewById<ProgressBar>(R.id.progress_bar)

                // Re-shows a bar that an earlier finished load hid. For example, progress 40 with
                // a hidden bar makes it visible and sets it to 40, and progress 100 hides it
                // again.
                if (newProgress < 100 && progressBar?.visibility == View.GONE) {
                    progressBar?.visibility = View.VISIBLE
                }

                progressBar?.progress = newProgress
                if (newProgress == 100)
                    progressBar?.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }

    companion object {
        const val KEY_DIALOG_SENDER = "DialogLegalFragment.KEY_DIALOG_SENDER"
        const val TAG = "LegalFragment.TAG"
        private const val KEY_MODE = "DialogLegalFragment.KEY_MODE"

        /*
        * Creates a new DialogLegalFragment for the given mode
        * */
        @JvmStatic
        fun createInstance(mode: DialogLegalFragmentMode): DialogLegalFragment {
            return DialogLegalFragment(mode)
        }
    }
}
