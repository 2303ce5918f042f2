/*
 * Binds the nine child views of the fragment_activate_swap_card_main_section layout, among them
 * two ScrollViews and a CardView, to typed fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind may also be called directly on an
 * existing root. It checks each id in order and either constructs the binding with all nine views
 * or throws with the name of the first absent one. The binding does not change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentActivateSwapCardMainSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, since bind constructs only after all nine
   * lookups succeed.
   */
  @NonNull
  public final Button btnMainAction;

  /**
   * Typed as TextView, so the btn_secondary_action view must be a TextView or a subclass;
   * otherwise the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnSecondaryAction;

  @NonNull
  public final ConstraintLayout clRequestedSwapCard;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final ScrollView svActivateSwapCard;

  @NonNull
  public final ScrollView svRequestedSwapCard;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvRequestedSwapCardMessage;

  @NonNull
  public final TextView tvRequestedSwapCardTitle;

  /**
   * Private, so every instance comes through bind with checked, non-null views.
   */
  private FragmentActivateSwapCardMainSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMainAction, @NonNull TextView btnSecondaryAction,
      @NonNull ConstraintLayout clRequestedSwapCard, @NonNull CardView cvHeader,
      @NonNull ScrollView svActivateSwapCard, @NonNull ScrollView svRequestedSwapCard,
      @NonNull TextView tvClock, @NonNull TextView tvRequestedSwapCardMessage,
      @NonNull TextView tvRequestedSwapCardTitle) {
    this.rootView = rootView;
    this.btnMainAction = btnMainAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.clRequestedSwapCard = clRequestedSwapCard;
    this.cvHeader = cvHeader;
    this.svActivateSwapCard = svActivateSwapCard;
    this.svRequestedSwapCard = svRequestedSwapCard;
    this.tvClock = tvClock;
    this.tvRequestedSwapCardMessage = tvRequestedSwapCardMessage;
    this.tvRequestedSwapCardTitle = tvRequestedSwapCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateSwapCardMainSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateSwapCardMainSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching and makes it return the inflated root; attaching,
    // if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_activate_swap_card_main_section, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateSwapCardMainSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Break target for every failed lookup; leaving the block without returning means one of the
    // nine views was missing.
    missingId: {
      id = R.id.btn_main_action;
      Button btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      id = R.id.btn_secondary_action;
      TextView btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.cl_requested_swap_card;
      ConstraintLayout clRequestedSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (clRequestedSwapCard == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.sv_activate_swap_card;
      ScrollView svActivateSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (svActivateSwapCard == null) {
        break missingId;
      }

      id = R.id.sv_requested_swap_card;
      ScrollView svRequestedSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (svRequestedSwapCard == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_requested_swap_card_message;
      TextView tvRequestedSwapCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedSwapCardMessage == null) {
        break missingId;
      }

      id = R.id.tv_requested_swap_card_title;
      TextView tvRequestedSwapCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedSwapCardTitle == null) {
        break missingId;
      }

      // The root cast runs only after all views are found, so a missing child is reported ahead of
      // a root that is not a ConstraintLayout.
      return new FragmentActivateSwapCardMainSectionBinding((ConstraintLayout) rootView,
          btnMainAction, btnSecondaryAction, clRequestedSwapCard, cvHeader, svActivateSwapCard,
          svRequestedSwapCard, tvClock, tvRequestedSwapCardMessage, tvRequestedSwapCardTitle);
    }
    // id holds the first failed lookup, e.g. tv_clock, which getResourceName turns into a name
    // like package:id/tv_clock for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
