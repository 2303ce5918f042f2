/*
 * Binds a card layout whose root is a CardView rather than a ConstraintLayout, so getRoot returns
 * CardView. Two ConstraintLayout containers and eleven AppCompatTextView fields for bank, card
 * number in four parts, expiry date and name, each with a title view, are exposed as final fields.
 * inflate builds the tree and passes it to bind. bind looks up all thirteen children in a fixed
 * order and builds the binding only if each one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutNewCardBinding implements ViewBinding {
  /**
   * Unlike the other bindings this root is a CardView, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout llCardNumber;

  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvBankTitle;

  /**
   * The card number is split across four separate text views, and bind requires all four to exist.
   */
  @NonNull
  public final AppCompatTextView tvCardNumber1;

  @NonNull
  public final AppCompatTextView tvCardNumber2;

  @NonNull
  public final AppCompatTextView tvCardNumber3;

  @NonNull
  public final AppCompatTextView tvCardNumber4;

  @NonNull
  public final AppCompatTextView tvCardNumberTitle;

  @NonNull
  public final AppCompatTextView tvExpireDate;

  @NonNull
  public final AppCompatTextView tvExpireDateTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  private LayoutNewCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout llCardNumber, @NonNull AppCompatTextView tvBank,
      @NonNull AppCompatTextView tvBankTitle, @NonNull AppCompatTextView tvCardNumber1,
      @NonNull AppCompatTextView tvCardNumber2, @NonNull AppCompatTextView tvCardNumber3,
      @NonNull AppCompatTextView tvCardNumber4, @NonNull AppCompatTextView tvCardNumberTitle,
      @NonNull AppCompatTextView tvExpireDate, @NonNull AppCompatTextView tvExpireDateTitle,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llCardNumber = llCardNumber;
    this.tvBank = tvBank;
    this.tvBankTitle = tvBankTitle;
    this.tvCardNumber1 = tvCardNumber1;
    this.tvCardNumber2 = tvCardNumber2;
    this.tvCardNumber3 = tvCardNumber3;
    this.tvCardNumber4 = tvCardNumber4;
    this.tvCardNumberTitle = tvCardNumberTitle;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateTitle = tvExpireDateTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the CardView root without parent-derived layout params until a caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens through addView below, so
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with several views missing only the earliest one in
      // this sequence is reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_card_number;
      ConstraintLayout llCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      AppCompatTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_title;
      AppCompatTextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle == null) {
        break missingId;
      }

      // The four number views are checked from 1 to 4. If tv_card_number_3 is missing, parts 1 and
      // 2 are found and the block exits with id set to tv_card_number_3.
      id = R.id.tv_card_number_1;
      AppCompatTextView tvCardNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_2;
      AppCompatTextView tvCardNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_3;
      AppCompatTextView tvCardNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_4;
      AppCompatTextView tvCardNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber4 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_title;
      AppCompatTextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_title;
      AppCompatTextView tvExpireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new LayoutNewCardBinding((CardView) rootView, clContent, llCardNumber, tvBank,
          tvBankTitle, tvCardNumber1, tvCardNumber2, tvCardNumber3, tvCardNumber4, tvCardNumberTitle,
          tvExpireDate, tvExpireDateTitle, tvName, tvNameTitle);
    }
    // The message carries the full resource name, e.g.
    // "com.valriza.pocketpay:id/tv_expire_date", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
