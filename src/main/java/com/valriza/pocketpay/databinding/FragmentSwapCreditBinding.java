/*
 * Binds the fragment_swap_credit layout, whose root is a ScrollView, to an add-card button, a
 * nested LayoutSelectBankBinding for the included cards layout, and five text views. bind looks up
 * the button, then the included cards root, which it wraps with LayoutSelectBankBinding.bind. It
 * then continues with the text views and builds the binding only when every lookup succeeds.
 * getRoot returns the root typed as a ScrollView.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for fragment_swap_credit.xml.
 */
public final class FragmentSwapCreditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddCreditCard;

  /**
   * Nested binding for the included cards layout; the included views are reached through it.
   */
  @NonNull
  public final LayoutSelectBankBinding cards;

  @NonNull
  public final TextView textCreditSelected;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textPerMonth;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textViewCardError;

  /**
   * Five TextView parameters come in a row. bind must keep them in field order, because a swap
   * would still compile.
   */
  private FragmentSwapCreditBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAddCreditCard, @NonNull LayoutSelectBankBinding cards,
      @NonNull TextView textCreditSelected, @NonNull TextView textFee,
      @NonNull TextView textPerMonth, @NonNull TextView textTotal,
      @NonNull TextView textViewCardError) {
    this.rootView = rootView;
    this.buttonAddCreditCard = buttonAddCreditCard;
    this.cards = cards;
    this.textCreditSelected = textCreditSelected;
    this.textFee = textFee;
    this.textPerMonth = textPerMonth;
    this.textTotal = textTotal;
    this.textViewCardError = textViewCardError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. With attachToParent true, the next step adds it to
    // parent, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_swap_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add_credit_card;
      Button buttonAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCreditCard == null) {
        break missingId;
      }

      id = R.id.cards;
      View cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }
      // The nested bind runs before the five text-view lookups. If it throws, those lookups never
      // happen and this method's own message is not used.
      LayoutSelectBankBinding binding_cards = LayoutSelectBankBinding.bind(cards);

      id = R.id.text_credit_selected;
      TextView textCreditSelected = ViewBindings.findChildViewById(rootView, id);
      if (textCreditSelected == null) {
        break missingId;
      }

      id = R.id.text_fee;
      TextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.text_per_month;
      TextView textPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (textPerMonth == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_view_card_error;
      TextView textViewCardError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardError == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView.
      return new FragmentSwapCreditBinding((ScrollView) rootView, buttonAddCreditCard, binding_cards,
          textCreditSelected, textFee, textPerMonth, textTotal, textViewCardError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the button and cards are found but text_fee is missing, id was last set to
    // R.id.text_fee and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
