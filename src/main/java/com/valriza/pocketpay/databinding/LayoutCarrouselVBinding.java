/*
 * Turns the layout_carrousel_v view tree into one object with typed, non-null references to its
 * ConstraintLayout root and seven child views. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up each required child by ID and stops at the first missing one. A
 * binding is only created through the private constructor, so once an instance exists every public
 * field holds a found view. Each field is final and set only once.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Holds references only. It adds no listeners or behavior of its own, so callers work directly on
 * the public view fields.
 */
public final class LayoutCarrouselVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anyDay;

  @NonNull
  public final Button btnLoginWithFb;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TextView textTermsConditions;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView titleCreateAccount;

  @NonNull
  public final TextView twentyFourSeven;

  /**
   * Each argument has already passed bind's null check; the constructor only stores them.
   */
  private LayoutCarrouselVBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anyDay,
      @NonNull Button btnLoginWithFb, @NonNull AppCompatButton buttonContinue,
      @NonNull TextView textTermsConditions, @NonNull AppCompatTextView title,
      @NonNull TextView titleCreateAccount, @NonNull TextView twentyFourSeven) {
    this.rootView = rootView;
    this.anyDay = anyDay;
    this.btnLoginWithFb = btnLoginWithFb;
    this.buttonContinue = buttonContinue;
    this.textTermsConditions = textTermsConditions;
    this.title = title;
    this.titleCreateAccount = titleCreateAccount;
    this.twentyFourSeven = twentyFourSeven;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout, so callers need no cast to reach
   * container methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarrouselVBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root's layout_ attributes,
    // so they take effect only when the caller adds the view with suitable params.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutCarrouselVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create LayoutParams from it. Attaching is left
    // false and done by addView below, so root is always the inflated layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.layout_carrousel_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * Example: if any_day and btn_login_with_fb are found but button_continue is missing, the block
   * exits at the third check with id equal to R.id.button_continue, and the exception names that
   * entry.
   */
  @NonNull
  public static LayoutCarrouselVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so the throw below
    // runs only when a required view is absent.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed.
      id = R.id.any_day;
      TextView anyDay = ViewBindings.findChildViewById(rootView, id);
      if (anyDay == null) {
        break missingId;
      }

      id = R.id.btn_login_with_fb;
      Button btnLoginWithFb = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFb == null) {
        break missingId;
      }

      id = R.id.button_continue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.text_terms_conditions;
      TextView textTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsConditions == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_create_account;
      TextView titleCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleCreateAccount == null) {
        break missingId;
      }

      id = R.id.twenty_four_seven;
      TextView twentyFourSeven = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourSeven == null) {
        break missingId;
      }

      return new LayoutCarrouselVBinding((ConstraintLayout) rootView, anyDay, btnLoginWithFb,
          buttonContinue, textTermsConditions, title, titleCreateAccount, twentyFourSeven);
    }
    // getResourceName converts the integer ID into its package:type/entry name, so the message
    // shows the layout ID's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
