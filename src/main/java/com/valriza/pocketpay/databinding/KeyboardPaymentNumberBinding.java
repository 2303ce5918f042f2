/*
 * Binds the keyboard_payment_number layout, holding the root ConstraintLayout and fourteen
 * required children. These include buttons, image views, five AppCompatTextViews, a nested
 * ConstraintLayout and a Guideline. The inflate overloads build the tree and pass it to bind,
 * which looks up every child by id before calling the constructor, so every public field is
 * non-null. A missing child ends the lookups, and bind throws a NullPointerException naming that
 * child's id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class KeyboardPaymentNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnChangeKeyboard;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * This is a second ConstraintLayout nested inside the tree, separate from rootView, and is found
   * by id like any other child.
   */
  @NonNull
  public final ConstraintLayout containerViewPaymentMethod;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPaymentMethod;

  @NonNull
  public final ImageView swapTitle;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textFee;

  @NonNull
  public final AppCompatTextView textSign;

  @NonNull
  public final AppCompatTextView tvExtraInfo;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Arguments are positional, and five of them are AppCompatTextViews in a row, so a swapped pair
   * in the call from bind would compile yet bind text to the wrong field.
   */
  private KeyboardPaymentNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnChangeKeyboard,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout containerViewPaymentMethod,
      @NonNull Guideline gl, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivPaymentMethod, @NonNull ImageView swapTitle,
      @NonNull AppCompatTextView textAmount, @NonNull AppCompatTextView textFee,
      @NonNull AppCompatTextView textSign, @NonNull AppCompatTextView tvExtraInfo,
      @NonNull AppCompatTextView tvPaymentMethod, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeKeyboard = btnChangeKeyboard;
    this.btnContinue = btnContinue;
    this.containerViewPaymentMethod = containerViewPaymentMethod;
    this.gl = gl;
    this.ivArrow = ivArrow;
    this.ivPaymentMethod = ivPaymentMethod;
    this.swapTitle = swapTitle;
    this.textAmount = textAmount;
    this.textFee = textFee;
    this.textSign = textSign;
    this.tvExtraInfo = tvExtraInfo;
    this.tvPaymentMethod = tvPaymentMethod;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPaymentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPaymentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; a given parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.keyboard_payment_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPaymentNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_keyboard;
      ImageView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container_view_payment_method;
      // If the view carrying this id is not a ConstraintLayout, the generic return's implicit cast
      // throws ClassCastException here instead of reaching the null check; the same holds for
      // every typed lookup.
      ConstraintLayout containerViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (containerViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      AppCompatImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.swap_title;
      ImageView swapTitle = ViewBindings.findChildViewById(rootView, id);
      if (swapTitle == null) {
        break missingId;
      }

      id = R.id.text_amount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_fee;
      AppCompatTextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.text_sign;
      AppCompatTextView textSign = ViewBindings.findChildViewById(rootView, id);
      if (textSign == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      AppCompatTextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new KeyboardPaymentNumberBinding((ConstraintLayout) rootView, btnBack,
          btnChangeKeyboard, btnContinue, containerViewPaymentMethod, gl, ivArrow, ivPaymentMethod,
          swapTitle, textAmount, textFee, textSign, tvExtraInfo, tvPaymentMethod, viewBottom);
    }
    // Example: if text_amount and text_fee are both absent, text_amount is looked up first, so the
    // message ends with a name of the form package:id/text_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
