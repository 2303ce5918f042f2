/*
 * Collects and submits the user's electoral ID as one step of a KYC flow. The navigation argument
 * picks the path in onViewCreated. An INE document for a non-basic user shows the form in read
 * mode, and any other case shows a splash and saves the KYC record at once. Each edit of the field
 * updates electoralId, whose setter re-checks the action button, and the field's error text is
 * refreshed on every change. Results arrive as view-model events that toggle the loader, clear the
 * session, post a screen event, show an error or log analytics.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.databinding.FragmentKycElectoralIdBinding
import com.valriza.pocketpay.utils.extension.ElectoralIdError
import com.valriza.pocketpay.utils.extension.isValidElectoralId
import com.valriza.pocketpay.validateIdentity.domain.model.EDocumentID
import com.valriza.pocketpay.validateIdentity.viewmodel.KYCElectoralIdResponseEvent
import com.valriza.pocketpay.validateIdentity.viewmodel.KYCElectoralIdViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KYCElectoralIdFragment : ToolbarFragment() {

    private val viewModel: KYCElectoralIdViewModel by viewModel()
    private val args: KYCElectoralIdFragmentArgs by navArgs()
    private var _binding: FragmentKycElectoralIdBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved on first access and cached for the fragment's lifetime; it drives the isBasic
     * checks in onViewCreated and in the error handler.
     */
    internal val user: User by lazy { accountManager.currentUser }

    /**
     * Mirrors the text field's contents. The setter runs updateUi only when the value really
     * changes, so because the initial value is "", an empty field never triggers it and the button
     * keeps whatever enabled state it had.
     */
    private var electoralId: String = ""
        set(value) {
            if (value != field) {
                field = value
                updateUi()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKycElectoralIdBinding.inflate(inflater, container, false)
        // Event observation is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        handleEvents()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // valueOf throws IllegalArgumentException if the argument names no EDocumentID constant.
        // Only INE with a non-basic user gets the form; a basic user with INE, or any other
        // document, goes straight to the splash and saveKYC without entering an ID.
        val eDocument = EDocumentID.valueOf(args.document)
        if (eDocument == EDocumentID.INE && !user.isBasic()) {
            binding.clSplash.isVisible = false
            setupViews(ElectoralIdMode.READ)
        } else {
            binding.clSplash.isVisible = true
            viewModel.saveKYC()
        }
    }

    private fun setupViews(mode: ElectoralIdMode) {
        setupFormMode(mode)
        setupTextField()
        setupForm()

        // Submits the field's current text; in this code the button is enabled only by updateUi,
        // and only when that text passes validation.
        binding.btnAction.setOnClickListener { viewModel.saveElectoralId(binding.etElectoralId.text.toString()) }
        // Edit re-runs the whole setup in EDIT mode, which also reloads the stored ID into the
        // field.
        binding.btnEdit.setOnClickListener { setupViews(ElectoralIdMode.EDIT) }
    }

    private fun setupFormMode(mode: ElectoralIdMode) {
        // The input layout is editable only in EDIT mode; READ keeps the value locked and reveals
        // the edit button.
        binding.layoutElectoralId.isEnabled = mode == ElectoralIdMode.EDIT
        when (mode) {
            ElectoralIdMode.EDIT -> {
                binding.btnAction.text = getString(R.string.save_changes)
                binding.btnEdit.isVisible = false
            }
            ElectoralIdMode.READ -> {
                binding.btnAction.text = getString(R.string.title_continue)
                binding.btnEdit.isVisible = true
            }
            else -> {

            }
        }
    }

    private fun setupTextField() {
        binding.etElectoralId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change updates electoralId first, and through its setter the button state.
                // The error text is then recomputed from the same value.
                electoralId = s.toString()
                displayElectoralIdError()
            }

        })
    }

    private fun setupForm() {
        with(binding) {
            // A stored ID prefills the field, which fires the text watcher and so validates it.
            // With no stored ID the field is cleared and the form is forced into EDIT mode, even
            // when READ was requested.
            accountManager.currentUser.electoralId?.let {
                etElectoralId.setText(it)
            } ?: run {
                etElectoralId.setText("")
                setupFormMode(ElectoralIdMode.EDIT)
            }
        }
    }

    private fun updateUi() {
        with(binding) {
            // Enabled exactly when isValidElectoralId returns null, that is, when validation
            // reports no error.
            btnAction.isEnabled = isValidElectoralId() == null
        }
    }

    private fun displayElectoralIdError() {
        with(binding) {
            // Maps each validation error to its message; null clears any error shown on the input
            // layout.
            layoutElectoralId.error = when (isValidElectoralId()) {
                null -> null
                ElectoralIdError.Blank -> getString(R.string.error_required_field)
                ElectoralIdError.TooShort -> getString(R.string.error_field_too_short_18)
                ElectoralIdError.Invalid -> getString(R.string.error_invalid_field)
            }
        }
    }

    private fun isValidElectoralId() = electoralId.isValidElectoralId()

    private fun handleEvents() {
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                // On success the loader is hidden and the view-model session is cleared before
                // SaveSuccess is posted for the screen to handle.
                KYCElectoralIdResponseEvent.SaveSuccess -> {
                    hideLoader()
                    viewModel.cleanSession()
                    postScreenEvent(KYCElectoralIdFragmentEvent.SaveSuccess)
                }
                KYCElectoralIdResponseEvent.SaveError -> {
                    hideLoader()
                    showError(null, getString(R.string.default_kyc_error_msg), {
                        // Users who saw the splash instead of the form are taken back when the
                        // error is dismissed. Everyone else stays on the form to retry.
                        if (user.isBasic() || EDocumentID.valueOf(args.document) != EDocumentID.INE) findNavController().navigateUp()
                    })
                }
                KYCElectoralIdResponseEvent.Loading -> showLoader()
                is KYCElectoralIdResponseEvent.LogEvent -> {
                    // Records the KYC result for analytics. When result.error is null, the safe
                    // call yields null and toString turns it into the text "null", so the error
                    // parameter is always a non-null string.
                    AnalyticsEvents.LogEvent(
                        AnalyticsEvents.Event.RegisteredAnnualKYC,
                        Bundle().apply {
                            putBoolean(SUCCESS_NAME_PARAM, it.result.isSuccess)
                            putSerializable(
                                ERROR_NAME_PARAM,
                                it.result.error?.toJson().toString()
                            )
                        }
                    )
                }
            }
        }
    }

    companion object {
        private const val SUCCESS_NAME_PARAM = "success"
        private const val ERROR_NAME_PARAM = "error"
    }
}
