/*
 * Binds the tree of layout R.layout.fragment_menu_deposit to an immutable holder of its
 * ConstraintLayout root and eight child views. The inflate overloads only create the view tree;
 * bind does all lookups, visiting the ids from btnCancel to tvMenuTitle in order, and either
 * returns a fully populated instance or throws naming the first id it could not find. Callers then
 * read the public final fields directly and reach the top view through getRoot.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Keeps the linter quiet about public view fields that no caller reads.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentMenuDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnCashOut;

  @NonNull
  public final TextView btnCopyClabe;

  @NonNull
  public final TextView btnWithCard;

  @NonNull
  public final TextView btnWithTransfer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Reachable only from bind, which passes nothing until all eight lookups have returned a view.
   */
  private FragmentMenuDepositBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnCashOut, @NonNull TextView btnCopyClabe, @NonNull TextView btnWithCard,
      @NonNull TextView btnWithTransfer, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout menuTitle, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCashOut = btnCashOut;
    this.btnCopyClabe = btnCopyClabe;
    this.btnWithCard = btnWithCard;
    this.btnWithTransfer = btnWithTransfer;
    this.content = content;
    this.menuTitle = menuTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  /**
   * Returns the same root that was bound, typed as ConstraintLayout, as the cast in bind ensures.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, since
    // attaching here would return the parent instead. Adding it by hand afterwards gives the same
    // tree, and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated; if its root is not a ConstraintLayout, construction
   * fails with ClassCastException even when all children are present.
   */
  @NonNull
  public static FragmentMenuDepositBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break is the only way out of the block other than the return at its end, so the lines
    // after it form the failure path.
    missingId: {
      id = R.id.btnCancel;
      // The lookup skips rootView itself and checks its descendants; because the result is
      // assigned to a Button, a view of another class with this id throws ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCashOut;
      TextView btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.btnCopyClabe;
      TextView btnCopyClabe = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyClabe == null) {
        break missingId;
      }

      id = R.id.btnWithCard;
      TextView btnWithCard = ViewBindings.findChildViewById(rootView, id);
      if (btnWithCard == null) {
        break missingId;
      }

      id = R.id.btnWithTransfer;
      TextView btnWithTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnWithTransfer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      ConstraintLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // Reached only if none of the eight lookups broke out, so every argument here is non-null.
      return new FragmentMenuDepositBinding((ConstraintLayout) rootView, btnCancel, btnCashOut,
          btnCopyClabe, btnWithCard, btnWithTransfer, content, menuTitle, tvMenuTitle);
    }
    // id holds the last value assigned before the break, so only the first missing view is
    // reported: if both btnCopyClabe and content are absent, the message names btnCopyClabe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
