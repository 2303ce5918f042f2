/*
 * Collects a signup user's occupation and source of income, both picked from option lists rather
 * than typed. When the view is created, the fragment observes the view model's events and asks it
 * to load configuration. The ConfigResult event fills two option sets from the
 * PlatformConfiguration. A focus or touch on either text field opens an OptionsDialog with that
 * field's set, and the dialog calls back onSelected or onDismiss with a tag that names the field.
 * The hosting activity must implement UserExtraFieldsListener, and the host uses isValid,
 * showError and getValidExtraFields to validate and read the answers.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.databinding.FragmentUserExtraFieldsBinding
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment
import com.valriza.pocketpay.signup.presentation.viewmodel.UserExtraFieldsViewModel
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.isEmpty
import com.valriza.pocketpay.utils.extension.isNotEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserExtraFieldsFragment : Fragment(), ValidFragment, OptionsDialog.OptionsDialogListener {

    companion object {
        /**
         * These tags go to OptionsDialog and come back in onSelected and onDismiss, which use them
         * to route the result to the right field, so the two values must differ.
         */
        private const val OCCUPATION_SELECT_TAG = 1
        private const val INCOME_SELECT_TAG = 2

        @JvmStatic
        fun createInstance() : UserExtraFieldsFragment {
            val args = Bundle()

            val fragment = UserExtraFieldsFragment()
            fragment.arguments = args

            return fragment
        }

    }

    interface UserExtraFieldsListener {
        fun isCompleteExtraProfile(isComplete: Boolean)
    }

    private var _binding: FragmentUserExtraFieldsBinding? = null
    /**
     * This accessor is only usable between onCreateView and onDestroyView; any public method here
     * that touches binding throws outside that window.
     */
    private val binding get() = _binding!!

    private var listener: UserExtraFieldsListener? = null

    /**
     * setItems fills these sets when configuration arrives, so a dialog opened before then shows
     * an empty list; mutableSetOf keeps insertion order, so options appear in configuration order.
     */
    private var occupationItems : MutableSet<OptionElement> = mutableSetOf()
    private var incomeItems : MutableSet<OptionElement> = mutableSetOf()

    /**
     * Ensures youAreVisibleNow logs the analytics screen event only once per fragment instance.
     */
    private var isFirstVisible = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time makes the host's implementation of the listener a hard
        // requirement.
        if (context is UserExtraFieldsListener) {
            listener = context
        } else {
            throw ClassCastException("The context does not implement UserExtraFieldsListener")
        }
    }

    // View Models
    private val viewModel: UserExtraFieldsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        _binding = FragmentUserExtraFieldsBinding.inflate(inflater, container, false)

        // The observer is bound to the view lifecycle, so every recreated view registers again and
        // calls loadConfig again; events other than ConfigResult are ignored.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is UserExtraFieldsViewModel.UserExtraFieldsResponseEvent.ConfigResult -> {
                    setItems(it)
                }
                else -> {}
            }
        }

        viewModel.loadConfig()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun isValid(): Boolean {
        return isCompleteProfile()
    }

    fun clearErrors() {
        binding.tilOccupation.clearError()
        binding.tilIncome.clearError()
    }

    fun getValidExtraFields(): ResultExtraFields {
        return ResultExtraFields(
                occupation = binding.tietOccupation.text.toString(),
                income = binding.tietIncome.text.toString()
        )
    }

    override fun youAreVisibleNow() {
        if (isFirstVisible) {
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRegisterOccupation, Bundle.EMPTY)
        }
    }

    /**
     * Focusing an empty occupation field opens the occupation dialog through the focus listener
     * set in setupViews.
     */
    fun fragmentVisible() {
        if (binding.tietOccupation.isEmpty()) {
            binding.tietOccupation.requestFocus()
        }
    }

    /**
     * Backs isValid: both fields must hold text, which they can only get from a dialog selection.
     */
    private fun isCompleteProfile() :Boolean {
        return (binding.tietOccupation.isNotEmpty()
                && binding.tietIncome.isNotEmpty()
        )
    }

    /**
     * Only empty fields get the required message; a filled field keeps whatever error it already
     * had, and clearErrors resets both.
     */
    fun showError(){
        if (binding.tietOccupation.isEmpty()) {
            binding.tilOccupation.error = getString(R.string.required_field)
        }

        if (binding.tietIncome.isEmpty()) {
            binding.tilIncome.error = getString(R.string.required_field)
        }
    }

    private fun setupViews() {
        binding.tietOccupation.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showOccupationOptions()
            }
        }

        binding.tietIncome.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showIncomeOptions()
            }
        }

        // Returning true consumes every touch, so the field never starts normal text editing; the
        // dialog opens only on ACTION_DOWN, so one tap opens it once.
        binding.tietOccupation.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                showOccupationOptions()
            }

            return@setOnTouchListener true
        }

        binding.tietIncome.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                showIncomeOptions()
            }

            return@setOnTouchListener true
        }
    }

    private fun showOccupationOptions() {
        val dialog = OptionsDialog.createInstance(
            occupationItems,
            getString(R.string.occupations),
            OCCUPATION_SELECT_TAG,
            false
        )
        showDialogFragment(dialog)
    }

    private fun showIncomeOptions() {
        val dialog = OptionsDialog.createInstance(
            incomeItems,
            getString(R.string.source_of_income),
            INCOME_SELECT_TAG,
            false
        )
        showDialogFragment(dialog)
    }

    private fun showDialogFragment(dialog: OptionsDialog) {
        // Nothing is shown when the fragment has no activity; the target fragment is how the
        // dialog reaches this fragment's onSelected and onDismiss.
        activity?.supportFragmentManager?.let { fragmentManager ->
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "com.valriza.pocketpay.dialog.OptionsDialog")
        }
    }

    private fun setItems(response: UserExtraFieldsViewModel.UserExtraFieldsResponseEvent.ConfigResult){
        (response.result.result as PlatformConfiguration).occupations.forEach {
            occupationItems.add(SimpleOptionElement(it, false))
        }
        (response.result.result as PlatformConfiguration).sourceOfIncomes.forEach {
            incomeItems.add(SimpleOptionElement(it, false))
        }
    }

    data class ResultExtraFields(
            val occupation: String,
            val income: String
    )

    override fun onSelected(optionElement: OptionElement, tag: Int) {
        when (tag) {
            OCCUPATION_SELECT_TAG -> {
                // Removing the focus listener stops clearFocus and setText from reopening the
                // dialog; after this, only a touch reopens occupation.
                binding.tietOccupation.setOnFocusChangeListener { _, _ -> }
                binding.tilOccupation.clearError()
                binding.tietOccupation.clearFocus()
                binding.tietOccupation.setText(optionElement.title)
                // Keeps a single selected mark: first clear the old one, then mark the element
                // whose title matches. For example, picking a second occupation unmarks the first.
                occupationItems.firstOrNull { it.isSelected }?.isSelected = false
                occupationItems.firstOrNull { it.title == optionElement.title }?.isSelected = true
                // Moves on to income only while it is still empty, which opens the income dialog
                // through its focus listener.
                if (binding.tietIncome.text.isNullOrEmpty()) {
                    binding.tietIncome.requestFocus()
                }
            }

            INCOME_SELECT_TAG -> {
                binding.tietIncome.setOnFocusChangeListener { _, _ -> }
                binding.tilIncome.clearError()
                binding.tietIncome.clearFocus()
                binding.tietIncome.setText(optionElement.title)
                incomeItems.firstOrNull { it.isSelected }?.isSelected = false
                incomeItems.firstOrNull { it.title == optionElement.title }?.isSelected = true
            }
        }
    }

    /**
     * Closing a dialog without a choice marks a still-empty field with a specific message.
     */
    override fun onDismiss(tag: Int) {
        when (tag) {
            OCCUPATION_SELECT_TAG -> {
                binding.tietOccupation.clearFocus()
                if (binding.tietOccupation.isEmpty()) {
                    binding.tilOccupation.error = getString(R.string.must_choose_occupation)
                }
            }

            INCOME_SELECT_TAG -> {
                binding.tietIncome.clearFocus()
                if (binding.tietIncome.isEmpty()) {
                    binding.tilIncome.error = getString(R.string.must_choose_income)
                }
            }
        }
    }
}
