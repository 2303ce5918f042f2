/*
 * Binds the fragment_contatc_permission_explanation_dialog layout, with its accept and reject
 * buttons, body text and title area, to typed final fields. Each inflate overload builds the view
 * tree and calls bind. bind finds the seven required ids in order under the root and throws,
 * naming the first one that is absent. A complete instance exists only when all seven are present,
 * and the root is cast to ConstraintLayout when the instance is built.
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

public final class FragmentContatcPermissionExplanationDialogBinding implements ViewBinding {
  /**
   * The top-level view that getRoot returns; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActionAccept;

  @NonNull
  public final Button btnActionReject;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView contentBody;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final TextView tvMenuTitle;

  private FragmentContatcPermissionExplanationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActionAccept, @NonNull Button btnActionReject,
      @NonNull ConstraintLayout content, @NonNull TextView contentBody,
      @NonNull View divider, @NonNull ConstraintLayout menuTitle,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.btnActionAccept = btnActionAccept;
    this.btnActionReject = btnActionReject;
    this.content = content;
    this.contentBody = contentBody;
    this.divider = divider;
    this.menuTitle = menuTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContatcPermissionExplanationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContatcPermissionExplanationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call yields this layout's root. When attachment is
    // requested, addView below does it, and bind always gets that same root.
    View root = inflater.inflate(R.layout.fragment_contatc_permission_explanation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContatcPermissionExplanationDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in this order. If the reject button and the title view were both missing,
      // id holds R.id.btn_action_reject at the break, so only that name is reported.
      id = R.id.btn_action_accept;
      Button btnActionAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAccept == null) {
        break missingId;
      }

      id = R.id.btn_action_reject;
      Button btnActionReject = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReject == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_body;
      TextView contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // These two ids are in camel case, unlike the others, and must match the layout's id names
      // exactly to be found.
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

      // All seven lookups succeeded, so no argument here is null.
      return new FragmentContatcPermissionExplanationDialogBinding((ConstraintLayout) rootView,
          btnActionAccept, btnActionReject, content, contentBody, divider, menuTitle, tvMenuTitle);
    }
    // Reached only by a break; getResourceName turns the failing int id into its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
