/*
 * Shows the CURP details that arrive as a navigation argument and lets the user either confirm
 * them or say they are not theirs. Confirming sends a SaveCurp request to the view model with the
 * CURP from that argument. Rejecting posts a screen event instead. The view model's liveData,
 * observed from onCreate, drives the loader and then processSaveCurpResponse. That method logs the
 * outcome to analytics and shows a success dialog, whose OK button posts OnCurpSaved, or an error
 * dialog. View binding exists only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.mandatorycurp.screen

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentMandatoryCurpInformationBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpInformationEventRequest
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpInformationEventResponse
import com.valriza.pocketpay.mandatorycurp.viewmodel.MandatoryCurpInformationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MandatoryCurpInformationFragment : ToolbarFragment() {

    private var _binding: FragmentMandatoryCurpInformationBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel : MandatoryCurpInformationViewModel by viewModel()
    /**
     * Lazily built from the fragment's arguments bundle through
     * MandatoryCurpInformationFragmentArgs.fromBundle, so a missing or null curpInformation fails
     * on first access.
     */
    private val args: MandatoryCurpInformationFragmentArgs by navArgs()

    override fun getScreen(): ScreenEvent = MandatoryCurpInformationFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as lifecycle owner, so one observer serves the fragment
        // across view re-creations; the handlers it calls only use loader and dialog helpers, not
        // the binding.
        viewModel.liveData.observe(this) {
            when (it) {
                is MandatoryCurpInformationEventResponse.Loading ->
                    showLoader()
                is MandatoryCurpInformationEventResponse.SaveCurp ->
                    processSaveCurpResponse(it.res)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMandatoryCurpInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        fillInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // Title and subtitle are replaced only when both the account config and its curpConfig are
        // non-null; otherwise the layout's own texts stay.
        accountManager.config?.curpConfig.let { curpConfig ->
            curpConfig?.let {
                // The config strings are parsed as HTML, so markup in them is rendered rather than
                // shown literally.
                binding.layoutHeader.tvTitle.text = Html.fromHtml(it.blockTxTitle, 0)
                binding.layoutHeader.tvSubtitle.text = Html.fromHtml(it.blockTxSubtitle, 0)
            }
        }

        binding.btnContinue.setOnClickListener {
            // The saved CURP is taken from the navigation argument, not from the text fields, so
            // edits made in those fields are not sent.
            viewModel.postEvent(MandatoryCurpInformationEventRequest.SaveCurp(args.curpInformation.curp))
        }

        binding.btnNotMyData.setOnClickListener {
            postScreenEvent(MandatoryCurpInformationFragmentEvent.OnClickNotMyData)
        }
    }

    private fun fillInfo() {
        binding.tietName.setText(args.curpInformation.firstName)
        binding.tietLastName.setText(args.curpInformation.lastName)
        binding.tietSecondLastName.setText(args.curpInformation.lastName2)
        binding.tietBirthday.setText(args.curpInformation.birthDay)
        binding.tietState.setText(args.curpInformation.stateName)
        // Only the exact string "F" checks the female button; any other value, including lowercase
        // or null, checks the male one.
        if (args.curpInformation.sex == "F") {
            binding.rdFemale.isChecked = true
        } else {
            binding.rdMale.isChecked = true
        }
    }

    private fun processSaveCurpResponse(res: Result<String>) {
        // The loader is hidden first for both outcomes, before analytics and dialogs run.
        hideLoader()

        AnalyticsEvents.LogEvent(
            AnalyticsEvents.Event.InputMissingCurp,
            Bundle().apply {
                // "success" is always logged; "error" is added only when the result carries a
                // non-null error message.
                putBoolean("success", res.isSuccess)
                res.error?.errorMessage?.let { putString("error", it) }
            }
        )

        if (res.isSuccess) {
            showMessage(
                title = getString(R.string.curp_saved_alert_title),
                body = getString(R.string.curp_saved_alert_message),
                buttonText = getString(R.string.ok_uppercase),
                listener = object : MessageDialog.MessageDialogListener {
                    // Navigation to the next step happens only when the user presses OK;
                    // cancelling or dismissing leaves them on this screen.
                    override fun onOkClicked() {
                        postScreenEvent(MandatoryCurpInformationFragmentEvent.OnCurpSaved)
                    }

                    override fun onCancelClicked() {}

                    override fun onDismiss() {}
                }
            )
        } else
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
    }

}
