/*
 * Binds the dialog_change_email layout, whose root must be a CoordinatorLayout, to five public
 * fields. One of them, ticket, is the root itself; the other four are found by id under it.
 * inflate builds the layout and passes its root to bind, which throws at the first missing id, so
 * a returned binding has no null fields.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class DialogChangeEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  /**
   * Refers to the root, the same object getRoot returns, not to a separate child view.
   */
  @NonNull
  public final CoordinatorLayout ticket;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogChangeEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull CoordinatorLayout ticket,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputLayout tilEmail,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ticket = ticket;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own; attaching, if requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the exception below names the view that broke the block.
    int id;
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before tiet_email is checked.
      CoordinatorLayout ticket = (CoordinatorLayout) rootView;

      id = R.id.tiet_email;
      // Each typed assignment casts the found view, so a view with the right id but the wrong
      // class fails with ClassCastException.
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChangeEmailBinding((CoordinatorLayout) rootView, btnAction, ticket, tietEmail,
          tilEmail, tvTitle);
    }
    // Only reached via break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
