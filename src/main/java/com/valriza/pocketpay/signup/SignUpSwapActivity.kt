/*
 * Runs a seven-page sign-up wizard in a ViewPager and, once the last page is valid, sends the
 * collected profile to SignUpViewModel. The page fragments report their validity through the
 * listener callbacks, and those callbacks toggle the shared bottom button. That button's click
 * handler either moves to the next page chosen by SignUpNextScreen or submits the form. Page
 * indexes are held in the *FragmentPos fields, and every fragment lookup, title, button label and
 * back step keys off them. The phone, Facebook user and follow-up Intent come from launch extras
 * and are kept across recreation through the saved-state Bundle.
 */
package com.valriza.pocketpay.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.api.facebook.model.FacebookUser
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.SignUpModel
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.databinding.ActivityProfileSwapBinding
import com.valriza.pocketpay.signup.presentation.ui.fragment.LegalFragment
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserCurpFieldsFragment
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserExtraFieldsFragment
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserLocationPermissionFragment
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserLocationPermissionListener
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserNameFieldsFragment
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserPasswordFragment
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserPasswordListener
import com.valriza.pocketpay.signup.presentation.ui.fragment.UserPhotoFragment
import com.valriza.pocketpay.signup.presentation.ui.utils.SignUpNextScreen
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment
import com.valriza.pocketpay.signup.presentation.viewmodel.SignUpViewModel
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.StateListener
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import org.koin.android.ext.android.getKoinScope

/**
 * Every fragment callback implemented here ends up either changing the bottom button or calling
 * onClick, so the activity is the single place that decides page movement and submission.
 */
