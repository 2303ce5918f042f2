/*
 * Binds the layout_carrousel_iii layout to typed fields, seventeen views under a ConstraintLayout
 * root, among them a CardView, a nested ConstraintLayout and a constraint Group. Callers go
 * through an inflate overload, which ends in bind, or call bind on a tree they already hold. bind
 * resolves the ids one after another and throws on the first missing one, so every field of a
 * returned instance holds a view. All fields are final and set once in the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutCarrouselIiiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout found below the root by id; it is a separate view from rootView even though
   * both share the type.
   */
  @NonNull
  public final ConstraintLayout containerCard;

  /**
   * Field types such as TextView must be the view's class or a superclass of it, because
   * findChildViewById's result is cast to the declared type on assignment in bind and a mismatch
   * throws ClassCastException there.
   */
  @NonNull
  public final TextView debitCardTitle;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView firstPoints;

  @NonNull
  public final TextView fourthPoints;

  @NonNull
  public final AppCompatImageView imgSendToAnyone;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the views it
   * references, which lets callers show or hide them together.
   */
  @NonNull
  public final Group lastLineCard;

  @NonNull
  public final TextView nameBank;

  @NonNull
  public final TextView secondPoints;

  @NonNull
  public final AppCompatTextView sendToAnyone;

  @NonNull
  public final TextView thirdPoints;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView titleBank;

  @NonNull
  public final TextView titleCardExpiration;

  @NonNull
  public final TextView titleCardType;

  @NonNull
  public final TextView titleNumberBank;

  private LayoutCarrouselIiiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout containerCard,
      @NonNull TextView debitCardTitle, @NonNull TextView expirationDate,
      @NonNull TextView firstPoints, @NonNull TextView fourthPoints,
      @NonNull AppCompatImageView imgSendToAnyone, @NonNull Group lastLineCard,
      @NonNull TextView nameBank, @NonNull TextView secondPoints,
      @NonNull AppCompatTextView sendToAnyone, @NonNull TextView thirdPoints,
      @NonNull AppCompatTextView title, @NonNull TextView titleBank,
      @NonNull TextView titleCardExpiration, @NonNull TextView titleCardType,
      @NonNull TextView titleNumberBank) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerCard = containerCard;
    this.debitCardTitle = debitCardTitle;
    this.expirationDate = expirationDate;
    this.firstPoints = firstPoints;
    this.fourthPoints = fourthPoints;
    this.imgSendToAnyone = imgSendToAnyone;
    this.lastLineCard = lastLineCard;
    this.nameBank = nameBank;
    this.secondPoints = secondPoints;
    this.sendToAnyone = sendToAnyone;
    this.thirdPoints = thirdPoints;
    this.title = title;
    this.titleBank = titleBank;
    this.titleCardExpiration = titleCardExpiration;
    this.titleCardType = titleCardType;
    this.titleNumberBank = titleNumberBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarrouselIiiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, since
    // the inflater has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarrouselIiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting it use parent for layout params;
    // attaching then happens once, through addView, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_carrousel_iii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached, because addView runs first.
    return bind(root);
  }

  @NonNull
  public static LayoutCarrouselIiiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup so that, after a break, it names exactly the failed
    // view; the order is alphabetical by id, so with both title_bank and card_view absent the
    // message reports card_view.
    missingId: {
      id = R.id.card_view;
      // The search covers every depth below rootView, so views inside cardView and containerCard
      // are found by the same call.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container_card;
      ConstraintLayout containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.debit_card_title;
      TextView debitCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (debitCardTitle == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.first_points;
      TextView firstPoints = ViewBindings.findChildViewById(rootView, id);
      if (firstPoints == null) {
        break missingId;
      }

      id = R.id.fourth_points;
      TextView fourthPoints = ViewBindings.findChildViewById(rootView, id);
      if (fourthPoints == null) {
        break missingId;
      }

      id = R.id.img_send_to_anyone;
      AppCompatImageView imgSendToAnyone = ViewBindings.findChildViewById(rootView, id);
      if (imgSendToAnyone == null) {
        break missingId;
      }

      id = R.id.last_line_card;
      // findChildViewById matches any View subclass, so the Group helper is found just like a
      // visible widget.
      Group lastLineCard = ViewBindings.findChildViewById(rootView, id);
      if (lastLineCard == null) {
        break missingId;
      }

      id = R.id.name_bank;
      TextView nameBank = ViewBindings.findChildViewById(rootView, id);
      if (nameBank == null) {
        break missingId;
      }

      id = R.id.second_points;
      TextView secondPoints = ViewBindings.findChildViewById(rootView, id);
      if (secondPoints == null) {
        break missingId;
      }

      id = R.id.send_to_anyone;
      AppCompatTextView sendToAnyone = ViewBindings.findChildViewById(rootView, id);
      if (sendToAnyone == null) {
        break missingId;
      }

      id = R.id.third_points;
      TextView thirdPoints = ViewBindings.findChildViewById(rootView, id);
      if (thirdPoints == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bank;
      TextView titleBank = ViewBindings.findChildViewById(rootView, id);
      if (titleBank == null) {
        break missingId;
      }

      id = R.id.title_card_expiration;
      TextView titleCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (titleCardExpiration == null) {
        break missingId;
      }

      id = R.id.title_card_type;
      TextView titleCardType = ViewBindings.findChildViewById(rootView, id);
      if (titleCardType == null) {
        break missingId;
      }

      id = R.id.title_number_bank;
      TextView titleNumberBank = ViewBindings.findChildViewById(rootView, id);
      if (titleNumberBank == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new LayoutCarrouselIiiBinding((ConstraintLayout) rootView, cardView, containerCard,
          debitCardTitle, expirationDate, firstPoints, fourthPoints, imgSendToAnyone,
          lastLineCard, nameBank, secondPoints, sendToAnyone, thirdPoints, title, titleBank,
          titleCardExpiration, titleCardType, titleNumberBank);
    }
    // Turns the integer id into a name like "com.valriza.pocketpay:id/card_view" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view as absent, keeping the rule that no field of an
    // instance is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
