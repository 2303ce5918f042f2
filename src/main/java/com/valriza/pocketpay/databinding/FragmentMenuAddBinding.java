/*
 * Wraps the view tree of layout R.layout.fragment_menu_add in an object that holds typed
 * references to its root and six child views. Either inflate overload builds the tree and passes
 * it to bind, which looks each child up once, in a fixed order. If any lookup fails, bind throws
 * with the resource name of the first missing id. Every field is final and non-null, because bind
 * constructs an instance only after all lookups have succeeded.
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
 * Suppresses unused-member warnings, since callers may read only some of the public view fields.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentMenuAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final TextView btnAddGroup;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private FragmentMenuAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddCard,
      @NonNull TextView btnAddGroup, @NonNull Button btnCancel, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout menuTitle, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnAddGroup = btnAddGroup;
    this.btnCancel = btnCancel;
    this.content = content;
    this.menuTitle = menuTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not measured against any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the value handed
    // to bind is the layout's own root and not the parent. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_menu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, and its root must be a ConstraintLayout; otherwise the cast
   * at construction throws ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  public static FragmentMenuAddBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, that
    // is, only on failure.
    missingId: {
      id = R.id.btnAddCard;
      // findChildViewById searches below rootView, not rootView itself; the assignment casts to
      // TextView, so a view of another type under this id throws ClassCastException.
      TextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnAddGroup;
      TextView btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      return new FragmentMenuAddBinding((ConstraintLayout) rootView, btnAddCard, btnAddGroup,
          btnCancel, content, menuTitle, tvMenuTitle);
    }
    // Turns the int id into its full resource name: if btnAddCard is found but btnAddGroup is not,
    // id still holds R.id.btnAddGroup and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