class SignUpSwapActivity : BaseActivity(),
    StateListener,
    UserNameFieldsFragment.UserProfileListener,
    UserExtraFieldsFragment.UserExtraFieldsListener,
    UserCurpFieldsFragment.UserCurpListener,
    LegalFragment.LegalListener,
    UserPhotoFragment.UserPhotoFragmentListener,
    UserPasswordListener,
    OnDismissListener,
    UserLocationPermissionListener {
    override fun onDismissDialog(tag: String?) {

    }

    /**
     * Errors reported through StateListener are shown in the base activity's error dialog.
     */
    override fun onError(errorMessage: String) {
        showErrorDialog(message = errorMessage)
    }

    override fun showError(error: String) {

    }

    /**
     * Set in onCreate before any other use; reading binding while this is null throws from the !!
     * in the getter.
     */
    private var _binding: ActivityProfileSwapBinding? = null
    private val binding: ActivityProfileSwapBinding
        get() = _binding!!
    /**
     * Resolved from the Koin scope on first access, which happens in onCreate when its events are
     * observed.
     */
    private val signUpViewModel: SignUpViewModel    by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SignUpViewModel>()
    }


    /**
     * Page order: 0 RFC/CURP, 1 name, 2 occupation, 3 location, 4 photo, 5 password, 6 legal. Each
     * later index is the previous one plus one, so changing this base shifts all of them.
     */
    private var userRfcCurpFragmentPos: Int = 0

    private val userFragmentPos = 1
    private val extraFragmentPos = userFragmentPos + 1
    private val userLocationFragmentPos = extraFragmentPos + 1
    private val photoFragmentPos = userLocationFragmentPos + 1
    private val passwordFragmentPos = photoFragmentPos + 1
    private val legalFragmentPos = passwordFragmentPos + 1

    private var facebookUser: FacebookUser? = null
    private var phone: String? = null
    private var dynamicIntent: Intent? = null



    /**
     * instantiateItem on a FragmentPagerAdapter returns the fragment the pager already holds for
     * that index, or builds one through getItem. The cast assumes the order in initFragmentAt
     * matches these positions.
     */
    private fun getPasswordFragment() =
        (binding.viewPager.adapter as ProfileAdapter).instantiateItem(
            binding.viewPager,
            passwordFragmentPos
        ) as UserPasswordFragment


    private fun getLegalFragment() =
        (binding.viewPager.adapter as ProfileAdapter).instantiateItem(
            binding.viewPager,
            legalFragmentPos
        ) as LegalFragment

    private fun getFragmentUserCurpFields() =
        (binding.viewPager.adapter as ProfileAdapter).instantiateItem(
            binding.viewPager,
            userRfcCurpFragmentPos
        ) as UserCurpFieldsFragment

    private fun getFragmentUserField() =
        (binding.viewPager.adapter as ProfileAdapter).instantiateItem(
            binding.viewPager,
            userFragmentPos
        ) as UserNameFieldsFragment

    private fun getFragmentExtraFields() =
        (binding.viewPager.adapter as ProfileAdapter).instantiateItem(
            binding.viewPager,
            extraFragmentPos
        ) as UserExtraFieldsFragment

    private fun getFragmentPhoto() =
        (binding.viewPager.adapter as ProfileAdapter).instantiateItem(
            binding.viewPager,
            photoFragmentPos
        ) as UserPhotoFragment

    private fun getFragmentUserLocation() =
        (binding.viewPager.adapter as ProfileAdapter).instantiateItem(
            binding.viewPager,
            userLocationFragmentPos
        ) as UserLocationPermissionFragment

    /**
     * setupViews must run first because the page listeners and fragment getters below need the
     * binding and the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityProfileSwapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // Reads the launch extras, then lets any saved state overwrite them.
        recoverArgs(savedInstanceState)
        // Loading and sign-up results from the view model are routed to processResponse for as
        // long as this activity's lifecycle is active.
        signUpViewModel.events.observe(this, ::processResponse)


        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Refreshes the header and button label only when the scroll offset reaches
                // exactly 1, that is, when the page has moved fully to the next position.
                if (positionOffset == 1f) {
                    setPositionTitleAndMessage(position)
                    setBottomBtnText(position)
                }
            }

            // Opening the occupation page tells that fragment it is visible. Opening the name page
            // copies a non-null CURP validation result from page 0 into the name fragment, so
            // fields found from the CURP reach the name form.
            override fun onPageSelected(position: Int) {
                if (position == extraFragmentPos) {
                    getFragmentExtraFields().fragmentVisible()
                    getFragmentUserCurpFields()
                        .getRfcCurpFields()
                        .validateCurpResponse
                } else if (position == userFragmentPos) {
                    val valid = getFragmentUserCurpFields()
                        .getRfcCurpFields()
                        .validateCurpResponse
                    valid?.let {
                        getFragmentUserField().setData(it)
                    }
                }
                // Each page change runs three steps: tell the page it is visible, update the
                // header text and keyboard, then set the button label. The label is set last
                // because setPositionTitleAndMessage also writes to the button.
                notifyIsVisible(position)
                setPositionTitleAndMessage(position)
                setBottomBtnText(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Keeps the soft keyboard closed when the activity opens; setPositionTitleAndMessage opens
        // it later for the text pages.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // Page 0 gets its header here because onPageSelected does not fire for the page shown at
        // startup.
        setTitleTxt(R.string.rfc_and_curp)
        setMsg(R.string.curp_explanation)
        binding.viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so it runs once, after the first layout. By then
                // the pager has created page 0, and the CURP fragment receives its first
                // visibility notice.
                v.removeOnLayoutChangeListener(this)
                //Layout finished here
                getFragmentUserCurpFields().youAreVisibleNow()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        this@SignUpSwapActivity.let {
            KeyboardUtils.initialize(it)
            // Hides the bottom button section while the keyboard is up and shows it again when the
            // keyboard closes.
            KeyboardUtils.registerListener(
                it,
                object : KeyboardUtils.KeyboardVisibilityListener() {
                    override fun onKeyboardVisibilityChanged(visible: Boolean) {
                        this@SignUpSwapActivity.findViewById<View>(R.id.bottom_button_section)
                            .isVisible = !visible
                    }
                })
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the initialize and register calls in onStart, so the keyboard listener
        // exists only while the activity is started.
        KeyboardUtils.reset(this@SignUpSwapActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        facebookUser?.let {
            outState.putParcelable(KEY_FACEBOOK, it)
        }
        phone?.let {
            outState.putString(KEY_PHONE, it)
        }
        // The follow-up Intent is written even when it is null, so the key is present in the saved
        // state either way.
        outState.putParcelable(
            KEY_DYNAMIC_INTENT,
            dynamicIntent
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate on recreation and reads the same keys again, so the fields end up
        // with the saved values.
        recoverFromBundle(savedInstanceState)
    }

    override fun onBackPressed() {
        // On page 0 the default back action closes the activity. On any other page back moves one
        // page left, except that from photo (4) with location hidden it jumps to occupation (2).
        if (binding.viewPager.currentItem == 0) super.onBackPressed()
        else {
            val previous = binding.viewPager.currentItem - 1
            // Skip the location screen when it is not meant to be shown
            binding.viewPager.setCurrentItem(
                if (previous == userLocationFragmentPos && !getFragmentUserLocation().shouldItShow) previous - 1 else previous,
                true
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves exactly like the back button and consumes the event.
        if (item.itemId == android.R.id.home) onBackPressed().let {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun isValidUserNameFields(
        isValid: Boolean,
        resultValidProfile: UserNameFieldsFragment.ResultValidProfile
    ) {
        // The name fragment's validity drives whether the bottom button can be pressed.
        binding.bottomButtonSection.buttonOk.isEnabled = isValid
    }

    private fun recoverArgs(savedInstance: Bundle?) {
        // The Intent is read first and the Bundle second, so on recreation any key found in saved
        // state overrides the matching extra.
        intent?.apply {
            recoverFromIntent(this)
        }
        savedInstance?.apply {
            recoverFromBundle(this)
        }
    }

    /**
     * Each field is overwritten only when its key exists, so a missing key leaves the value taken
     * from the Intent.
     */
    private fun recoverFromBundle(savedInstance: Bundle) {
        if (savedInstance.containsKey(KEY_FACEBOOK)) {
            facebookUser =
                savedInstance.getParcelable<FacebookUser>(KEY_FACEBOOK)
        }
        if (savedInstance.containsKey(KEY_PHONE)) {
            phone = savedInstance.getString(KEY_PHONE)
        }
        if (savedInstance.containsKey(KEY_DYNAMIC_INTENT)) {
            dynamicIntent =
                savedInstance.getParcelable<Intent>(KEY_DYNAMIC_INTENT)
        }

    }

    /**
     * Extras that are absent leave the field null; the Facebook variant of startActivity is the
     * one that supplies KEY_FACEBOOK.
     */
    private fun recoverFromIntent(intent: Intent) {
        if (intent.hasExtra(KEY_FACEBOOK)) {
            facebookUser =
                intent.getParcelableExtra<FacebookUser>(KEY_FACEBOOK)
        }
        if (intent.hasExtra(KEY_PHONE)) {
            phone = intent.getStringExtra(KEY_PHONE)
        }
        if (intent.hasExtra(KEY_DYNAMIC_INTENT)) {
            dynamicIntent =
                intent.getParcelableExtra<Intent>(KEY_DYNAMIC_INTENT)
        }
    }


    private fun setupViews() {
        setupToolBar()
        setupViewPager()
        binding.bottomButtonSection.buttonOk.setOnClickListener { onClick() }
    }

    private lateinit var adapter: ProfileAdapter

    private fun setupViewPager() {
        adapter = ProfileAdapter(supportFragmentManager)
        binding.viewPager.setAdapter(adapter)
        // A limit of 7 covers all six neighbours of any page, so every fragment stays created and
        // the getters above return fragments that hold state.
        binding.viewPager.setOffscreenPageLimit(7)
    }

    private fun setupToolBar() {

        val toolbar: Toolbar = this@SignUpSwapActivity.findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.create_your_profile)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        setSupportActionBar(toolbar)

        // Turns the toolbar navigation icon into an up button. The icon is recoloured with
        // changeDrawableColorATOP and then set again as the up indicator.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            val upArrow =
                toolbar.navigationIcon
            changeDrawableColorATOP(
                toolbar.navigationIcon!!,
                R.color.primary_color
            )
            supportActionBar!!.setHomeAsUpIndicator(upArrow)
        }
        // Shifts the logo left by one back-button width. If the logo is already laid out this
        // happens at once; otherwise it waits for the first layout pass and then removes its own
        // listener.
        val app_name_swap_logo =
            this@SignUpSwapActivity.findViewById<View>(R.id.swapLogo)
        if (ViewCompat.isLaidOut(app_name_swap_logo) && !app_name_swap_logo.isLayoutRequested) {
            app_name_swap_logo.translationX = resources.getDimension(R.dimen.back_button_size) * -1
            app_name_swap_logo.requestLayout()
        } else {
            app_name_swap_logo.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Layout finished here
                    app_name_swap_logo.translationX =
                        resources.getDimension(R.dimen.back_button_size) * -1
                    app_name_swap_logo.requestLayout()
                }
            })
        }
    }

    /**
     * Loading shows the loader. A sign-up result hides the loader and then either re-enables the
     * button and reports the error, or finishes the flow.
     */
    private fun processResponse(response: SignUpViewModel.Response) {
        when (response) {
            is SignUpViewModel.Response.Loading -> showLoading()
            is SignUpViewModel.Response.SignUpResult -> {
                hideLoader()
                // Clear the stored cid once the sign up request has returned
                SharedPreferencesManager.initialize(this)
                SharedPreferencesManager
                    .getInstance()
                    .removeCid()
                // Re-enabling the button lets the user send again. The dialog text falls back to a
                // generic message when the error carries none.
                if (response.result.hasError) {
                    binding.bottomButtonSection.buttonOk.isEnabled = true
                    showError(
                        response.result.error,
                        getString(R.string.ups_with_out_emoji),
                        response.result.error?.errorMessage
                            ?: getString(R.string.uh_something_were_wrong),
                        "start",
                        "Ayuda"
                    )
                } else {
                    // On success the event is logged, GlobalNavigationResult is marked with this
                    // screen, and MainActivity starts with the saved follow-up Intent before this
                    // activity closes.
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.UserCreated, Bundle.EMPTY)
                    GlobalNavigationResult.result = SignUpSwapActivityName
                    MainActivity.startActivity(this, true, dynamicIntent)
                    finish()
                }
            }
        }
    }

    private fun clearErrors() {
        // Errors are cleared only on the name and occupation fragments that are already valid;
        // invalid ones keep their errors on screen.
        if (getFragmentUserField().isValid()) {
            getFragmentUserField().clearErrors()
        }
        if (getFragmentExtraFields().isValid()) {
            getFragmentExtraFields().clearErrors()
        }
    }

    private fun navigateToNext() {
        // SignUpNextScreen gets the fragments in page order plus the current page and returns the
        // page to show next. The list order must match the position fields.
        var fragmentList = SignUpNextScreen.getNextScreen(
            arrayListOf<ValidFragment>(
                getFragmentUserCurpFields(),
                getFragmentUserField(),
                getFragmentExtraFields(),
                getFragmentUserLocation(),
                getFragmentPhoto(),
                getPasswordFragment(),
                getLegalFragment()
            ), binding.viewPager.currentItem
        )
        // If the chosen page is location and that screen should not show, the wizard moves to
        // photo (3 becomes 4) instead.
        if (fragmentList == userLocationFragmentPos) {
            if (!getFragmentUserLocation().shouldItShow) {
                fragmentList++
            }
        }
        val current = binding.viewPager.currentItem
        binding.viewPager.setCurrentItem(
            fragmentList,
            true
        )
        // A target behind the current page means an earlier page failed validation, so after
        // moving back the first failing section reports its error.
        if (fragmentList < current) {
            showProfileError()
        }
    }

    /**
     * Checks name, occupation and password in that order and lets the first invalid one show its
     * error. If all three pass, the missing-image text goes to showError(String).
     */
    private fun showProfileError() {
        when {
            !getFragmentUserField().isValid() -> getFragmentUserField().showError()
            !getFragmentExtraFields().isValid() -> getFragmentExtraFields().showError()
            !getPasswordFragment().isValid() ->  getPasswordFragment().showError()
            else -> {
                getString(R.string.missing_image).let { showError(it) } }
        }
    }


    /**
     * Logs the profile-creation event before starting the sign-up request.
     */
    private fun proceedWithValidation() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.CreateProfile)
        signUpFromPhoneIntent()
    }

    /**
     * Combines the validity of six of the seven pages. The legal page is not part of this check;
     * its acceptance reaches the button through isAccepted.
     */
    private fun isValidProfile(): Boolean {
        return getPasswordFragment().isValid()
                && getFragmentUserField().isValid()
                && getFragmentExtraFields().isValid()
                && getFragmentUserCurpFields().isValid()
                && getFragmentUserLocation().isValid()
                && getFragmentPhoto().isValid()
    }


    private fun signUpFromPhoneIntent() {
        // The phone comes straight from the launch Intent, not from the phone field, and the !!
        // throws if the extra is absent. Both startActivity helpers put it.
        signUpWith(createSignUpModel(intent.getStringExtra(KEY_PHONE)!!))
    }


    private fun signUpWith(signUpModel: SignUpModel) =
        signUpViewModel.signUp(signUpModel)


    /**
     * Gathers values from each page fragment plus the stored cid and a device session, and builds
     * a SignUpModel from them.
     */
    private fun createSignUpModel(phone: String): SignUpModel {
        val (
            name,
            secondName,
            lastName,
            _,
            gender,
            dateBirth,
            marketNotifications,
            promoNotifications,
            partialCountryCode,
            countryCode,
            numericCode) = getFragmentUserField().getCompleteValidUser()

        val (
            occupationId,
            occupation) = getFragmentExtraFields().getValidExtraFields()

        val rfCurpFiledsResult = getFragmentUserCurpFields().getRfcCurpFields()

        val userImage = getFragmentPhoto().userImage

        val userPassword = getPasswordFragment().getUserPasswordInfo()

        val userLocation = getFragmentUserLocation().getUserLocation()

        // The cid is read just before the request and cleared in processResponse once the result
        // arrives.
        SharedPreferencesManager.initialize(this)
        val cid = SharedPreferencesManager
            .getInstance()
            .getCid()

        // Arguments from the CURP result fall back when no validation response exists: curp
        // becomes an empty string, and the state and country ids fall back to values from the name
        // form. Facebook id and object are null when no Facebook user was passed.
        return SignUpModel
            .createInstance(
                name,
                secondName,
                lastName,
                marketNotifications,
                gender,
                dateBirth,
                userPassword.email,
                userPassword.password,
                phone,
                ConektaContext.getInstance(this)
                    .getDeviceSession(this),
                facebookUser?.id,
                userImage,
                facebookUser?.facebookObject,
                occupationId,
                occupation,
                promoNotifications,
                partialCountryCode,
                rfCurpFiledsResult.validateCurpResponse?.curp ?: "",
                userLocation.latitude,
                userLocation.longitude,
                countryCode,
                rfCurpFiledsResult.validateCurpResponse?.stateId
                    ?: gender,
                rfCurpFiledsResult.validateCurpResponse?.countryId
                    ?: countryCode,
                numericCode ?: "",
                cid
            )
    }


    private fun setVisibilityForTitle(boolean: Boolean) {
        this@SignUpSwapActivity.findViewById<TextView>(R.id.title).isVisible = boolean
        this@SignUpSwapActivity.findViewById<TextView>(R.id.msg).isVisible = boolean
    }

    /**
     * On the legal page the header is hidden and the keyboard closed. Any other page gets its own
     * title and message, and the keyboard is shown for curp, name, occupation and password, hidden
     * for photo, and left unchanged for location.
     */
    private fun setPositionTitleAndMessage(position: Int) {
        val focusedView: View? = this@SignUpSwapActivity.findViewById<View>(R.id.parent)
        // The button text set here is replaced right after by setBottomBtnText, which labels page
        // 6 with the authorize text.
        if (position == legalFragmentPos) {
            setVisibilityForTitle(false)
            setBtnMsg(R.string.title_continue)
            KeyboardUtils.hide(focusedView)
        } else {
            setVisibilityForTitle(!false)
            val (
                titleRes: Int,
                description: Int
            )
            = when (position) {
                userRfcCurpFragmentPos -> R.string.rfc_and_curp to R.string.know_you_better
                userFragmentPos -> R.string.your_name to R.string.know_you_better
                extraFragmentPos -> R.string.your_occupation_data to R.string.know_you_better
                userLocationFragmentPos -> R.string.your_location to R.string.know_you_better
                photoFragmentPos -> R.string.my_profile_pic to R.string.my_profile_pic_msg
                legalFragmentPos -> TODO()
                passwordFragmentPos -> R.string.create_password to R.string.create_password_msg
                else -> TODO()
            }
            // Keyboard focus is handled through the parent view rather than a particular field.
            if (position == userFragmentPos
                || position == extraFragmentPos
                || position == userRfcCurpFragmentPos
                || position == passwordFragmentPos

            ) {
                KeyboardUtils.show(focusedView)
            } else if (position == legalFragmentPos
                || position == photoFragmentPos
            ) {
                KeyboardUtils.hide(focusedView)
            }
            setTitleTxt(titleRes)
            setMsg(description)
        }
    }


    /**
     * Tells only the fragment at the given page that it is now visible; the other pages get no
     * call.
     */
    private fun notifyIsVisible(position: Int) {
        if (position == passwordFragmentPos) {
            getPasswordFragment().youAreVisibleNow()
        } else if (position == legalFragmentPos) {
            getLegalFragment().youAreVisibleNow()
        } else if (position == userRfcCurpFragmentPos) {
            getFragmentUserCurpFields().youAreVisibleNow()
        } else if (position == userFragmentPos) {
            getFragmentUserField().youAreVisibleNow()
        } else if (position == extraFragmentPos) {
            getFragmentExtraFields().youAreVisibleNow()
        } else if (position == userLocationFragmentPos) {
            getFragmentUserLocation().youAreVisibleNow()
        } else if (position == photoFragmentPos) {
            getFragmentPhoto().youAreVisibleNow()
        }
    }


    //Event Listeners
    private fun onClick() = when {
        // On the legal page with every page valid, the click submits. On the location page it is
        // passed to that fragment, which answers through onValidLocation. Everywhere else the
        // click clears fixed errors and moves on.
        isFormComplete() -> {
            proceedWithValidation()
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedCreateAccount)
        }
        // The location fragment decides whether to continue; its answer comes back through
        // onValidLocation.
        isLocationScreenCurrent() -> getFragmentUserLocation().onClickContinueButton()
        else -> {
            // Errors are cleared before navigation so that showProfileError can set fresh ones if
            // navigation moves backwards.
            clearErrors()
            navigateToNext()
        }
    }

    /**
     * True while the pager shows page 3.
     */
    private fun isLocationScreenCurrent() =
        binding.viewPager.currentItem == userLocationFragmentPos

    /**
     * Both conditions must hold, so a valid form submits only from page 6.
     */
    private fun isFormComplete() = isValidProfile() && binding.viewPager.currentItem ==
            legalFragmentPos


    /**
     * Pages 0 through 5 show the continue label; page 6 falls outside that range and shows the
     * authorize-and-create label.
     */
    private fun setBottomBtnText(position: Int) {
        val start = userRfcCurpFragmentPos
        val finish = passwordFragmentPos
        if (position <= finish && start <= position) {
            binding.bottomButtonSection.buttonOk.text =
                this.getString(R.string.title_continue)
        } else {
            binding.bottomButtonSection.buttonOk.text =
                this.getString(R.string.authorize_and_create_account)
        }
    }

    private fun setBtnMsg(toRes: Int) {
        binding.bottomButtonSection.buttonOk.setText(toRes)
    }

    private fun setTitleTxt(titleRes: Int) {
        binding.title.setText(titleRes)
    }

    private fun setMsg(msgRes: Int) {
        binding.msg.setText(msgRes)

    }

    //Geo Location
    override fun onValidLocation(isValid: Boolean) {
        // A valid location advances the wizard. Otherwise the button label asks the user to turn
        // location on, and the user stays on page 3.
        if (isValid) navigateToNext() else binding.bottomButtonSection.buttonOk.text =
            getString(R.string.activate_location)
    }

    override fun showLoading() {
        showLoader()
    }

    override fun hideLoading() {
        hideLoader()
    }

    //PhotoFragmentListener interface methods
    override fun hasPhotoBeenSelected(isSelected: Boolean) {
        // On the photo page the button is enabled only after a photo is chosen.
        binding.bottomButtonSection.buttonOk.isEnabled = isSelected
    }


    /**
     * Skipping the photo follows the same path as pressing the bottom button.
     */
    override fun continueWithoutPhoto() = onClick()

    //UserExtraFieldsFragment interface methods
    override fun isCompleteExtraProfile(isComplete: Boolean) {
        binding.bottomButtonSection.buttonOk.isEnabled = isComplete
    }

    override fun isAccepted(isAccepted: Boolean) {
        binding.bottomButtonSection.buttonOk.isEnabled = isAccepted
    }

    override fun isCompleteUserRfcCurpFields(isCompleted: Boolean) {
        binding.bottomButtonSection.buttonOk.isEnabled = isCompleted
    }

    /**
     * Both CURP choices go through onClick, which decides the next page the same way as a button
     * press.
     */
    override fun onContinueWithoutCurp() = onClick()

    override fun onContinueWithCurp() = onClick()

    override fun isUserPasswordComplete(isCompleted: Boolean) {
        binding.bottomButtonSection.buttonOk.isEnabled = isCompleted
    }

    /**
     * Creates each wizard page on demand for its position. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * keeps only the visible page resumed, while the others stay created.
     */
    inner class ProfileAdapter(supportFragmentManager: FragmentManager) :
        FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        /**
         * Must stay equal to the number of positions handled in initFragmentAt (0 to 6).
         */
        override fun getCount(): Int = 7

        /**
         * Read from the launch Intent on each access; the !! throws if the extra is missing, so it
         * is used only after hasFacebookKey returns true.
         */
        private val facebookUser: FacebookUser
            get() = this@SignUpSwapActivity.intent.getParcelableExtra<FacebookUser>(KEY_FACEBOOK)!!

        override fun getItem(position: Int): Fragment {
            return initFragmentAt(position)
        }

        private fun initFragmentAt(position: Int): Fragment = when (position) {
            userRfcCurpFragmentPos -> {
                UserCurpFieldsFragment.createInstance()
            }
            userFragmentPos -> {
                instantiateProfileFragment()
            }
            extraFragmentPos -> {
                UserExtraFieldsFragment.createInstance()
            }
            userLocationFragmentPos -> {
                UserLocationPermissionFragment()
            }
            photoFragmentPos -> {
                instantiatePhotoFragment()
            }
            passwordFragmentPos -> {
                // The password page receives the phone held when the page is created, or an empty
                // string if none was received.
                UserPasswordFragment.createInstance(this@SignUpSwapActivity.phone ?: "")
            }
            legalFragmentPos -> {
                LegalFragment()
            }
            else -> TODO("Unknown position")
        }

        private fun instantiateProfileFragment(): UserNameFieldsFragment =
            UserNameFieldsFragment.createInstance()


        private fun hasFacebookKey(): Boolean =
            this@SignUpSwapActivity.intent.hasExtra(KEY_FACEBOOK)

        /**
         * With a Facebook user in the Intent, the photo page is created with that user; otherwise
         * it uses the plain factory.
         */
        private fun instantiatePhotoFragment(): UserPhotoFragment {
            return if (hasFacebookKey()) {
                UserPhotoFragment.createInstance(
                    facebookUser
                )
            } else {
                UserPhotoFragment.createInstance()
            }
        }
    }

    companion object {
        /**
         * Each key is used for Intent extras and for saved state, so the two stay in step.
         */
        private const val KEY_PHONE = "com.valriza.pocketpay.activity.SignUpActivity.KEY_PHONE"
        private const val KEY_DYNAMIC_INTENT =
            "com.valriza.pocketpay.activity.SignUpActivity.KEY_DYNAMIC_INTENT"
        private const val KEY_FACEBOOK =
            "com.valriza.pocketpay.activity.SignUpActivity.KEY_FACEBOOK"


        /**
         * Launches the wizard with a Facebook user, which also lets the photo page start from that
         * user. The follow-up Intent is added only when it is non-null.
         */
        fun startActivity(
            context: Context,
            facebookUser: FacebookUser,
            phoneNumber: String,
            dynamicIntent: Intent? = null
        ) =
            context.startActivity(
                Intent(context, SignUpSwapActivity::class.java).apply {
                    putExtra(KEY_FACEBOOK, facebookUser)
                    putExtra(
                        KEY_PHONE,
                        phoneNumber
                    )
                    dynamicIntent?.let {
                        putExtra(
                            KEY_DYNAMIC_INTENT,
                            it
                        )
                    }
                }
            )



        /**
         * Launches the wizard without Facebook data. The phone is still required, because the
         * sign-up request reads it from the Intent.
         */
        fun startActivity(context: Context, phoneNumber: String, dynamicIntent: Intent? = null) =
            context.startActivity(Intent(context, SignUpSwapActivity::class.java).apply {
                putExtra(KEY_PHONE, phoneNumber)
                dynamicIntent?.let {
                    putExtra(
                        KEY_DYNAMIC_INTENT,
                        it
                    )
                }
            } )

    }
}
