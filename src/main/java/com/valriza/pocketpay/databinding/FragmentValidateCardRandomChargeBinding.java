/*
 * Holds typed references to the views of the fragment_validate_card_random_charge layout. It
 * covers fourteen views, among them an amount field and four separate charge fields. Both inflate
 * overloads inflate that layout and pass it to bind, and bind also accepts an inflated tree
 * directly. bind searches the root's descendants for the fourteen ids in a fixed order. It stops
 * at the first one that is missing with a NullPointerException naming it, and only builds the
 * instance once all are found. All fields are final and set once in the private constructor, so
 * the references never change after bind returns.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentValidateCardRandomChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etAmount;

  /**
   * The four charge fields are independent references, with no array or list grouping them. Code
   * that reads them as a sequence must choose that order itself.
   */
  @NonNull
  public final EditText etRandomChargeFour;

  @NonNull
  public final EditText etRandomChargeOne;

  @NonNull
  public final EditText etRandomChargeThree;

  @NonNull
  public final EditText etRandomChargeTwo;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView moreOptions;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final TextView tvHelp;

  /**
   * Declared as a plain View, like divider.
   */
  @NonNull
  public final View viewClick;

  /**
   * Arguments are assigned by position. Several parameters share the type EditText or TextView, so
   * a swapped argument in bind would still compile but would put views in the wrong fields.
   */
  private FragmentValidateCardRandomChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull EditText etAmount, @NonNull EditText etRandomChargeFour,
      @NonNull EditText etRandomChargeOne, @NonNull EditText etRandomChargeThree,
      @NonNull EditText etRandomChargeTwo, @NonNull LinearLayout llAmount,
      @NonNull TextView moreOptions, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvError, @NonNull AppCompatTextView tvExplanation, @NonNull TextView tvHelp,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.divider = divider;
    this.etAmount = etAmount;
    this.etRandomChargeFour = etRandomChargeFour;
    this.etRandomChargeOne = etRandomChargeOne;
    this.etRandomChargeThree = etRandomChargeThree;
    this.etRandomChargeTwo = etRandomChargeTwo;
    this.llAmount = llAmount;
    this.moreOptions = moreOptions;
    this.title = title;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvExplanation = tvExplanation;
    this.tvHelp = tvHelp;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateCardRandomChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateCardRandomChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's root. The parent only
    // lends its layout params, and the addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_validate_card_random_charge, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateCardRandomChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // The charge fields are checked as four, one, three, two. So if one and two are both absent,
      // the message names et_random_charge_one.
      id = R.id.et_random_charge_four;
      EditText etRandomChargeFour = ViewBindings.findChildViewById(rootView, id);
      if (etRandomChargeFour == null) {
        break missingId;
      }

      id = R.id.et_random_charge_one;
      EditText etRandomChargeOne = ViewBindings.findChildViewById(rootView, id);
      if (etRandomChargeOne == null) {
        break missingId;
      }

      id = R.id.et_random_charge_three;
      EditText etRandomChargeThree = ViewBindings.findChildViewById(rootView, id);
      if (etRandomChargeThree == null) {
        break missingId;
      }

      id = R.id.et_random_charge_two;
      EditText etRandomChargeTwo = ViewBindings.findChildViewById(rootView, id);
      if (etRandomChargeTwo == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.more_options;
      TextView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      AppCompatTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The cast comes after all fourteen lookups succeed, so a root of the wrong type fails here
      // with ClassCastException rather than earlier.
      return new FragmentValidateCardRandomChargeBinding((ConstraintLayout) rootView, divider,
          etAmount, etRandomChargeFour, etRandomChargeOne, etRandomChargeThree, etRandomChargeTwo,
          llAmount, moreOptions, title, toolbar, tvError, tvExplanation, tvHelp, viewClick);
    }
    // The message carries the full name, e.g. "com.valriza.pocketpay:id/tv_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
