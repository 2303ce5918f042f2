/*
 * Lets a user set a new password after following a forgotten-password link, given the phone and
 * token that startActivity passes as intent extras. onCreate reads the extras, subscribes to the
 * view model's events, binds and sets up the views, then starts a timer that sends the user to the
 * splash screen. Both password fields report edits through onPasswordChange, which enables saving
 * only when both are valid and equal. Saving sends a ChangePassword request to the view model. Its
 * ShowLoader and ChangesPassword events come back through the observer, and the result is logged
 * to analytics before MainActivity opens or an error is shown.
 */
package com.valriza.pocketpay.forgotpassword.screen

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.activity.SplashActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.forgotpassword.viewmodel.ChangeForgottenPasswordEventRequest
import com.valriza.pocketpay.forgotpassword.viewmodel.ChangeForgottenPasswordEventResponse
import com.valriza.pocketpay.forgotpassword.viewmodel.ChangeForgottenPasswordViewModel
import com.valriza.pocketpay.view.EditTextCreatePassword
import com.valriza.pocketpay.view.PasswordChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeForgottenPasswordActivity : BaseActivity(), PasswordChangeListener {

    private lateinit var etcpNewPassword: EditTextCreatePassword
    private lateinit var etcpConfirmPassword: EditTextCreatePassword
    private lateinit var btnSavePassword: AppCompatButton
    private lateinit var ivShowSupport: AppCompatImageView
    private var phone:String? = null
    private var token:String? = null
    private val viewModel: ChangeForgottenPasswordViewModel by viewModel()
    companion object {
        private const val PHONE_KEY = "CHANGE_FORGOTTEN_PASSWORD_ACTIVITY.PHONE_KEY"
        private const val TOKEN_KEY = "CHANGE_FORGOTTEN_PASSWORD_ACTIVITY.TOKEN_KEY"
        // 300000 ms is five minutes; because the tick interval equals the duration, onTick does
        // nothing useful and only onFinish matters.
        private const val CHANGE_PASSWORD_TIME_MILLIS = 300000L

        fun startActivity(activity: FragmentActivity,phone:String,token:String) {
            val intent = Intent(activity, ChangeForgottenPasswordActivity::class.java).apply {
                // The flags clear the existing task, so Back cannot return to the screens that led
                // here.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(PHONE_KEY,phone)
                putExtra(TOKEN_KEY,token)
            }
            activity.startActivity(intent)
        }
    }

    // Sends the user back to the splash screen once the time to change the password runs out
    private val timerExpiredChangePassword = object :CountDownTimer(CHANGE_PASSWORD_TIME_MILLIS,
        CHANGE_PASSWORD_TIME_MILLIS
    ) {
        override fun onTick(p0: Long) { }

        override fun onFinish() {
            SplashActivity.startActivity(this@ChangeForgottenPasswordActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowChangePassword)
        setContentView(R.layout.activity_change_forgotten_password)
        phone = intent?.extras?.getString(PHONE_KEY)
        token = intent?.extras?.getString(TOKEN_KEY)
        // The observer is registered before the views are set up, so it is in place before any
        // save can be clicked; the when is not exhaustive, so other event types are ignored.
        viewModel.events.observe(this) { event ->
            when(event){
                is ChangeForgottenPasswordEventResponse.ShowLoader -> showLoader()
                is ChangeForgottenPasswordEventResponse.ChangesPassword -> processChangePasswordResult(event.result)
            }
        }
        bindViews()
        setupViews()
        // The timer is not paused or restarted on pause or rotation; a recreated activity gets a
        // fresh five-minute timer.
        timerExpiredChangePassword.start()
    }

    override fun onDestroy() {
        // Cancelling prevents onFinish from launching the splash screen after this activity is
        // gone.
        timerExpiredChangePassword.cancel()
        super.onDestroy()
    }

    private fun bindViews(){
        etcpNewPassword = findViewById(R.id.etcp_new_password)
        etcpConfirmPassword = findViewById(R.id.etcp_confirm)
        btnSavePassword = findViewById(R.id.btn_save_password)
        ivShowSupport = findViewById(R.id.iv_show_support)
    }

    private fun setupViews(){
        etcpNewPassword.setPasswordChangeListener(this)
        etcpConfirmPassword.setPasswordChangeListener(this)

        btnSavePassword.setOnClickListener {
            // Missing extras, for example after a launch without startActivity, show a generic
            // error instead of sending a request.
            if(phone != null && token != null) {
                viewModel.processEvent(
                    ChangeForgottenPasswordEventRequest.ChangePassword(
                        phone = phone.toString(),
                        newP = etcpNewPassword.getText(),
                        token = token.toString()
                    )
                )
            }
            else{
                showErrorDialog(message = "Ocurri\u00f3 un error, por favor repite el proceso")
            }
        }
        ivShowSupport.setOnClickListener{
            showSupport("ChangeForgottenPasswordScreen")
        }
    }

    override fun onPasswordChange(text: String) {
        updateSaveButtonEnabled()
    }

    private fun updateSaveButtonEnabled(){
        // Example: two valid fields holding "Abc123" and "Abc124" keep the button disabled until
        // the texts match exactly.
        btnSavePassword.isEnabled = etcpNewPassword.isValid() && etcpConfirmPassword.isValid() && etcpNewPassword.getText() == etcpConfirmPassword.getText()
    }

    private fun processChangePasswordResult(result: Result<String>){
        hideLoader()
        // The analytics bundle always has "success" and adds "fail" only when the error has a
        // message.
        val bundle = Bundle().apply {
            putBoolean("success", result.isSuccess)
            result.error?.errorMessage?.let {
                putString("fail", it)
            }
        }
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.PasswordChanged, bundle)
        if (result.isSuccess) {
            // The original intent is forwarded, so MainActivity receives the same extras and link
            // data this screen was started with.
            MainActivity.startActivityWithDyn(this, intent)
            finish()
        }
        else{
            // The server's message is preferred, falling back to the same generic text used when
            // the extras are missing.
            showErrorDialog(message = result.error?.errorMessage?:"Ocurri\u00f3 un error, por favor repite el proceso")
        }
    }
}
