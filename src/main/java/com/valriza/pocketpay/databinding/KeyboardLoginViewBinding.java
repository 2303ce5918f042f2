/*
 * Binds the keyboard_login_view layout, exposing its root ConstraintLayout and twenty required
 * children. These comprise ten number ImageViews, six pin-label ImageViews, two other ImageViews,
 * a TextView and a plain View. inflate creates the tree and passes it to bind, which resolves each
 * child by id one at a time. Every field is assigned only after all twenty lookups succeed, so a
 * binding never has a null field. The first child found missing stops the lookups and is reported
 * by id in a NullPointerException.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class KeyboardLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChangeKeyboard;

  @NonNull
  public final ImageView ivRemovePin;

  /**
   * The ten number fields, numEight through numZero, are declared alphabetically by name rather
   * than in digit order; this ordering also fixes the order of the lookups in bind and of the
   * constructor arguments.
   */
  @NonNull
  public final ImageView numEight;

  @NonNull
  public final ImageView numFive;

  @NonNull
  public final ImageView numFour;

  @NonNull
  public final ImageView numNine;

  @NonNull
  public final ImageView numOne;

  @NonNull
  public final ImageView numSeven;

  @NonNull
  public final ImageView numSix;

  @NonNull
  public final ImageView numThree;

  @NonNull
  public final ImageView numTwo;

  @NonNull
  public final ImageView numZero;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView txtPinLabelFive;

  @NonNull
  public final ImageView txtPinLabelFour;

  @NonNull
  public final ImageView txtPinLabelOne;

  @NonNull
  public final ImageView txtPinLabelSix;

  @NonNull
  public final ImageView txtPinLabelThree;

  @NonNull
  public final ImageView txtPinLabelTwo;

  @NonNull
  public final View viewBottom;

  /**
   * The arguments are positional and nineteen of them are ImageViews, so swapping two in the call
   * from bind would still compile but bind each field to the wrong view.
   */
  private KeyboardLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChangeKeyboard, @NonNull ImageView ivRemovePin,
      @NonNull ImageView numEight, @NonNull ImageView numFive, @NonNull ImageView numFour,
      @NonNull ImageView numNine, @NonNull ImageView numOne, @NonNull ImageView numSeven,
      @NonNull ImageView numSix, @NonNull ImageView numThree, @NonNull ImageView numTwo,
      @NonNull ImageView numZero, @NonNull TextView textView2,
      @NonNull ImageView txtPinLabelFive, @NonNull ImageView txtPinLabelFour,
      @NonNull ImageView txtPinLabelOne, @NonNull ImageView txtPinLabelSix,
      @NonNull ImageView txtPinLabelThree, @NonNull ImageView txtPinLabelTwo,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnChangeKeyboard = btnChangeKeyboard;
    this.ivRemovePin = ivRemovePin;
    this.numEight = numEight;
    this.numFive = numFive;
    this.numFour = numFour;
    this.numNine = numNine;
    this.numOne = numOne;
    this.numSeven = numSeven;
    this.numSix = numSix;
    this.numThree = numThree;
    this.numTwo = numTwo;
    this.numZero = numZero;
    this.textView2 = textView2;
    this.txtPinLabelFive = txtPinLabelFive;
    this.txtPinLabelFour = txtPinLabelFour;
    this.txtPinLabelOne = txtPinLabelOne;
    this.txtPinLabelSix = txtPinLabelSix;
    this.txtPinLabelThree = txtPinLabelThree;
    this.txtPinLabelTwo = txtPinLabelTwo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only shapes the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.keyboard_login_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLoginViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_change_keyboard;
      ImageView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_remove_pin;
      ImageView ivRemovePin = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePin == null) {
        break missingId;
      }

      id = R.id.num_eight;
      ImageView numEight = ViewBindings.findChildViewById(rootView, id);
      if (numEight == null) {
        break missingId;
      }

      id = R.id.num_five;
      ImageView numFive = ViewBindings.findChildViewById(rootView, id);
      if (numFive == null) {
        break missingId;
      }

      id = R.id.num_four;
      ImageView numFour = ViewBindings.findChildViewById(rootView, id);
      if (numFour == null) {
        break missingId;
      }

      id = R.id.num_nine;
      ImageView numNine = ViewBindings.findChildViewById(rootView, id);
      if (numNine == null) {
        break missingId;
      }

      id = R.id.num_one;
      ImageView numOne = ViewBindings.findChildViewById(rootView, id);
      if (numOne == null) {
        break missingId;
      }

      id = R.id.num_seven;
      ImageView numSeven = ViewBindings.findChildViewById(rootView, id);
      if (numSeven == null) {
        break missingId;
      }

      id = R.id.num_six;
      ImageView numSix = ViewBindings.findChildViewById(rootView, id);
      if (numSix == null) {
        break missingId;
      }

      id = R.id.num_three;
      ImageView numThree = ViewBindings.findChildViewById(rootView, id);
      if (numThree == null) {
        break missingId;
      }

      id = R.id.num_two;
      ImageView numTwo = ViewBindings.findChildViewById(rootView, id);
      if (numTwo == null) {
        break missingId;
      }

      // num_zero is the last of the ten number lookups; textView2 and the pin labels are checked
      // only after all ten numbers are found.
      id = R.id.num_zero;
      ImageView numZero = ViewBindings.findChildViewById(rootView, id);
      if (numZero == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_pin_label_five;
      ImageView txtPinLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (txtPinLabelFive == null) {
        break missingId;
      }

      id = R.id.txt_pin_label_four;
      ImageView txtPinLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (txtPinLabelFour == null) {
        break missingId;
      }

      id = R.id.txt_pin_label_one;
      ImageView txtPinLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (txtPinLabelOne == null) {
        break missingId;
      }

      id = R.id.txt_pin_label_six;
      ImageView txtPinLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (txtPinLabelSix == null) {
        break missingId;
      }

      id = R.id.txt_pin_label_three;
      ImageView txtPinLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (txtPinLabelThree == null) {
        break missingId;
      }

      id = R.id.txt_pin_label_two;
      ImageView txtPinLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtPinLabelTwo == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as a plain View, so any view class with the view_bottom id passes this lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, and the root must
      // be a ConstraintLayout or the cast throws ClassCastException.
      return new KeyboardLoginViewBinding((ConstraintLayout) rootView, btnChangeKeyboard,
          ivRemovePin, numEight, numFive, numFour, numNine, numOne, numSeven, numSix, numThree,
          numTwo, numZero, textView2, txtPinLabelFive, txtPinLabelFour, txtPinLabelOne,
          txtPinLabelSix, txtPinLabelThree, txtPinLabelTwo, viewBottom);
    }
    // Example: if both num_five and num_one are missing, num_five is looked up first, so the
    // message ends with a name of the form package:id/num_five and num_one is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
