package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.databinding.FragmentUserRfcCurpFieldsBinding
import com.valriza.pocketpay.signup.SignUpSwapActivity
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment
import com.valriza.pocketpay.signup.presentation.viewmodel.UserCurpViewModel
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

private const val KEY_CURP = "UserRfcCurpFieldsFragment.KEY_CURP"

/**
 * A [Fragment] to ask for CURP information for sign up users.
 */
class UserCurpFieldsFragment : Fragment(), ValidFragment {

    private val viewModel: UserCurpViewModel by viewModel()
    private var isValidCurp = false
    private var continueWithoutCurp = false
    private var validateCurpResponse: ValidateCurpResponse? = null
    private var curp: String = ""
    private var existCurp = true // stays true until the CURP is confirmed as not registered
    private var isFirstVisible = true

    private var _binding: FragmentUserRfcCurpFieldsBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding: FragmentUserRfcCurpFieldsBinding get() = _binding!!

    /**
     * A UserCurpListener ref to this instance.
     */
    private lateinit var listener: UserCurpListener

    /**
     * Listener to comunicate this instance with parent.
     */
    interface UserCurpListener {
        /**
         * Call when the valid result change.
         * @param isComplete The result of validation.
         */
        fun isCompleteUserRfcCurpFields(isComplete: Boolean)

        /**
         * Call whenever the user press continue whit curp.
         */
        fun onContinueWithCurp()

        /**
         * Call whenever the user press continue without curp.
         */
        fun onContinueWithoutCurp()

        /**
         * Call whenever there was an error.
         * @param errorMessage The message description.
         */
        fun onError(errorMessage: String)
    }

    /**
     * Call wen the fragment is attached to the activity.
     * @param context The related activity reference.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserCurpListener) {
            // The listener must be set before areValidCurp, which calls it. At attach time every
            // flag is at its default, so the first report is false.
            listener = context
            areValidCurp()
        }
        else throw ClassCastException("The context does not implement UserRfcCurpListener")
    }

    /**
     * Call wen the fragment is creating.
     * @param inflater A [LayoutInflater] reference.
     * @param container The parent [ViewGroup] for this fragment.
     * @param savedInstanceState A [Bundle] reference.
     * @return [View] The related view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserRfcCurpFieldsBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner stops events once the view is destroyed, so
        // processResult never touches a null binding.
        viewModel.getEvent().observe(viewLifecycleOwner) { result ->
            processResult(result)
        }
        return binding.root
    }

    /**
     * Call wen the view is created.
     * @param view The related view.
     * @param savedInstanceState A [Bundle] reference.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recoverArgs(savedInstanceState)
        setupViews()
    }

    /**
     * Call wen it is stored the fragment.
     * @param outState A [Bundle] reference.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CURP, curp)
    }

    /**
     * Call wen the view is destroying.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here drops the view references; binding must not be used until the
        // next onCreateView.
        _binding = null
    }


    /**
     * Set up all the related views.
     */
    private fun setupViews() {
        val curpConfig = ConfigUser.getInstance().curpConfig
        if (curpConfig != null) {
            binding.tvTitle.text = Html.fromHtml(curpConfig.signUpTitle, Html.FROM_HTML_MODE_LEGACY)
            binding.tvSubtitle.text = Html.fromHtml(curpConfig.signUpSubtitle, Html.FROM_HTML_MODE_LEGACY)
            binding.tvMessage.text = Html.fromHtml(curpConfig.signUpMessage, Html.FROM_HTML_MODE_LEGACY)
            binding.tvEmoji.text = curpConfig.signUpEmoji
        }

        // Skipping is allowed unless the config explicitly marks the CURP as mandatory, including
        // when there is no config.
        if (curpConfig?.isMandatory == true) binding.tvWithoutCurp.gone()
        else binding.tvWithoutCurp.visible()

        binding.tietCurp.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                curp = binding.tietCurp.text.toString().uppercase(Locale.getDefault())
                // This runs on every keystroke. The uppercased text goes to the format check, and
                // a passing result triggers the registration lookup.
                viewModel.isValidCurp(curp)
            }

