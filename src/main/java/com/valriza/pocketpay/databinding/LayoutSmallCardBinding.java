/*
 * Binds the small card layout: a LinearLayout root holding a ShadowLayout, a CardLinearLayout, an
 * overlay FrameLayout and six text views. inflate creates the tree and passes it to bind. bind
 * resolves the nine children in a fixed order and either builds the binding or throws an exception
 * naming the first id it could not find. The fields are final and are set once in the private
 * constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.CardLinearLayout;

@SuppressWarnings("all")
public final class LayoutSmallCardBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike some sibling bindings, this layout exposes no second field for
   * its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView asteriks;

  @NonNull
  public final CardLinearLayout card;

  @NonNull
  public final FrameLayout overlapView;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final AppCompatTextView textBankName;

  @NonNull
  public final AppCompatTextView textCardNumber;

  @NonNull
  public final TextView textCardOwner;

  @NonNull
  public final AppCompatTextView textTypeCard;

  @NonNull
  public final TextView textValidThru;

  /**
   * Private, so only bind constructs instances, and only once all nine lookups have returned
   * non-null views.
   */
  private LayoutSmallCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView asteriks, @NonNull CardLinearLayout card,
      @NonNull FrameLayout overlapView, @NonNull ShadowLayout shadow,
      @NonNull AppCompatTextView textBankName, @NonNull AppCompatTextView textCardNumber,
      @NonNull TextView textCardOwner, @NonNull AppCompatTextView textTypeCard,
      @NonNull TextView textValidThru) {
    this.rootView = rootView;
    this.asteriks = asteriks;
    this.card = card;
    this.overlapView = overlapView;
    this.shadow = shadow;
    this.textBankName = textBankName;
    this.textCardNumber = textCardNumber;
    this.textCardOwner = textCardOwner;
    this.textTypeCard = textTypeCard;
    this.textValidThru = textValidThru;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens in the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id and then searches the root's children. A null result breaks out with
    // id still holding that step's value, so a layout lacking text_bank_name fails with a message
    // naming text_bank_name, and the five later lookups are skipped.
    missingId: {
      id = R.id.asteriks;
      AppCompatTextView asteriks = ViewBindings.findChildViewById(rootView, id);
      if (asteriks == null) {
        break missingId;
      }

      id = R.id.card;
      // The generic return type is inferred from this assignment. If the view found has this id
      // but is not a CardLinearLayout, a ClassCastException is raised here instead of the
      // missing-view exception.
      CardLinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.overlap_view;
      FrameLayout overlapView = ViewBindings.findChildViewById(rootView, id);
      if (overlapView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      AppCompatTextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      AppCompatTextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.text_card_owner;
      TextView textCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (textCardOwner == null) {
        break missingId;
      }

      id = R.id.text_type_card;
      AppCompatTextView textTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (textTypeCard == null) {
        break missingId;
      }

      id = R.id.text_valid_thru;
      TextView textValidThru = ViewBindings.findChildViewById(rootView, id);
      if (textValidThru == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new LayoutSmallCardBinding((LinearLayout) rootView, asteriks, card, overlapView, shadow,
          textBankName, textCardNumber, textCardOwner, textTypeCard, textValidThru);
    }
    // Reached only by a break; getResourceName turns the failing integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
