/*
 * Binds the fragment_accounts_main_section layout, a ConstraintLayout root with seven looked-up
 * descendants, among them a SwipeRefreshLayout, a RecyclerView and a ScrollView. inflate builds
 * the tree and passes it to bind, which resolves the ids in order and hands them to the private
 * constructor. The binding only stores references; which views are shown is not decided here.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentAccountsMainSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardCarrousel;

  @NonNull
  public final LinearLayout llAddCard;

  /**
   * Looked up like any other descendant; rvAccounts is found separately by id from the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshCards;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final ScrollView svNoCards;

  @NonNull
  public final TextView tvNoCardText;

  @NonNull
  public final TextView tvNoCardTitle;

  /**
   * Private; only bind calls it, after every looked-up argument has passed its null check.
   */
  private FragmentAccountsMainSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCardCarrousel, @NonNull LinearLayout llAddCard,
      @NonNull SwipeRefreshLayout refreshCards, @NonNull RecyclerView rvAccounts,
      @NonNull ScrollView svNoCards, @NonNull TextView tvNoCardText,
      @NonNull TextView tvNoCardTitle) {
    this.rootView = rootView;
    this.ivCardCarrousel = ivCardCarrousel;
    this.llAddCard = llAddCard;
    this.refreshCards = refreshCards;
    this.rvAccounts = rvAccounts;
    this.svNoCards = svNoCards;
    this.tvNoCardText = tvNoCardText;
    this.tvNoCardTitle = tvNoCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsMainSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root even when it is not attached;
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_accounts_main_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsMainSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set to
    // that lookup's resource id.
    missingId: {
      id = R.id.iv_card_carrousel;
      ImageView ivCardCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCarrousel == null) {
        break missingId;
      }

      id = R.id.ll_add_card;
      LinearLayout llAddCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddCard == null) {
        break missingId;
      }

      id = R.id.refresh_cards;
      SwipeRefreshLayout refreshCards = ViewBindings.findChildViewById(rootView, id);
      if (refreshCards == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.sv_no_cards;
      ScrollView svNoCards = ViewBindings.findChildViewById(rootView, id);
      if (svNoCards == null) {
        break missingId;
      }

      id = R.id.tv_no_card_text;
      TextView tvNoCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardText == null) {
        break missingId;
      }

      id = R.id.tv_no_card_title;
      TextView tvNoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all seven lookups, so a root of another type
      // fails here with ClassCastException.
      return new FragmentAccountsMainSectionBinding((ConstraintLayout) rootView, ivCardCarrousel,
          llAddCard, refreshCards, rvAccounts, svNoCards, tvNoCardText, tvNoCardTitle);
    }
    // Example: if only tv_no_card_title is absent, the first six lookups pass, id is
    // R.id.tv_no_card_title, and that name ends the message; getResourceName itself throws if the
    // id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