            override fun afterTextChanged(s: Editable?) { }

        })

        binding.tietCurp.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                areValidCurp()
                true
            } else {
                false
            }
        }

        binding.tvWithoutCurp.setOnClickListener {
            // The flag is set before notifying the parent, so isValid already returns true if the
            // parent checks it inside the callback.
            continueWithoutCurp = true
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedSkipCurp)
            listener.onContinueWithoutCurp()
        }

        binding.tvCurpKnow.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gob.mx/curp/"))
            startActivity(intent)
            // This recolours the link after it opens, so it reads as visited.
            binding.tvCurpKnow.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
        }
    }

    /**
     * Process the response event.
     * @param result The related [UserCurpViewModel.UserCurpResponseEvent] response.
     */
    private fun processResult(result: UserCurpViewModel.UserCurpResponseEvent) {
        when (result) {
            is UserCurpViewModel.UserCurpResponseEvent.Loading -> (activity as BaseActivity).showLoader()
            is UserCurpViewModel.UserCurpResponseEvent.IsValidCurp -> {
                // This takes the field text uppercased as in onTextChanged, and it is the value
                // sent to the lookup and the final validation.
                curp = binding.tietCurp.text.toString().uppercase(Locale.getDefault())
                isValidCurp = result.res.isSuccess
                existCurp = true
                if (result.res.isSuccess) {
                    binding.layoutCurp.clearError()
                    viewModel.existCurp(curp)
                }
                else binding.layoutCurp.error = result.res.error!!.errorMessage
                areValidCurp()
            }
            is UserCurpViewModel.UserCurpResponseEvent.ExistCurp -> {
                (requireActivity() as BaseActivity).hideLoader()
                // A missing lookup result counts as registered, so a failed or empty response
                // never unlocks the form.
                existCurp = result.res.result?.exist ?: true
                if (result.res.isSuccess) {
                    // Only an unregistered CURP goes on to the final validation, whose response is
                    // what the parent later reads through getRfcCurpFields.
                    if (!existCurp) viewModel.validateCurp(curp)
                    else {
                        val title: String? = null
                        val content = getString(R.string.curp_already_exist, curp)
                        val activity = (requireActivity() as SignUpSwapActivity)
                        val curpMessage: SpannableStringBuilder = getCurpMessageSpannable(content)
                        val support = getString(R.string.support)
                        // The title is left null, and the callback marks the field as registered.
                        activity.showErrorDialog(
                            title, content,
                            { binding.layoutCurp.error = "CURP registrado" },
                            null, support, null, curpMessage
                        )
                    }
                } else {
                    val title: String? = null
                    val content = result.res.error!!.errorMessage
                    val activity = (requireActivity() as SignUpSwapActivity)
                    activity.showErrorDialog(title, content, null, null, null, null, null)
                }
                areValidCurp()
            }
            is UserCurpViewModel.UserCurpResponseEvent.ValidateCurp -> {
                (activity as BaseActivity).hideLoader()
                // The result may be null, and in that case the parent receives a
                // ResultRfcCurpFields holding null.
                validateCurpResponse = result.res.result as ValidateCurpResponse?
                listener.onContinueWithCurp()
            }
        }
    }


    /********************************************** PRIVATES  */

    /**
     * Restore the stored values from the arguments and then from the saved state.
     * @param savedInstanceState A [Bundle] reference.
     */
    private fun recoverArgs(savedInstanceState: Bundle?) {
        arguments?.let( ::recoverFromBundle)
        // Saved state is applied after the arguments, so a restored CURP overrides one passed at
        // creation.
        savedInstanceState?.let( ::recoverFromBundle)
    }

    /**
     * Check to reestore the stored bundle variables.
     * @param bundle The parent [Bundle].
     */
    private fun recoverFromBundle(bundle: Bundle) {
        // The value is non-null whenever the key is present, because onSaveInstanceState always
        // stores a String under it.
        if(bundle.containsKey(KEY_CURP)) curp = bundle.getString(KEY_CURP)!!
    }

    /**
     * Validate the result from the SignUp Fragments. If all is valid then notify to activity.
     *
     */
    private fun areValidCurp() {
        val isComplete = this.isValid()
        listener.isCompleteUserRfcCurpFields(isComplete)
    }

    /**
     * Create the related [SpannableStringBuilder] that represent the full message.
     * @param fullMessage
     * @return [SpannableStringBuilder] The related [SpannableStringBuilder] .
     */
    private fun getCurpMessageSpannable(fullMessage: String): SpannableStringBuilder {
        val expression = fullMessage
        val fullCurp = SpannableStringBuilder(expression)
        // The bold range covers 18 characters, from 8 to 26, which matches the length of a CURP.
        // The formatted message must place the CURP at offset 8 and be at least 26 characters
        // long, or setSpan throws.
        val startIndex = 8
        val endIndex = 26

        // make the range bold and colored
        fullCurp.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        fullCurp.setSpan(ForegroundColorSpan(resources.getColor(R.color.body_text_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return fullCurp
    }

    /********************************************** PUBLICS  */

    data class ResultRfcCurpFields(val validateCurpResponse: ValidateCurpResponse?)

    /**
     * Verify if the form is valid.
     *  @return [Boolean] The flag validation.
     */
    override fun isValid(): Boolean {
        /**
         * The form is complete in only two cases: the CURP passed the format check and the lookup
         * confirmed it is not registered, or the user chose to skip. A valid but registered CURP
         * keeps it incomplete.
         */
        return if(isValidCurp && !existCurp) true
        else continueWithoutCurp
    }

    /**
     * Log the screen event the first time it is shown, otherwise notify the validation result.
     */
    override fun youAreVisibleNow() {
        // The first call only logs the screen. Later calls re-report completeness because the
        // flags may have changed while the fragment was not visible.
        if (isFirstVisible) {
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRegisterCurp, Bundle.EMPTY)
        } else areValidCurp()
    }

    /**
     * Provide all the data into a data class.
     *  @return data class [ResultRfcCurpFields].
     */
    fun getRfcCurpFields(): ResultRfcCurpFields {
        return ResultRfcCurpFields(validateCurpResponse)
    }

    companion object {

        /**
         * Creates an instance of [UserCurpFieldsFragment] with associated arguments.
         * Should be used to instantiate fragment instead of inline constructor method.
         * @return Fragment The instance.
         */
        @JvmStatic
        fun createInstance(): UserCurpFieldsFragment {
            val fragment = UserCurpFieldsFragment()
            // An empty Bundle is set so recoverArgs always has arguments to read, even though no
            // CURP is passed here.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
