/*
 * Binds the layout_card_fake layout: a FrameLayout root holding a CardLinearLayout, an overlay
 * FrameLayout and four text views for bank, owner, last digits and validity. Several of these IDs
 * also appear in LayoutCardBinding, but here all four text fields are plain TextView, whereas
 * LayoutCardBinding types text_bank_name and text_last_digits as AppCompatTextView. As with the
 * other bindings, inflate leads to bind, which either returns a fully populated binding or throws
 * on the first missing ID.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.CardLinearLayout;

public final class LayoutCardFakeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so the layout's root must be of that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardLinearLayout layoutCard;

  /**
   * Typed as FrameLayout, the same class as the root, but found by ID lookup rather than taken
   * from the root.
   */
  @NonNull
  public final FrameLayout overlapView;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView textCardOwner;

  @NonNull
  public final TextView textLastDigits;

  @NonNull
  public final TextView textValidThru;

  /**
   * Private; reached only from bind once all six lookups have succeeded.
   */
  private LayoutCardFakeBinding(@NonNull FrameLayout rootView, @NonNull CardLinearLayout layoutCard,
      @NonNull FrameLayout overlapView, @NonNull TextView textBankName,
      @NonNull TextView textCardOwner, @NonNull TextView textLastDigits,
      @NonNull TextView textValidThru) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.overlapView = overlapView;
    this.textBankName = textBankName;
    this.textCardOwner = textCardOwner;
    this.textLastDigits = textLastDigits;
    this.textValidThru = textValidThru;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardFakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root's XML layout params are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root for bind. When attaching is
    // requested, that happens separately below.
    View root = inflater.inflate(R.layout.layout_card_fake, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardFakeBinding bind(@NonNull View rootView) {
    // id always holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // Six lookups, from layout_card to text_valid_thru, run in order, and the first null breaks
    // out with id naming it. For example, if text_card_owner is missing, the three later lookups
    // never run.
    missingId: {
      id = R.id.layout_card;
      CardLinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.overlap_view;
      FrameLayout overlapView = ViewBindings.findChildViewById(rootView, id);
      if (overlapView == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      TextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_card_owner;
      TextView textCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (textCardOwner == null) {
        break missingId;
      }

      id = R.id.text_last_digits;
      TextView textLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (textLastDigits == null) {
        break missingId;
      }

      id = R.id.text_valid_thru;
      TextView textValidThru = ViewBindings.findChildViewById(rootView, id);
      if (textValidThru == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other class throws a ClassCastException here.
      return new LayoutCardFakeBinding((FrameLayout) rootView, layoutCard, overlapView, textBankName,
          textCardOwner, textLastDigits, textValidThru);
    }
    // Converts the failed ID into its resource name so the thrown message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
