/*
 * Shows a password screen built from a title, a message and an optional email passed as intent
 * extras, and sends the view model's ForgotPassword request as soon as it opens. The companion
 * startActivity overloads pack the extras. onCreate reads them back, subscribes to view model
 * events, sets up the toolbar and views, and only then posts the request. A ShowLoader event shows
 * the loader; the ForgotPassword response hides it and shows an error dialog on failure. A button
 * tries to open an email app and shows a toast if none can be started.
 */
package com.valriza.pocketpay.login.screen

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.ToolbarActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.viewmodel.ForgotPasswordEventRequest
import com.valriza.pocketpay.login.viewmodel.ForgotPasswordEventResponse
import com.valriza.pocketpay.login.viewmodel.ForgotPasswordViewModel
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : ToolbarActivity() {

    /**
     * Koin supplies the view model through this delegate; it is first resolved when onCreate
     * subscribes to its events.
     */
    private val viewModel by viewModel<ForgotPasswordViewModel>()

    /**
     * Assigned only in bindViews, so setupViews must run after it, or reading these throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvMessage: AppCompatTextView
    private lateinit var tvEmail: AppCompatTextView
    private lateinit var tvEmailDescription: AppCompatTextView
    private lateinit var btnOpenMail: AppCompatButton

    /**
     * Copies of the intent extras. Each is null when its extra is missing, and a null email hides
     * the email rows.
     */
    private var title: String? = null
    private var message: String? = null
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRecoverPassword)

        // If the intent has no extras, all three stay null and the text views are set to no text.
        title = intent.extras?.getString(TITLE_KEY)
        message = intent.extras?.getString(MESSAGE_KEY)
        email = intent.extras?.getString(EMAIL_KEY)

        // The observer is registered before the request is posted in the last step, so the
        // response has a subscriber when it arrives.
        viewModel.events.observe(this) {
            when (it) {
                ForgotPasswordEventResponse.ShowLoader -> {
                    showLoader()
                }
                is ForgotPasswordEventResponse.ForgotPassword -> {
                    processForgotPassword(it.res)
                }
            }
        }

        setupToolbar(getString(R.string.back_title), R.color.surface_color_700, R.color.white)
        bindViews()
        setupViews()
        // Posted last, after the views are bound, because the response handlers touch the loader
        // and the dialog.
        viewModel.postEvent(ForgotPasswordEventRequest.ForgotPassword)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.main_menu, menu)
        // Returning true makes the inflated main_menu show in the toolbar.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home arrow acts as back and consumes the click.
                onBackPressed()
                return true
            }
            R.id.menu_item_support -> {
                // No return here, so after opening support the click also passes on to the
                // superclass handler.
                showSupport("ForgotPasswordScreen")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindViews() {
        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_message)
        tvEmail = findViewById(R.id.tv_mail)
        tvEmailDescription = findViewById(R.id.tv_mail_description)
        btnOpenMail = findViewById(R.id.btn_open_mail)
    }

    private fun setupViews() {
        tvTitle.text = title
        tvMessage.text = message
        // Any non-null email, even an empty one, shows both the address and its description; only
        // null hides them.
        if (email != null) {
            tvEmail.visible()
            tvEmailDescription.visible()
            tvEmail.text = email
        } else {
            tvEmail.gone()
            tvEmailDescription.gone()
        }

        btnOpenMail.setOnClickListener {
            try {
                // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen, not a
                // compose screen. If no app handles it, startActivity throws and the catch shows a
                // toast.
                val emailUri = Intent(Intent.ACTION_MAIN)
                emailUri.addCategory(Intent.CATEGORY_APP_EMAIL)
                startActivity(emailUri)
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    "No se encontró una aplicación de correo electronico",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The loader is hidden for every result. Success does nothing more; a failed Result must carry
     * a non-null error, whose message is shown with no title.
     */
    private fun processForgotPassword(res: Result<String>) {
        hideLoader()
        if (!res.isSuccess) {
            showErrorDialog(null, res.error!!.errorMessage)
        }
    }

    companion object {
        private const val TITLE_KEY = "FORGOT_PASSWORD_ACTIVITY.TITLE_KEY"
        private const val MESSAGE_KEY = "FORGOT_PASSWORD_ACTIVITY.MESSAGE_KEY"
        private const val EMAIL_KEY = "FORGOT_PASSWORD_ACTIVITY.EMAIL_KEY"

        /**
         * Both overloads put the same three extras. A null email is stored as null and read back
         * as null in onCreate.
         */
        fun startActivity(fragment: Fragment, title: String, message: String, email: String?) {
            val intent = Intent(fragment.context, ForgotPasswordActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(MESSAGE_KEY, message)
            intent.putExtra(EMAIL_KEY, email)
            fragment.startActivity(intent)
        }

        fun startActivity(activity: FragmentActivity, title: String, message: String, email: String?) {
            val intent = Intent(activity, ForgotPasswordActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(MESSAGE_KEY, message)
            intent.putExtra(EMAIL_KEY, email)
            activity.startActivity(intent)
        }
    }
}
