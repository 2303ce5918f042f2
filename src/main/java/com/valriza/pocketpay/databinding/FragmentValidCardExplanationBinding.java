/*
 * Holds typed references to the views of the fragment_valid_card_explanation layout, including a
 * nested binding built from the view whose id is card. The inflate overloads inflate that layout
 * and pass the result to bind, and bind can also be called directly on an existing tree. bind
 * looks up five ids in order, wrapping the card view with LayoutNewCardBinding.bind before moving
 * on. It throws a NullPointerException naming the first id that is not found. The root is cast to
 * ConstraintLayout only when the instance is built.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentValidCardExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnValidate;

  /**
   * This holds the binding made from the card view, not the raw view.
   */
  @NonNull
  public final LayoutNewCardBinding card;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentValidCardExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnValidate, @NonNull LayoutNewCardBinding card,
      @NonNull CardView cardHeader, @NonNull AppCompatImageView ivTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
    this.card = card;
    this.cardHeader = cardHeader;
    this.ivTitle = ivTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidCardExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidCardExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's root. The parent only
    // supplies layout params, and the addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_valid_card_explanation, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidCardExplanationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_validate;
      AppCompatButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.card;
      // Found as a plain View because it is handed to LayoutNewCardBinding.bind next rather than
      // stored directly.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // This nested bind runs before card_header, iv_title and toolbar are looked up, so anything
      // it raises surfaces ahead of those checks.
      LayoutNewCardBinding binding_card = LayoutNewCardBinding.bind(card);

      id = R.id.card_header;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of the wrong type fails here
      // with ClassCastException.
      return new FragmentValidCardExplanationBinding((ConstraintLayout) rootView, btnValidate,
          binding_card, cardHeader, ivTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
