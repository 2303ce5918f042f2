/*
 * Guides the user through three keyboard setup steps in a pager that cannot be swiped and whose
 * dots cannot be tapped, so the page always comes from KeyboardSetupSteps.nextStep. onResume
 * registers a receiver for input method changes and calls setStep; setStep reads the current setup
 * state, moves the pager and rebuilds the dots. Each page is an InstructionFragment built from a
 * serialized Step, and its button starts the action for that step. Registration happens in
 * onResume and removal in onPause, so a new receiver exists only while the screen is resumed.
 */
package com.valriza.pocketpay.swapkey.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps.Companion.intentOpenKeyboard
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps.Step
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps.Step.EnableSwapKeyboard
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps.Step.PickSwapKeyboard
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps.Step.SwapKeyboardIsCurrent
import com.valriza.pocketpay.view.DisableableViewPager

class SwapKeyInstallationFragment : NavigationFragment() {
    /**
     * Stays null until onViewCreated runs, which is why setStep reaches it only through safe
     * calls.
     */
    private var viewPager: DisableableViewPager? = null
    private var dots: TabLayout? = null
    /**
     * A new receiver is created on each resume, so the instance that onPause unregisters is the
     * one the latest onResume registered.
     */
    private lateinit var imeListener: InputMethodListener

    override fun getScreen(): ScreenEvent =
        SwapKeyInstallationFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_swap_key_installation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Swapkey)
        viewPager = view.findViewById(R.id.view_pager)
        // With swiping off, only setStep can change the page, so the user cannot move past a step
        // the system has not confirmed.
        viewPager?.setPagingEnabled(false)
        viewPager?.adapter = ViewStepAdapter(childFragmentManager)
        dots = view.findViewById(R.id.dots)
    }

    override fun onResume() {
        super.onResume()
        imeListener = InputMethodListener()
        // Listens only while resumed; the setStep call that follows picks up changes made in
        // system settings while this screen was paused.
        activity?.registerReceiver(imeListener, IntentFilter("android.intent.action.INPUT_METHOD_CHANGED"))
        setStep()
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(imeListener)
    }

    private fun setStep() {
        // The step maps to the matching page; for example, PickSwapKeyboard selects page 1, the
        // second dot.
        val currentStep = KeyboardSetupSteps(requireContext()).nextStep
        viewPager?.setCurrentItem(when (currentStep) {
            EnableSwapKeyboard -> 0
            PickSwapKeyboard -> 1
            SwapKeyboardIsCurrent -> 2 }, true)
        // setupWithViewPager rebuilds the tabs on every call, so the tab-select listener must be
        // cleared and the touch blockers set again each time.
        dots?.setupWithViewPager(viewPager, true)
        dots?.clearOnTabSelectedListeners()
        removeListenerTab()
    }

    // Blocks touches on the dot tabs so the user can't jump between steps
    private fun removeListenerTab() {
        (dots?.getChildAt(0) as LinearLayout).apply {
            // The strip holds one view per tab; each one gets a touch listener that returns true,
            // which consumes every touch before it can select the tab.
            repeat(this.childCount) {
                this.getChildAt(it).setOnTouchListener { _, _ -> true }
            }
        }
    }

    class ViewStepAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        /**
         * Must stay equal to the number of positions that setStepByPosition maps, which are 0 to
         * 2; any other position throws.
         */
        override fun getCount(): Int = 3

        override fun getItem(position: Int): Fragment {
            // The pager calls this lazily for each page it needs, so each page gets its own
            // fragment holding a fixed Step.
            return InstructionFragment.createFragment(setStepByPosition(position))

        }

        private fun setStepByPosition(position: Int): Step {
            return when (position) {
                0 -> EnableSwapKeyboard
                1 -> PickSwapKeyboard
                2 -> SwapKeyboardIsCurrent
                else -> throw IllegalArgumentException("Position not know")
            }
        }
    }

    private fun isInputChangeEvent(intent: Intent) =
        intent.action == "android.intent.action.INPUT_METHOD_CHANGED"

    /**
     * Declared inner so onReceive can call setStep on the enclosing fragment.
     */
    inner class InputMethodListener : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts with a null context, a null intent or another action are ignored.
            if (context != null && intent != null && this@SwapKeyInstallationFragment.isInputChangeEvent(
                    intent
                )) {
                setStep()
            }
        }
    }

    class InstructionFragment : NavigationFragment() {
        /**
         * Read from the arguments on first access; createFragment is where the Step is placed
         * there.
         */
        private val step: Step by lazy {
            arguments?.getSerializable(STEP_PARAM) as Step
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = layoutInflater.inflate(R.layout.layout_instruction_step, container, false)
            // The listener calls action(), which reads the lazy step when the button is pressed.
            view.findViewById<View>(R.id.btn_continue).setOnClickListener { action() }

            setupViews(view)

            return view
        }

        private fun setupViews(parent: View) {
            setTitle(parent)
            setDescription(parent)
            setButtonTitle(parent)
        }

        private fun setButtonTitle(parent: View) {
            parent.findViewById<Button>(R.id.btn_continue).text = getString(when (step) {
                EnableSwapKeyboard -> R.string.swap_key_enable_title
                PickSwapKeyboard -> R.string.swap_key_select_ime
                SwapKeyboardIsCurrent -> R.string.swap_key_change_ime
            })
        }

        private fun setDescription(view: View) {
            view.findViewById<TextView>(R.id.text_description)?.text = getString(when (step) {
                EnableSwapKeyboard -> R.string.swap_key_step_one
                PickSwapKeyboard -> R.string.swap_key_step_two
                SwapKeyboardIsCurrent -> R.string.swap_key_step_three
            })
        }

        private fun setTitle(view: View) {
            // The step number is passed as a string format argument; for example, PickSwapKeyboard
            // fills R.string.step with "2".
            view.findViewById<TextView>(R.id.title)?.text = getString(R.string.step, when (step) {
                EnableSwapKeyboard -> 1
                PickSwapKeyboard -> 2
                SwapKeyboardIsCurrent -> 3
            }.toString())
        }

        /**
         * None of these branches moves the pager itself; the page changes only when the next
         * setStep runs, from onResume or from the input method broadcast.
         */
        private fun action() =
            when(step){
                EnableSwapKeyboard-> {
                    activity?.startActivity(intentOpenKeyboard)
                }
                PickSwapKeyboard-> context?.let { KeyboardSetupSteps(it).showIme() }
                // The last step ends the flow by handing the finish event to the navigation
                // coordinator, if one is set.
                SwapKeyboardIsCurrent-> navCoordinator?.onScreenEvent(
                    SwapKeyInstallationFragmentEvent.OnFinishInstallation)
            }

        companion object {
            private const val STEP_PARAM = "STEP_PARAM"

            @JvmStatic
            fun createFragment(step: Step): InstructionFragment {
                val fragment = InstructionFragment()
                val args = Bundle()
                // Keeping the Step in the arguments bundle lets a recreated fragment restore its
                // step; putSerializable requires Step to be Serializable.
                args.putSerializable(STEP_PARAM, step)
                fragment.arguments = args
                return fragment
            }
        }
    }


}
