/*
 * Binds the content_cards_account layout's ConstraintLayout root to an AppCompatButton, a
 * LinearLayout footer and a RecyclerView. Either inflate overload builds the tree and hands it to
 * bind. bind finds btn_add_card, footer and recycler_view in that order, names the first one
 * missing in a NullPointerException, and otherwise passes all three with the root to the private
 * constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ContentCardsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCard;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView recyclerView;

  private ContentCardsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddCard, @NonNull LinearLayout footer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.footer = footer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView does the
    // attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.content_cards_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardsAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order listed: a tree missing only recycler_view passes the first two
    // checks and reports recycler_view.
    missingId: {
      id = R.id.btn_add_card;
      AppCompatButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, and throws ClassCastException if it
      // is not a ConstraintLayout.
      return new ContentCardsAccountBinding((ConstraintLayout) rootView, btnAddCard, footer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
