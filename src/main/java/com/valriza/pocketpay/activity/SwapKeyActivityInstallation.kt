/*
 * Guides the user through three keyboard setup steps, shown as pages of a pager that cannot be
 * swiped. Each page is an InstructionFragment that the adapter builds from its position. On every
 * resume, and on every input-method-changed broadcast received while registered, setStep asks
 * KeyboardSetupSteps for the next step and moves the pager to the matching page. The receiver is
 * registered in onResume and unregistered in onPause, so each resume pairs with exactly one pause.
 */
package com.valriza.pocketpay.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps.Step
import com.valriza.pocketpay.view.DisableableViewPager

class SwapKeyActivityInstallation : FragmentActivity() {

    private var viewPager: DisableableViewPager? = null
    /**
     * A new receiver is created on every resume, and onPause unregisters that same instance, so
     * this must be assigned before any pause.
     */
    private lateinit var imeListener: InputMethodListener
    private var dots: TabLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swap_key_installation)

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Swapkey)

        viewPager = findViewById(R.id.view_pager)
        // Swiping is turned off, so page changes come only from setCurrentItem in setStep.
        viewPager?.setPagingEnabled(false)

        val adapter = ViewStepAdapter(supportFragmentManager)
        viewPager?.adapter = adapter
        dots = findViewById(R.id.dots)
    }

    override fun onResume() {
        super.onResume()
        imeListener = InputMethodListener()
        registerReceiver(imeListener, IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))

        setStep()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(imeListener)
    }

    private fun setStep() {
        // The step maps to the page index the adapter uses; for example, PickSwapKeyboard selects
        // page 1.
        val currentStep = KeyboardSetupSteps(this).nextStep
        val position = when (currentStep) {
            KeyboardSetupSteps.Step.EnableSwapKeyboard -> 0
            KeyboardSetupSteps.Step.PickSwapKeyboard -> 1
            KeyboardSetupSteps.Step.SwapKeyboardIsCurrent -> 2
        }
        viewPager?.setCurrentItem(position, true)

        // setupWithViewPager rebuilds the tabs from the adapter on every call, so the listeners
        // are cleared and the touch blockers are applied again afterwards, each time this runs.
        dots?.setupWithViewPager(viewPager, true)
        dots?.clearOnTabSelectedListeners()
        removeListenerTab()
    }

    //To remove the click, because the click was on the tabLayout
    private fun removeListenerTab() {
        // The tab views sit in the TabLayout's first child. If dots is null, this cast throws, so
        // R.id.dots must exist in the layout.
        val vg = dots?.getChildAt(0) as LinearLayout
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j)
            // Returning true consumes every touch, so tapping a dot never changes the page.
            vgTab.setOnTouchListener { _: View, _: MotionEvent -> true }
        }
    }

    private fun isInputChangeEvent(intent: Intent) =
        intent.action == Intent.ACTION_INPUT_METHOD_CHANGED


    inner class InputMethodListener : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null && isInputChangeEvent(intent)) {
                setStep()
            }
        }
    }

    class InstructionFragment : Fragment() {

        /**
         * Read lazily on first use, which is setupViews during onCreateView; the argument must
         * have been stored by createFragment, or the cast fails.
         */
        private val step: Step by lazy {
            arguments?.getSerializable(STEP_PARAM) as Step
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val layout = layoutInflater.inflate(R.layout.layout_instruction_step, container, false)
            layout.findViewById<Button>(R.id.btn_continue).setOnClickListener { action() }
            setupViews(layout)
            return layout
        }

        private fun setupViews(parent: View) {
            setTitle(parent)
            setDescription(parent)
            setButtonTitle(parent)
        }

        private fun setButtonTitle(parent: View) {
            val textId = when (step) {
                Step.EnableSwapKeyboard -> R.string.swap_key_enable_title
                Step.PickSwapKeyboard -> R.string.swap_key_select_ime
                Step.SwapKeyboardIsCurrent -> R.string.swap_key_change_ime
            }
            parent.findViewById<Button>(R.id.btn_continue).text = getString(textId)
        }


        private fun setDescription(view: View) {
            val text = when (step) {
                Step.EnableSwapKeyboard -> R.string.swap_key_step_one
                Step.PickSwapKeyboard -> R.string.swap_key_step_two
                Step.SwapKeyboardIsCurrent -> R.string.swap_key_step_three
            }
            view.findViewById<TextView>(R.id.text_description)?.text = getString(text)
        }

        private fun setTitle(view: View) {
            val title = when (step) {
                Step.EnableSwapKeyboard -> 1
                Step.PickSwapKeyboard -> 2
                Step.SwapKeyboardIsCurrent -> 3
            }.toString()

            // Formats the step string with the number; for example, PickSwapKeyboard gives "2".
            view.findViewById<TextView>(R.id.title)?.text = getString(R.string.step, title)
        }

        private fun action() {
            when (step) {
                // Each button advances setup outside this screen. Once the input method changes,
                // the broadcast makes setStep move the pager; the last step closes the activity.
                Step.EnableSwapKeyboard -> activity?.startActivity(KeyboardSetupSteps.intentOpenKeyboard)
                Step.PickSwapKeyboard -> context?.let { KeyboardSetupSteps(it).showIme() }
                Step.SwapKeyboardIsCurrent -> activity?.finish()
            }
        }

        companion object {

            private const val STEP_PARAM = "STEP_PARAM"

            @JvmStatic
            fun createFragment(step: Step) =
                InstructionFragment().apply {
                    // Keeping the step in arguments lets it be read again when the fragment
                    // manager recreates the fragment.
                    arguments = Bundle().apply {
                        putSerializable(STEP_PARAM, step)
                    }
                }
        }
    }

    class ViewStepAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Builds a fresh fragment for the requested position; the pager adapter decides when pages
         * are created or saved.
         */
        override fun getItem(position: Int): Fragment =
            InstructionFragment.createFragment(setStepByPosition(position))

        /**
         * Must keep the same position-to-step mapping as setStep; any position outside 0 to 2
         * throws.
         */
        private fun setStepByPosition(position: Int) = when (position) {
            0 -> Step.EnableSwapKeyboard
            1 -> Step.PickSwapKeyboard
            2 -> Step.SwapKeyboardIsCurrent
            else -> throw IllegalArgumentException("Position not know")
        }

        /**
         * Three pages, one for each Step handled in setStep and setStepByPosition.
         */
        override fun getCount(): Int = 3
    }
}
