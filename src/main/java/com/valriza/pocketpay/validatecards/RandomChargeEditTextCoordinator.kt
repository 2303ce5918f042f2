/*
 * Coordinates a row of digit EditTexts where the user types a random-charge amount. A
 * NumberViewCoordinator built on the source field and the first four items handles the typing. Its
 * callbacks are forwarded to randomListener, and a completed entry is turned into a Float with a
 * decimal dot placed by the decimals count. showMissingDigits and showError give feedback through
 * a shake animation and a background fade. showError also empties the fields, vibrates and
 * restores focus when the shake ends.
 */
package com.valriza.pocketpay.validatecards

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.NumberViewCoordinator

/**
 * items must hold at least four EditTexts because setupViews reads items[0] to items[3]. All items
 * are stored, and their count drives getSize and the dot position.
 */
class RandomChargeEditTextCoordinator(
        val activity: FragmentActivity, private val decimals: Int, private val randomListener: RandomChargeCoordinatorListener, private val sourceEditText: EditText, vararg items: EditText)
    : NumberViewCoordinator.ViewCoordinatorListener {

    private var editTextList : ArrayList<EditText>? = null

    private var viewCoordinator: NumberViewCoordinator? = null

    init {
        setupViews(items)
    }

    override fun onTextChange(size: Int) {
        randomListener.onAmountChange(size)
    }

    /**
     * The completed value passed in is ignored; the amount is rebuilt from the coordinator's text
     * by getAmount.
     */
    override fun onCompletedText(value: String) {
        randomListener.onAmountEntered(getAmount())
    }

    private fun setupViews(items: Array<out EditText>) {
        viewCoordinator = NumberViewCoordinator(activity, this, sourceEditText, items[0], items[1], items[2], items[3])
        addAllEditText(items)
    }

    private fun addAllEditText(items: Array<out EditText>) {
        editTextList = arrayListOf()
        items.forEach { editTextList!!.add(it) }
    }

    fun setFocus() {
        viewCoordinator?.setFocus()
    }

    fun showMissingDigits() {

        // Tilts between -5 and 5 degrees about the view's centre. Each pass takes 60 ms and
        // reverses direction, and 8 repeats give 9 passes, about 540 ms of shaking.
        val animation = RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        with(animation) {
            duration = 60L
            repeatMode = Animation.REVERSE
            repeatCount = 8
        }

        editTextList!!.forEach {
            // Every field gets the missing-digit background, including filled ones, but only blank
            // fields go on to fade and shake.
            it.background = ActivityCompat.getDrawable(activity, R.drawable.background_edit_text_random_charge_missing)

            if (!it.text.toString().isBlank()) {
                return@forEach
            }

            //Animate
            val drawable = it.background as TransitionDrawable
            // The background must be a TransitionDrawable or the cast fails. The 1 ms forward
            // transition jumps to the second layer, and the 480 ms reverse fades back to the
            // first.
            drawable.startTransition(1)
            drawable.reverseTransition(480)
            it.startAnimation(animation)
        }

    }

    fun showError() {
        val animation = RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        with(animation) {
            duration = 60L
            repeatMode = Animation.REVERSE
            repeatCount = 8
        }
        editTextList!!.forEachIndexed {
            index, editText ->


            editText.setText(null)
            editText.background = ActivityCompat.getDrawable(activity, R.drawable.background_edit_text_random_charge)

            //Animate
            val drawable = editText.background as TransitionDrawable
            drawable.startTransition(1)
            drawable.reverseTransition(480)

            // All fields share one Animation object, so a single listener is attached, on the last
            // pass, and its end callback runs once.
            if (index == editTextList!!.size - 1) {
                //Restore focus once the shared animation ends
                animation.setAnimationListener(object: Animation.AnimationListener{
                    override fun onAnimationRepeat(p0: Animation?) {
                        //Intentionally blank
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        setFocus()
                    }

                    override fun onAnimationStart(p0: Animation?) {
                        //Intentionally blank
                    }

                })
            }

            editText.startAnimation(animation)

        }

        viewCoordinator!!.clear()

        vibrateForError()
    }

    private fun vibrateForError() {
        // Each pair is a 40 ms pause then an 80 ms buzz, giving five pulses over 600 ms; -1 plays
        // the pattern once without repeating.
        val pattern  = longArrayOf(40, 80, 40, 80, 40, 80, 40, 80, 40, 80)
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        }else{
            vibrator.vibrate(pattern, -1)
        }
    }

    /**
     * With 4 fields and decimals = 2 the index is 4 - 2 - 1 = 1, so the dot goes after the second
     * digit.
     */
    private fun getDotIndex(): Int = getSize() - decimals - 1

    fun getSize(): Int = editTextList!!.size

    /**
     * Returns null while fewer than 4 characters are entered. Otherwise it copies each character
     * and appends "." right after the one at the dot index, so "1234" becomes "12.34" and then
     * 12.34f.
     */
    fun getAmount(): Float? {
        val text = viewCoordinator!!.text
        return if (text.length < 4) null else {
            val length = text.length
            var string = ""
            (0.until(length)).forEach {
                string += text[it]
                if (it == getDotIndex()) {
                    string += "."
                }
            }
            string.toFloat()
        }
    }

    /**
     * onAmountEntered may get null when the entry is too short; onAmountChange gets the size
     * reported by the coordinator.
     */
    interface RandomChargeCoordinatorListener {
        fun onAmountEntered(amount: Float?)
        fun onAmountChange(size: Int)
    }
}
