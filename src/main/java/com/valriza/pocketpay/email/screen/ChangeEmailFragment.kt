/*
 * A screen where the user types a new email address. The button checks the address format, asks
 * the authorization manager to authorize the action and, when authorized, posts a change request
 * to the view model. View model events show the loader or deliver the result. On success a message
 * dialog is shown, and its OK posts OnEmailChanged for the flow graph to finish; on failure a
 * fixed error dialog is shown.
 */
package com.valriza.pocketpay.email.screen

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.email.viewmodel.ChangeEmailEventRequest
import com.valriza.pocketpay.email.viewmodel.ChangeEmailEventResponse
import com.valriza.pocketpay.email.viewmodel.ChangeEmailViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeEmailFragment : ToolbarFragment() {
    private lateinit var tilEmail: TextInputLayout
    private lateinit var tietEmail: TextInputEditText
    private lateinit var btnAction: AppCompatButton

    private val authorizationManager by inject<IAuthorizationManager>()
    private val viewModel by viewModel<ChangeEmailViewModel>()

    override fun getScreen(): ScreenEvent = ChangeEmailFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowChangeEmail)
        // The observer is registered with the fragment itself as lifecycle owner, before
        // super.onCreate. ShowLoader only shows the spinner; the ChangeEmail response later hides
        // it.
        viewModel.events.observe(this) {
            when (it) {
                ChangeEmailEventResponse.ShowLoader -> showLoader()
                is ChangeEmailEventResponse.ChangeEmail -> processChangeEmailResponse(it)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_change_email,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ChangeEmailAddress)
        setupViews(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupViews(view: View) {
        tilEmail = view.findViewById(R.id.til_email)
        tietEmail = view.findViewById(R.id.tiet_email)
        btnAction = view.findViewById(R.id.btn_action)
        // Each click runs the whole check again, so repeated taps can start more than one
        // authorization.
        btnAction.setOnClickListener {
            changeEmail()
        }
    }

    private fun changeEmail() {
        val email = tietEmail.text.toString()
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tilEmail.error = null
            // The callback captures the email read before authorization, so edits made while
            // authorizing do not change the request. A denied authorization posts nothing and
            // shows nothing.
            authorizationManager.authorizeAction(this,
                object : AuthorizationCallback {
                    override fun onAuthorize(authorized: Boolean) {
                        if (authorized)
                            viewModel.postEvent(
                                ChangeEmailEventRequest.ChangeEmail(email)
                            )
                    }
                }, getScreen())

        } else tilEmail.error = "El correo no tiene un formato correcto"
    }

    /**
     * The loader is hidden first so it goes away on both success and failure.
     */
    private fun processChangeEmailResponse(event: ChangeEmailEventResponse.ChangeEmail) {
        hideLoader()
        val res = event.res
        if (res.isSuccess) {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.EmailAddressChanged)
            // On success the result is asserted non-null. Its pair's two parts are passed as
            // showMessage's first two arguments.
            showMessage(
                res.result!!.first, res.result.second, listener = object :
                    MessageDialog.MessageDialogListener {
                    override fun onOkClicked() {
                        // The field is read again when OK is clicked, so the event carries the
                        // field's text at that moment.
                        postScreenEvent(ChangeEmailFragmentEvent.OnEmailChanged(tietEmail.text.toString()))
                    }

                    override fun onCancelClicked() {}

                    override fun onDismiss() {}
                }
            )
        } else {
            // Every failure gets the same fixed title and text; nothing from the response is
            // shown.
            showError(
                "Cambio de correo",
                "Ocurrió un error al tratar de cambiar el correo, por favor contacta a soporte"
            )
        }
    }
}
