/*
 * Shows the password step of login for one phone number and hands the encrypted password to a
 * LoginPasswordListener. newInstance packs the number, a has-password flag and PhoneInfo into
 * arguments, which onCreate reads back before saving the phone to shared preferences. The login
 * button stays disabled until the password field has text. The forgot-password link posts a
 * request to LoginPasswordViewModel, whose responses drive the host activity's loader, dialogs or
 * ForgotPasswordActivity, so the host must be a LoginIntroSwapActivity that is also a
 * LoaderActivity.
 */
package com.valriza.pocketpay.login.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.LoaderActivity
import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.databinding.FragmentLoginPasswordBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.login.model.PhoneInfo
import com.valriza.pocketpay.login.viewmodel.LoginPasswordEventRequest
import com.valriza.pocketpay.login.viewmodel.LoginPasswordEventResponse
import com.valriza.pocketpay.login.viewmodel.LoginPasswordViewModel
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.view.PasswordChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginPasswordFragment : Fragment() {

  companion object {
    const val TAG = "LoginPasswordFragment"

    private const val ARGUMENT_NUM = "ARGUMENT_NUM"
    private const val ARGUMENT_HAS_PASSWORD = "ARGUMENT_HAS_PASSWORD"
    private const val ARGUMENT_PHONE_INFO = "ARGUMENT_PHONE_INFO"

    /**
     * Fragments should be built here, because onCreate force-unwraps ARGUMENT_PHONE_INFO and
     * throws if it is absent.
     */
    @JvmStatic fun newInstance(num: String, hasPassword: Boolean, phoneInfo: PhoneInfo): LoginPasswordFragment {
      val fragment = LoginPasswordFragment()
      val args = Bundle()
      args.putString(ARGUMENT_NUM, num)
      args.putBoolean(ARGUMENT_HAS_PASSWORD, hasPassword)
      args.putParcelable(ARGUMENT_PHONE_INFO, phoneInfo)
      fragment.arguments = args
      return fragment
    }
  }

  /// Parameters
  private lateinit var phone: String
  private var hasPassword = true
  private lateinit var num: String
  private lateinit var phoneInfo: PhoneInfo
  private var listener: LoginPasswordListener? = null
  private val encryptionAES by inject<IEncryptionAES>()
  private val viewModel by viewModel<LoginPasswordViewModel>()
  private var _binding: FragmentLoginPasswordBinding? = null

  /// This property is only valid between onCreateView and onDestroyView.
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    phone = arguments?.getString(ARGUMENT_NUM, "") ?: ""
    hasPassword = arguments?.getBoolean(ARGUMENT_HAS_PASSWORD, true) ?: true
    // Keeps the last eight characters as key material for getEnPass; for example "5215512345678"
    // gives "12345678", and a number of eight or fewer characters is kept whole.
    num = if (phone.length > 7) phone.substring(phone.length-8, phone.length) else phone
    phoneInfo = arguments?.getParcelable(ARGUMENT_PHONE_INFO)!!

    // React to the view model events: loader, password dialogs and reset link
    viewModel.liveData.observe(this, {
      when(it) {
        is LoginPasswordEventResponse.ShowLoader -> {
          (activity as LoginIntroSwapActivity).showLoader()
        }
        is LoginPasswordEventResponse.RequestResetPassword -> {
          (activity as LoginIntroSwapActivity).hideLoader()
          // A failed result is assumed to carry a non-null error, which is unwrapped in the else
          // branch.
          if (it.res.isSuccess) {
            MessageDialog.createInstance("Olvidé contraseña", it.res.result!!).show(parentFragmentManager, "")
          } else {
            (activity as LoginIntroSwapActivity as LoaderActivity).showErrorDialog("Ups", it.res.error!!.errorMessage)
          }
        }
        is LoginPasswordEventResponse.GeneratePassword -> {
          (activity as LoginIntroSwapActivity).hideLoader()
          if (it.res.isSuccess) {
            MessageDialog.createInstance("Generar contraseña", it.res.result!!).show(parentFragmentManager, "")
          } else {
            (activity as LoginIntroSwapActivity as LoaderActivity).showErrorDialog("Ups", it.res.error!!.errorMessage)
          }
        }
        is LoginPasswordEventResponse.RequestResetPasswordLink -> {
          (activity as LoginIntroSwapActivity).hideLoader()
          if (it.res.isSuccess) {
            // The title, message and email from a successful link result are passed through to
            // ForgotPasswordActivity.
            ForgotPasswordActivity.startActivity(this, it.res.result!!.title, it.res.result.message, it.res.result.email)
          } else {
            (activity as LoginIntroSwapActivity as LoaderActivity).showErrorDialog("Ups", it.res.error!!.errorMessage)
          }
        }
      }
    })

    // requireContext works here because onAttach has already run before onCreate.
    savePhone()

    super.onCreate(savedInstanceState)
  }

  override fun onAttach(context: Context) {
    // If both the target fragment and the context implement the listener, the context wins because
    // it is assigned second.
    if (targetFragment is LoginPasswordListener) {
      listener = targetFragment as LoginPasswordListener
    }
    if (context is LoginPasswordListener) {
      listener = context
    }
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentLoginPasswordBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Static text values
    binding.bottomButtonSection.buttonOk.text = getString(R.string.login_capped)

    // Tap listener
    binding.bottomButtonSection.buttonOk.setOnClickListener {
      // Tap on Login button
      listener?.onClickLogin(null, getEnPass(), phone)
    }

    /**
     * If user has a password, will see the forgot password,
     * otherwise will see the "without password"
     */
    if (hasPassword) {
      // Only the label differs by hasPassword; both cases share the same click action below.
      binding.tvForgotPassword.text = getString(R.string.forgot_password)
    } else {
      binding.tvForgotPassword.text = getString(R.string.without_password)
    }

    binding.tvForgotPassword.setOnClickListener {
      // The request carries the full phone, not the shortened num.
      viewModel.postEvent(LoginPasswordEventRequest.RequestResetPasswordLink(phone))
    }

    binding.etcpPassword.setPasswordChangeListener(object: PasswordChangeListener {
      override fun onPasswordChange(text: String) {
        // Any non-empty text enables login; no other password rule is checked here.
        binding.bottomButtonSection.buttonOk.isEnabled = text.isNotEmpty()
      }
    })

    binding.ivShowSupport.setOnClickListener {
      (activity as LoginIntroSwapActivity as LoaderActivity).showSupport("LoginWithPasswordScreen")
    }
    binding.tvNotMe.setOnClickListener {
      (activity as LoginIntroSwapActivity as LoaderActivity).showSupport("LoginWithPasswordScreen")
    }

    binding.tvName.text = phoneInfo.name
    binding.tvMail.text = phoneInfo.email
    // Starts disabled, since the password listener only fires on a change.
    binding.bottomButtonSection.buttonOk.isEnabled = false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the reference releases the view hierarchy; the binding getter throws after this
    // point.
    _binding = null
  }

  private fun getEnPass(): String {
    // The key is num followed by its reverse, so "12345678" gives "1234567887654321". The string
    // resource is passed as the third argument.
    val en = encryptionAES.encrypt(binding.etcpPassword.getText(), num + num.reversed(), requireContext().getString(R.string.session_encryption_key))
    // When encryption fails, an empty string is returned and onClickLogin is still called with it.
    return if (en.isSuccess) {
      en.result!!
    } else {
      ""
    }
  }

  private fun savePhone() {
    // initialize must run before getInstance for the manager to have a context.
    SharedPreferencesManager.initialize(requireContext())
    SharedPreferencesManager.getInstance().savePhone(phone)
  }
}
