/*
 * Binds layout R.layout.fragment_my_cards_section_account_in_review to a holder of its
 * ConstraintLayout root, one CardView and three TextViews. bind resolves the ids cv_header,
 * tv_clock, tv_message and tv_title in that order and throws naming the first one missing. The
 * inflate overloads only create the tree before delegating to bind, so every instance comes from
 * the same checks.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Avoids warnings for public view fields that callers never read.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentMyCardsSectionAccountInReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, and it does so after all four lookups have succeeded.
   */
  private FragmentMyCardsSectionAccountInReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHeader, @NonNull TextView tvClock, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.tvClock = tvClock;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardsSectionAccountInReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsSectionAccountInReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_cards_section_account_in_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at construction if the inflated root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentMyCardsSectionAccountInReviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_header;
      // Looks only among rootView's descendants; the assignment requires a CardView under
      // cv_header, and any other type throws ClassCastException.
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMyCardsSectionAccountInReviewBinding((ConstraintLayout) rootView, cvHeader,
          tvClock, tvMessage, tvTitle);
    }
    // id still holds the first id whose lookup returned null, for example R.id.tv_clock, and its
    // full resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
