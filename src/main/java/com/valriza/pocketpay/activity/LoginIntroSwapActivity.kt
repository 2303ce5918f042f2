/*
 * Runs the login entry screen: an intro carousel whose length comes from the remote config, then
 * login by phone and password, with Facebook as another way into phone verification. On create it
 * signs out any Parse and Facebook session, asks the view model for the config, and reports a
 * stored campaign id. User actions post LoginEvent values to LoginViewModel, and each
 * LoginResponse on userLiveData goes to one process method. Phone verification returns through
 * onActivityResult and is handled in onPostResume. An existing account leads to the password
 * fragment, a missing one to sign-up, and a successful login to MainActivity, carrying any dynamic
 * link.
 */
package com.valriza.pocketpay.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.tabs.TabLayout
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.facebook.model.FacebookUser
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.callables.ClaimTransaction
import com.valriza.pocketpay.api.parse.callables.SendMoneyLink
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.ErrorCode
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.databinding.ActivityIntroLoginSwapBinding
import com.valriza.pocketpay.facebook.FacebookWrapperAccess
import com.valriza.pocketpay.facebook.IResultFacebookAccess
import com.valriza.pocketpay.login.model.LoginDeviceSession
import com.valriza.pocketpay.login.model.LoginModel
import com.valriza.pocketpay.login.model.PhoneInfo
import com.valriza.pocketpay.login.screen.CardViewFragment
import com.valriza.pocketpay.login.screen.IntroFragment
import com.valriza.pocketpay.login.screen.LoginPasswordFragment
import com.valriza.pocketpay.login.screen.LoginPasswordListener
import com.valriza.pocketpay.login.screen.LoginSignUpFragment
import com.valriza.pocketpay.login.screen.phoneVerification.PhoneVerificationActivity
import com.valriza.pocketpay.login.usecase.VerificationPhoneResults
import com.valriza.pocketpay.login.viewmodel.LoginViewModel
import com.valriza.pocketpay.signup.SignUpSwapActivity
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.OnDismissListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginIntroSwapActivity : LoaderActivity(), LoginPasswordListener, OnDismissListener, IResultFacebookAccess {

    /**
     * Called by the password fragment. It builds a LoginModel with an empty PIN and a device
     * session taken from this activity, and passes the encrypted password through unchanged. The
     * answer comes back as a LoginResult and is handled by processLoginEvent.
     */
    override fun onClickLogin(
        mail: String?,
        encryptedPass: String,
        phone: String
    ) {
        val loginModel = LoginModel(email = mail,
            phone = phone,
            pin = "",
            loginDeviceSession = LoginDeviceSession.createFrom(this),
            pass = encryptedPass)
        loginViewModel.postEvent(LoginViewModel.LoginEvent.Login(loginModel))
    }

    /**
     * Holds the Facebook token. It is set in setupFacebook and replaced when a Facebook login
     * succeeds.
     */
    private var accessToken: AccessToken? = null
    /**
     * Set in onCreate by setupFacebook. onActivityResult dereferences it with !!, so that setup
     * has to run first.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Set only when a Facebook profile is fetched. When present, sign-up is started with this
     * profile as well as the phone.
     */
    private var facebookUser: FacebookUser? = null

    /**
     * Set by onActivityResult and cleared in onPostResume. It delays handling of the phone
     * verification result until the activity has resumed.
     */
    private var resolveAccountKitResult: Boolean = false

    private val loginViewModel: LoginViewModel by viewModel()

    /**
     * The launch intent's dynamic link, restored after recreation and passed on to sign-up or to
     * MainActivity after login.
     */
    private var intentForDynamicLink: Intent? = null

    private lateinit var adapter: IntroAdapter
    lateinit var binding: ActivityIntroLoginSwapBinding
    /**
     * Stays null until setupViews finds it. The pager's adapter is only attached later, when the
     * config response arrives.
     */
    private var viewPager: ViewPager? = null

    /**
     * The phone typed for login, set by logInWithPhone and kept across recreation.
     * processUserHasPassword needs it in order to open the password fragment.
     */
    private var phone: String? = null
    /**
     * Mirrors the config flag that setupPager last applied: one intro page instead of five.
     */
    private var showOneScreenOnBoarding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Any Parse user left signed in is logged out, so login always starts with no session.
            // Exceptions from this step are ignored.
            if (ParseUser.getCurrentUser() != null) {
                ParseUser.logOut()
            }
        } catch (e: Exception) {
        }


        binding = ActivityIntroLoginSwapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only views and listeners are set here. The pager gets its adapter in setupPager, after
        // the GetConfig response.
        setupViews()
        setupFacebook()
        // Restores the dynamic link and phone when the activity is recreated.
        initVarFromBundle(savedInstanceState)
        loginViewModel.userLiveData.observe(this) {
            when (it) {
                is LoginViewModel.LoginResponse.ShowLoading -> showLoader()
                is LoginViewModel.LoginResponse.LoadingAccount -> showLoader()
                is LoginViewModel.LoginResponse.PhoneIntentResult -> processPhoneResult(it)
                is LoginViewModel.LoginResponse.LoginResult -> processLoginEvent(it)
                is LoginViewModel.LoginResponse.ResetPINResult -> processPinReset(it.result)
                is LoginViewModel.LoginResponse.UserHasPassword -> processUserHasPassword(it)
                is LoginViewModel.LoginResponse.GetConfig -> processGetConfig(it.result)
            }
        }
        // The response goes to processGetConfig, which builds the pager. Until it arrives, the
        // carousel has no adapter.
        loginViewModel.postEvent(LoginViewModel.LoginEvent.GetConfig)
        // The campaign id is reported once per stored URI, because searchCid removes the URI after
        // reading it.
        val cid = searchCid()
        cid?.let {
            loginViewModel.postEvent(LoginViewModel.LoginEvent.SendTrackingLeadDownloadEvent(it))
        }
    }

    override fun onBackPressed() {
        // The checks run in order: first close the password fragment if it is shown, then step
        // back one intro page, and only on page 0 leave the activity.
        val loginPasswordFragment =
            supportFragmentManager.findFragmentByTag("LoginPasswordFragment")
        if (loginPasswordFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(loginPasswordFragment)
                .commit()
        } else if (viewPager != null && viewPager!!.currentItem > 0) {
            viewPager!!.setCurrentItem(viewPager!!.currentItem - 1, true)
        } else
            super.onBackPressed()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (intent != null) {
            // Runs on every resume and reads the launch intent again. The field takes the extra
            // when it is present and becomes null when it is absent, which replaces any value
            // restored from the bundle.
            intentForDynamicLink = if (intent.hasExtra(PARAM_KEY_DYNAMIC_LINK))
                intent.extras!![PARAM_KEY_DYNAMIC_LINK] as Intent
            else null
        }
        // The result is handled once: the flag is cleared before the event is posted.
        if (resolveAccountKitResult) {
            resolveAccountKitResult = false
            phoneIntentResult?.let {
                manageAccountKitResult(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // Data returned with request code 12 is stored for onPostResume. Every other request
            // goes to the Facebook CallbackManager. Results with null data are dropped.
            if (requestCode == 12) {
                phoneIntentResult = it
                resolveAccountKitResult = true
            } else
                callbackManager!!.onActivityResult(requestCode, resultCode, it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (intentForDynamicLink != null)
            // Only non-null values are saved, and initVarFromBundle overwrites a field only when
            // its key is present.
            outState.putParcelable(PARAM_KEY_DYNAMIC_LINK, intentForDynamicLink)
        if (phone != null)
            outState.putString(PARAM_PHONE, phone)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        initVarFromBundle(savedInstanceState)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        viewPager = findViewById<View>(R.id.view_pager) as ViewPager
        val dotsIndicator: TabLayout = findViewById<View>(R.id.dots) as TabLayout
        binding.contactSupport.setOnClickListener {
            showSupport("Start")
        }

        binding.btnCancel.setOnClickListener {
            // Moves forward one page. ViewPager clamps the index, so on the last page nothing
            // changes.
            val nextPage = (viewPager?.currentItem ?: 0) + 1
            viewPager?.setCurrentItem(nextPage, true)
        }
        binding.skipIntro.setOnClickListener {
            // Uses the page count as the index, one past the last page. ViewPager clamps it, so
            // with 5 pages the index 5 becomes page 4, the login page. The adapter must already be
            // set by setupPager.
            viewPager?.setCurrentItem(adapter.count, true)
        }
    }

    private fun setupPager(showOneScreenOnBoarding: Boolean) {
        this.showOneScreenOnBoarding = showOneScreenOnBoarding
        binding.skipIntro.isVisible = showOneScreenOnBoarding.not()
        viewPager = findViewById<View>(R.id.view_pager) as ViewPager
        // The adapter gets 1 page when showOneScreenOnBoarding is true and 5 pages otherwise.
        adapter = IntroAdapter(supportFragmentManager, showOneScreenOnBoarding)
        viewPager?.adapter = adapter
        viewPager?.setCurrentItem(0, true)
        val dotsIndicator = findViewById<View>(R.id.dots) as TabLayout
        dotsIndicator.setupWithViewPager(viewPager)
        // Tab listeners are removed after setup, so the dots only show the current position and
        // tapping them does not change pages.
        dotsIndicator.clearOnTabSelectedListeners()
        // With 5 pages, lastIndexOfPage is 4. With 1 page it is 0, which makes the range below
        // empty.
        val lastIndexOfPage = viewPager!!.adapter!!.count - 1
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(position: Int) {
                // Example with 5 pages: positions 0 to 3 are not the last page, so they show dots,
                // skip and next. At position 4 these are hidden and contact support is shown. In
                // one-screen mode the dots, skip and next stay hidden.
                val isNotTheLastPage = position in 0 until lastIndexOfPage
                dotsIndicator.isVisible = isNotTheLastPage && showOneScreenOnBoarding.not()
                binding.skipIntro.isVisible = isNotTheLastPage && showOneScreenOnBoarding.not()
                binding.btnCancel.isVisible = isNotTheLastPage && showOneScreenOnBoarding.not()
                binding.contactSupport.isVisible = isNotTheLastPage.not()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // ViewPager does not report a selection for the first page, so the initial visibility for
        // page 0 is set here.
        binding.btnCancel.isVisible = showOneScreenOnBoarding.not()
        binding.contactSupport.isVisible = showOneScreenOnBoarding
    }

    private var phoneIntentResult: Intent? = null

    private fun manageAccountKitResult(
        data: Intent
    ) {
        // The view model answers with a PhoneIntentResult, which processPhoneResult handles.
        loginViewModel.postEvent(LoginViewModel.LoginEvent.PhoneResultEvent(data))
    }

    fun initWithAccountKit() {
        PhoneVerificationActivity.startActivityForResult(this)
    }

    private fun setupFacebook() {
        // A token left from earlier is logged out, so each visit starts a new Facebook login.
        accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null) {
            LoginManager.getInstance().logOut()
        }
        accessToken = AccessToken.getCurrentAccessToken()
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    accessToken = loginResult.accessToken
                    // The profile request runs asynchronously. It reports back through
                    // onFacebookUserFetch or onErrorFacebook.
                    FacebookWrapperAccess(this@LoginIntroSwapActivity).executeRequestAsync(loginResult.accessToken)
                }

                override fun onCancel() {}
                override fun onError(error: FacebookException) = onErrorFacebook(error)
            })
    }

    override fun onErrorFacebook(exception: Exception) {
        // The user sees the localised message followed by the raw exception text.
        handleTextError(
            binding.parent,
            getString(R.string.facebook_login_error) + "Error trying to getToken on FB $exception",
            "start"
        )
    }

    override fun onFacebookUserFetch(facebookUser: FacebookUser) {
        // The Facebook user is kept for the sign-up; the phone is checked as for "Continuar".
        this.facebookUser = facebookUser
        initWithAccountKit()
    }

    /**
     * A success opens the password fragment over binding.parent with the tag that onBackPressed
     * looks for. A null result counts as no password. If phone is null, nothing happens.
     */
    private fun processUserHasPassword(eventResult: LoginViewModel.LoginResponse.UserHasPassword) {
        hideLoader()
        eventResult.result.let { resultLogin ->
            if (resultLogin.isSuccess) {
                if (phone != null) {
                    supportFragmentManager
                        .beginTransaction()
                        .addToBackStack("LoginPasswordFragment")
                        .add(
                            binding.parent.id,
                            LoginPasswordFragment.newInstance(
                                phone!!,
                                resultLogin.result == true,
                                eventResult.phoneInfo
                            ),
                            "LoginPasswordFragment"
                        )
                        .commit()
                }
            } else {
                showErrorDialog(
                    this@LoginIntroSwapActivity.getString(R.string.ups_with_out_emoji),
                    "Ocurrió un error al consultar información, por favor contacta a soporte (201)"
                )
            }
        }
    }

    private fun processPhoneResult(result: LoginViewModel.LoginResponse.PhoneIntentResult) {
        // Errors and the account-exists answer are handled on separate paths. Loading states were
        // already handled by the observer.
        when (result.phoneIntentResult) {
            is VerificationPhoneResults.ErrorPhone -> processResultError(result.phoneIntentResult.error)
            is VerificationPhoneResults.PhoneExistsResult -> processPhoneExistsResult(result.phoneIntentResult)
        }
    }

    private fun processLoginEvent(eventResult: LoginViewModel.LoginResponse.LoginResult) {
        hideLoader()
        eventResult.result.let { resultLogin ->
            if (resultLogin.isSuccess) {
                successLogin()
            } else {
                showError(
                    resultLogin.error,
                    R.string.uh_something_were_wrong,
                    "start"
                )
            }
        }
    }

    /**
     * If the config fails or has no result, the full five-page carousel is used.
     */
    private fun processGetConfig(result: Result<ConfigUser>) {
        hideLoader()
        var showsOneScreenPager: Boolean = false
        if (result.isSuccess) {
            showsOneScreenPager = result.result!!.showOneScreenOnBoarding
        }
        setupPager(showsOneScreenPager)
    }

    /**
     * On success, the returned string becomes the body of the email-sent dialog.
     */
    private fun processPinReset(result: Result<String?>) {
        hideLoader()
        if (result.isSuccess) {
            showResultDialog(
                this.getString(R.string.email_sent),
                result.result!!,
                false,
                "📧",
                ""
            )
        } else {
            showError(result.error, R.string.uh_something_were_wrong, "start")
        }
    }

    private fun processPhoneExistsResult(phoneResult: VerificationPhoneResults.PhoneExistsResult) {
        hideLoader()
        // An existing account continues to the password step. A confirmed missing account goes to
        // sign-up with the pending dynamic link and the Facebook user, if any. Any other outcome, a
        // failure or a null result, is handled as an error.
        if (phoneResult.phoneResult.isSuccess && phoneResult.phoneResult.result?.hasAccount == true) {
            logInWithPhone(
                phoneResult.phoneTrim,
                phoneResult.phoneResult.result!!
            )
        } else if (phoneResult.phoneResult.isSuccess && phoneResult.phoneResult.result?.hasAccount == false) {
            facebookUser?.let {
                SignUpSwapActivity.startActivity(
                    this@LoginIntroSwapActivity, it, phoneResult.phoneTrim,
                    intentForDynamicLink
                )
            } ?: SignUpSwapActivity.startActivity(
                this@LoginIntroSwapActivity, phoneResult.phoneTrim,
                intentForDynamicLink
            )
        } else {
            // Covers failures and a success with no result. The error is dereferenced with !!.
            processResultError(phoneResult.phoneResult.error!!)
        }
    }

    private fun processResultError(error: Error) {
        hideLoader()
        // For INVALID_ACCESS the error's own message is shown under a generic title. All other
        // codes get the generic message.
        if (error.errorCode == ErrorCode.INVALID_ACCESS.code) {
            showError(error, getString(R.string.ups_with_out_emoji), error.errorMessage, "start")
        } else {
            showError(error, R.string.uh_something_were_wrong, "start")
        }
    }

    override fun onDismissDialog(tag: String?) {

    }

    private fun successLogin() {
        hideLoader()
        // Sets GlobalNavigationResult to this activity's name before MainActivity is started.
        GlobalNavigationResult.result = LoginIntroSwapActivityName
        // The dynamic link is checked in this order: a send-money link first, then a claim id,
        // then any other link. Without a link, MainActivity starts plainly.
        if (intentForDynamicLink != null) {
            if (SendMoneyLink.hasValidIntentMoneyLink(intentForDynamicLink!!)) {
                MainActivity.startActivityLogin(
                    this@LoginIntroSwapActivity,
                    SendMoneyLink.getSendMoneyLink(intentForDynamicLink!!),
                    intentForDynamicLink!!
                )
                // This branch returns before finish().
                return
            } else {
                val id = ClaimTransaction.getClaimIdOrNull(intentForDynamicLink!!)
                if (id != null)
                    MainActivity.startActivityLoginWithDynamic(
                        this@LoginIntroSwapActivity,
                        id, intentForDynamicLink!!
                    )
                else
                    MainActivity.startActivityWithDyn(this@LoginIntroSwapActivity, intentForDynamicLink!!)
            }
        } else
            MainActivity.startActivity(this@LoginIntroSwapActivity, false)
        finish()
    }

    private fun logInWithPhone(phone: String, phoneInfo: PhoneInfo) {
        hideLoader()
        this.phone = phone
        // The phone is saved before the event is posted, because processUserHasPassword reads it
        // when the answer arrives.
        loginViewModel.postEvent(LoginViewModel.LoginEvent.UserHasPassword(phone, phoneInfo))
    }

    private fun initVarFromBundle(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey(PARAM_KEY_DYNAMIC_LINK)) {
            intentForDynamicLink =
                savedInstanceState.getParcelable(PARAM_KEY_DYNAMIC_LINK)
        }
        // A missing key gives null, and a null never clears a phone that is already set.
        val phone = savedInstanceState?.getString(PARAM_PHONE)
        if (phone != null)
            this.phone = phone
    }

    private fun searchCid(): String? {
        // Reads the stored URI string and parses it. It continues only when the URI has a cid
        // query parameter, so it returns null when there is no URI or no cid.
        return SharedPreferencesManager.initialize(this)
            .let { SharedPreferencesManager.getInstance().getUriString() }
            ?.let { Uri.parse(it) }?.takeIf { it.queryParameterNames.contains("cid") }
            ?.let {
                val cid = it.getQueryParameter("cid")!!
                saveCid(cid)
                // The cid is saved on its own, and the URI is removed, so later launches skip the
                // tracking event.
                SharedPreferencesManager.getInstance().removeUriString()
                cid
            }
    }

    private fun saveCid(cid: String) {
        SharedPreferencesManager.initialize(this).run {
            SharedPreferencesManager.getInstance().saveCid(cid = cid)
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment is first created. Each intro
     * analytics event is logged at creation, not on every visit.
     */
    class IntroAdapter(fm: FragmentManager, private val showOneScreenOnBoarding: Boolean) :
        FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getItem(position: Int): Fragment {

            // Only position 0 exists in one-screen mode. Any other position throws, which matches
            // getCount returning 1.
            return if (showOneScreenOnBoarding) {
                when (position) {
                    0 -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.IntroScreen1)
                        IntroFragment.createInstance(R.layout.layout_carrousel_unique)
                    }
                    else -> {
                        throw IllegalArgumentException("Parameter not known $position")
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.IntroScreen1)
                        IntroFragment.createInstance(R.layout.layout_carrousel_i)
                    }

                    1 -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.IntroScreen2)

                        IntroFragment.createInstance(R.layout.layout_carrousel_ii)
                    }

                    2 -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.IntroScreen3)
                        CardViewFragment()
                    }

                    3 -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.IntroScreen4)
                        IntroFragment.createInstance(R.layout.layout_carrousel_iv)
                    }

                    4 -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.IntroScreen5)
                        LoginSignUpFragment()
                    }

                    else -> {
                        throw IllegalArgumentException("Parameter not known $position")
                    }
                }
            }
        }

        /**
         * Must match the positions getItem accepts: 1 in one-screen mode, otherwise 5.
         */
        override fun getCount(): Int {
            return if (showOneScreenOnBoarding) 1 else 5
        }
    }

    companion object {
        private const val PARAM_KEY_DYNAMIC_LINK =
            "LoginIntroSwapActivity.DYNAMIC_LINK"

        private const val PARAM_PHONE =
            "LoginIntroSwapActivity.PARAM_PHONE"

        private const val REQUEST_PHONE_RESULT = 200

        /**
         * The link is stored as an Intent extra, which onPostResume reads. The flags clear the
         * current task, so this activity starts a new task of its own.
         */
        @JvmStatic
        fun startActivity(activity: FragmentActivity, intentForDynamicLink: Intent) {
            val intent = Intent(activity, LoginIntroSwapActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(PARAM_KEY_DYNAMIC_LINK, intentForDynamicLink)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.material_activity_show, R.anim.stay)
        }

        @JvmStatic
        fun startActivity(activity: FragmentActivity) {
            val intent = Intent(activity, LoginIntroSwapActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.material_activity_show, R.anim.stay)
        }
    }
}
