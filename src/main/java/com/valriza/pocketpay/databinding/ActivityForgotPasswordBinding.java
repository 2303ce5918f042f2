/*
 * Holds typed references to the views of the activity_forgot_password layout: a button, an image,
 * a toolbar and four text views under a ConstraintLayout root. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * to bind directly. bind looks up each child by id in a fixed order and builds the instance only
 * when every one is found, so every public field of a returned binding is non-null.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy, returned by getRoot; bind fills it by casting the view it is
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenMail;

  @NonNull
  public final ImageView ivPolice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMailDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind having rejected nulls first.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenMail, @NonNull ImageView ivPolice, @NonNull Toolbar toolbar,
      @NonNull TextView tvMail, @NonNull TextView tvMailDescription, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenMail = btnOpenMail;
    this.ivPolice = ivPolice;
    this.toolbar = toolbar;
    this.tvMail = tvMail;
    this.tvMailDescription = tvMailDescription;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent's layout params are applied and the
    // root, not the parent, comes back; the explicit addView then attaches it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so with both toolbar and
    // tv_mail absent the error names only toolbar.
    missingId: {
      id = R.id.btn_open_mail;
      Button btnOpenMail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMail == null) {
        break missingId;
      }

      id = R.id.iv_police;
      ImageView ivPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivPolice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_mail_description;
      TextView tvMailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMailDescription == null) {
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

      // Reached only when all seven lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnOpenMail, ivPolice,
          toolbar, tvMail, tvMailDescription, tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
