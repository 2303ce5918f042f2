/*
 * Wraps the fragment_request_money layout: a scroll root, an amount entry, a message field, a fee
 * label with a progress wheel, a profile image, text labels, a toolbar, an OK button and several
 * children held only as plain View. Both inflate methods produce the tree from that layout and
 * call bind. bind resolves the nineteen children in a fixed order and builds the binding only when
 * every one is present. A missing child ends the lookup early and is reported by its resource
 * name, so the exception names the first absent id in that order.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.ui.EditTextMoneyWithCents;

public final class FragmentRequestMoneyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View backgroundBottomContainer;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressWheel feeLoading;

  @NonNull
  public final RoundedImageView imageProfile;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final EditText messagePayment;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView moneySign;

  @NonNull
  public final TextView securityMessage;

  @NonNull
  public final View space;

  @NonNull
  public final EditTextMoneyWithCents textAmount;

  @NonNull
  public final TextView textFeeAmount;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAmountToSend;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the single caller and passes only views it has checked against null.
   */
  private FragmentRequestMoneyBinding(@NonNull ScrollView rootView, @NonNull View background,
      @NonNull View backgroundBottomContainer, @NonNull Button buttonOk,
      @NonNull TextView errorMessage, @NonNull ProgressWheel feeLoading,
      @NonNull RoundedImageView imageProfile, @NonNull ConstraintLayout layoutContainer,
      @NonNull EditText messagePayment, @NonNull View middle, @NonNull TextView moneySign,
      @NonNull TextView securityMessage, @NonNull View space,
      @NonNull EditTextMoneyWithCents textAmount, @NonNull TextView textFeeAmount,
      @NonNull TextView textSend, @NonNull TextView title, @NonNull TextView titleAmountToSend,
      @NonNull TextView titleDescription, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundBottomContainer = backgroundBottomContainer;
    this.buttonOk = buttonOk;
    this.errorMessage = errorMessage;
    this.feeLoading = feeLoading;
    this.imageProfile = imageProfile;
    this.layoutContainer = layoutContainer;
    this.messagePayment = messagePayment;
    this.middle = middle;
    this.moneySign = moneySign;
    this.securityMessage = securityMessage;
    this.space = space;
    this.textAmount = textAmount;
    this.textFeeAmount = textFeeAmount;
    this.textSend = textSend;
    this.title = title;
    this.titleAmountToSend = titleAmountToSend;
    this.titleDescription = titleDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root rather than the parent;
    // attaching is done by addView afterwards. attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_request_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is written before each search, so breaking out leaves id set to the missing child and
    // jumps to the error after the block. Lookups after the missing one never run.
    missingId: {
      id = R.id.background;
      // The lookup's type comes from the variable, so any view class is accepted for this id.
      // Lookups typed as a widget, such as buttonOk, instead throw ClassCastException when the
      // layout uses a different class under that id.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_bottom_container;
      View backgroundBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomContainer == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fee_loading;
      ProgressWheel feeLoading = ViewBindings.findChildViewById(rootView, id);
      if (feeLoading == null) {
        break missingId;
      }

      id = R.id.image_profile;
      RoundedImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.message_payment;
      EditText messagePayment = ViewBindings.findChildViewById(rootView, id);
      if (messagePayment == null) {
        break missingId;
      }

      id = R.id.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.money_sign;
      TextView moneySign = ViewBindings.findChildViewById(rootView, id);
      if (moneySign == null) {
        break missingId;
      }

      id = R.id.security_message;
      TextView securityMessage = ViewBindings.findChildViewById(rootView, id);
      if (securityMessage == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_amount;
      EditTextMoneyWithCents textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_fee_amount;
      TextView textFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFeeAmount == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_amount_to_send;
      TextView titleAmountToSend = ViewBindings.findChildViewById(rootView, id);
      if (titleAmountToSend == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast demands a ScrollView root; with a different root type this throws
      // ClassCastException even after every lookup succeeded.
      return new FragmentRequestMoneyBinding((ScrollView) rootView, background,
          backgroundBottomContainer, buttonOk, errorMessage, feeLoading, imageProfile,
          layoutContainer, messagePayment, middle, moneySign, securityMessage, space, textAmount,
          textFeeAmount, textSend, title, titleAmountToSend, titleDescription, toolbar);
    }
    // Converts the kept numeric id into a package:type/entry name; if fee_loading were absent, the
    // message would end in id/fee_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
