/*
 * Wraps the views of the fragment_my_cards_section layout so callers reach each one through a
 * typed field instead of doing their own lookups. Callers either use inflate, which builds the
 * view tree and passes it to bind, or call bind on a tree they already have. bind looks up every
 * required child by id and builds the object only if all of them are present. Otherwise it throws,
 * naming the first id it could not find. The fields never change after construction, so each
 * instance stays tied to one view tree.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentMyCardsSectionBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received; getRoot returns it, and the public root field refers
   * to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout accountsContainer;

  @NonNull
  public final View center;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View horizontalCenter;

  @NonNull
  public final ImageView ivAccountOption;

  @NonNull
  public final ImageView ivOptionSwapCard;

  @NonNull
  public final LinearLayout llAccountsOption;

  @NonNull
  public final LinearLayout llSwapCardOption;

  /**
   * Filled by casting the view passed to bind rather than by an id lookup, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAccountsOption;

  @NonNull
  public final AppCompatTextView tvOptionSwapCard;

  /**
   * Private, so instances come only from bind, where every argument has already been found and
   * checked for null.
   */
  private FragmentMyCardsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accountsContainer, @NonNull View center,
      @NonNull ConstraintLayout clHeader, @NonNull View divider, @NonNull FrameLayout flContainer,
      @NonNull View horizontalCenter, @NonNull ImageView ivAccountOption,
      @NonNull ImageView ivOptionSwapCard, @NonNull LinearLayout llAccountsOption,
      @NonNull LinearLayout llSwapCardOption, @NonNull ConstraintLayout root,
      @NonNull View tabIndicator, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvAccountsOption, @NonNull AppCompatTextView tvOptionSwapCard) {
    this.rootView = rootView;
    this.accountsContainer = accountsContainer;
    this.center = center;
    this.clHeader = clHeader;
    this.divider = divider;
    this.flContainer = flContainer;
    this.horizontalCenter = horizontalCenter;
    this.ivAccountOption = ivAccountOption;
    this.ivOptionSwapCard = ivOptionSwapCard;
    this.llAccountsOption = llAccountsOption;
    this.llSwapCardOption = llSwapCardOption;
    this.root = root;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.tvAccountsOption = tvAccountsOption;
    this.tvOptionSwapCard = tvOptionSwapCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The inflater then has no container to build layout parameters for,
    // so the root element's own layout parameters are not applied until the caller adds the view
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach and adds the view by hand below, while the parent still lets
    // the inflater build layout parameters that suit it. When attachToParent is true, parent must
    // not be null or addView throws. bind runs after the view is attached, so if a required child
    // is absent the exception comes with the view already inside parent.
    View root = inflater.inflate(R.layout.fragment_my_cards_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardsSectionBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still holds the view that was
    // absent. When several views are absent, only the first one in this order is reported.
    int id;
    missingId: {
      id = R.id.accounts_container;
      // findChildViewById searches below rootView, and its result is cast to the local's declared
      // type. A view that has this id but belongs to another class throws ClassCastException
      // instead of reaching the null check.
      FrameLayout accountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountsContainer == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_center;
      View horizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenter == null) {
        break missingId;
      }

      id = R.id.iv_account_option;
      ImageView ivAccountOption = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountOption == null) {
        break missingId;
      }

      id = R.id.iv_option_swap_card;
      ImageView ivOptionSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionSwapCard == null) {
        break missingId;
      }

      id = R.id.ll_accounts_option;
      LinearLayout llAccountsOption = ViewBindings.findChildViewById(rootView, id);
      if (llAccountsOption == null) {
        break missingId;
      }

      id = R.id.ll_swap_card_option;
      LinearLayout llSwapCardOption = ViewBindings.findChildViewById(rootView, id);
      if (llSwapCardOption == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the ten
      // earlier lookups have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accounts_option;
      AppCompatTextView tvAccountsOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountsOption == null) {
        break missingId;
      }

      id = R.id.tv_option_swap_card;
      AppCompatTextView tvOptionSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSwapCard == null) {
        break missingId;
      }

      return new FragmentMyCardsSectionBinding((ConstraintLayout) rootView, accountsContainer,
          center, clHeader, divider, flContainer, horizontalCenter, ivAccountOption,
          ivOptionSwapCard, llAccountsOption, llSwapCardOption, root, tabIndicator, toolbar,
          tvAccountsOption, tvOptionSwapCard);
    }
    // Reached only through a break. Turns the remembered id into its full resource name, such as
    // the cl_header entry when that child is absent, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
