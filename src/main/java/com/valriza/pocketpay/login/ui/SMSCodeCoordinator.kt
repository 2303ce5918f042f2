/*
 * Drives a row of single-digit code fields as one input. init wires shared editor, key, touch and
 * text listeners to every field. These move focus forward on each typed digit, back on delete from
 * an empty field, and to the first empty field on tap. Each text change runs isValid, which
 * reports to the SMSCodeListener, and getSMS reads the digits once every field is filled.
 */
package com.valriza.pocketpay.login.ui

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.login.model.SMSCode
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import com.valriza.pocketpay.view.NotifyingEditText

class SMSCodeCoordinator(private val edViews: List<NotifyingEditText>, private val listener: SMSCodeListener) {
  /**
   * Call once, after the fields exist: each call adds another text watcher to every field.
   */
  fun init() {
    edViews.forEach {
      it.clearFocus()
    }
    // This local name hides the constructor's listener inside init, but isValid still reports to
    // the constructor's one. Every editor action is consumed.
    val listener = TextView.OnEditorActionListener { v, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_NEXT && !isValid()) {
        focusOnNext(v as EditText)
      }

      if (hasCompletedProcess(actionId, v)) {
        KeyboardUtils.hide(v)
      }

      true
    }
    // Used for both hardware and soft keys. Digits are appended by hand on key down. Delete on an
    // empty field moves back and clears the previous field; otherwise it clears the current one.
    val onKey = object : View.OnKeyListener {
      override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        v as EditText
        val isNumericKeyCode = keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
        return when {
          isNumericKeyCode && event.action == KeyEvent.ACTION_DOWN -> {
            v.append(event.unicodeChar.toChar().toString())
            true
          }
          keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN -> {
            if (v.text.isEmpty()) {
              val it = focusOnPrevious(v)
              it?.text?.clear()
            } else {
              v.text?.clear()
            }
            true
          }
          else -> false
        }
      }
    }
    // Every touch is consumed, so the touched field never takes focus itself. On release, focus
    // and the keyboard go to the first empty field, or the keyboard opens on the touched field
    // once all fields are filled.
    val touchListener = View.OnTouchListener { v, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        val inputField =
            edViews.firstOrNull { TextUtils.isEmpty(it.text) }
        inputField?.apply { focusOnFirstEmpty() }
        KeyboardUtils.show(inputField ?: v)
        return@OnTouchListener true
      }
      return@OnTouchListener true
    }

    edViews.forEach {
      it.inputType = InputType.TYPE_CLASS_NUMBER
      it.setRawInputType(InputType.TYPE_NUMBER_FLAG_SIGNED)
      it.setOnEditorActionListener(listener)
      it.setOnKeyListener(onKey)
      it.setOnSoftKeyListener(onKey)
      it.setOnTouchListener(touchListener)
      it.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          //Not implemented
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          //Not implemented
        }

        // A single character moves focus on. Since isValid runs on each change, the listener hears
        // about every edit.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          if (s != null && s.length == 1) {
            focusOnNext(it)
          }
          if (isValid()) {
            KeyboardUtils.hide(it)
          }
        }
      })
    }
  }

  private fun focusOnFirstEmpty() {
    edViews.firstOrNull { TextUtils.isEmpty(it.text) }?.apply {
      inputType = InputType.TYPE_CLASS_NUMBER
      requestFocus()
    }
  }

  private fun hasCompletedProcess(
    actionId: Int,
    v: TextView
  ) = EditorInfo.IME_ACTION_DONE == actionId && isValid() && edViews.last().id == v.id

  /**
   * Returns true only when no field is empty. Each call also fires onComplete with the parsed
   * digits or onIncomplete, so getSMS and the editor checks notify the listener too.
   */
  fun isValid(): Boolean {
    return edViews.all { !TextUtils.isEmpty(it.text) }.apply {
      if (this) {
        listener.onComplete(SMSCode(edViews.map { it.text.toString().toInt() }.toIntArray()))
      } else {
        listener.onIncomplete()
      }
    }
  }

  fun getSMS(): SMSCode {
    return if (isValid()) {
      SMSCode(edViews.map { it.text.toString().toInt() }.toIntArray())
    } else
      throw  IllegalStateException("This method should call with is valid")
  }

  /**
   * Fields are matched by id, so ids must be distinct. The first field has no previous one and
   * gives null.
   */
  private fun focusOnPrevious(confirmationCodeView: EditText): EditText? {
    var currentField: NotifyingEditText? = null
    edViews.forEachIndexed { index, confirmationEditText ->
      if (confirmationCodeView.id == confirmationEditText.id) {
        if (index > 0) {
          currentField = edViews[index - 1]
        }
      }
    }
    currentField?.apply {
      inputType = InputType.TYPE_CLASS_NUMBER
      requestFocus()
    }
    return currentField
  }

  private fun focusOnNext(confirmationCodeView: EditText): EditText? {
    var nextField: EditText? = null
    edViews.forEachIndexed { index, confirmationEditText ->
      if (confirmationCodeView.id == confirmationEditText.id) {
        if (index < edViews.size) {
          if (index + 1 < edViews.size) {
            nextField = edViews[index + 1]
          } else {
            // Reached only from the last field, which also returns null.
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.FinishedEnteringCode)
          }
        }
      }
    }
    nextField?.apply {
      requestFocus()
      inputType = InputType.TYPE_CLASS_NUMBER
    }
    return nextField
  }
}
