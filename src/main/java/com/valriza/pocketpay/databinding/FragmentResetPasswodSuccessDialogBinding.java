/*
 * Wraps the fragment_reset_passwod_success_dialog layout: a content block with body and note text,
 * a title bar with its label, and an included footer held as its own LayoutFooterButtonBinding.
 * inflate creates the tree and bind resolves the six children in order. bind constructs the
 * binding only if each child is found and otherwise names the first missing id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentResetPasswodSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView contentBody;

  @NonNull
  public final TextView contentNote;

  /**
   * A nested binding built from the view with id l_footer, not the view itself.
   */
  @NonNull
  public final LayoutFooterButtonBinding lFooter;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Private; bind calls it only after all lookups succeed, so no field holds null.
   */
  private FragmentResetPasswodSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView contentBody,
      @NonNull TextView contentNote, @NonNull LayoutFooterButtonBinding lFooter,
      @NonNull ConstraintLayout menuTitle, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.content = content;
    this.contentBody = contentBody;
    this.contentNote = contentNote;
    this.lFooter = lFooter;
    this.menuTitle = menuTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswodSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswodSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind; addView attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_passwod_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswodSuccessDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is assigned before its search, so a break carries the missing child's id to the
    // error below and skips the remaining lookups.
    missingId: {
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

      id = R.id.content_note;
      TextView contentNote = ViewBindings.findChildViewById(rootView, id);
      if (contentNote == null) {
        break missingId;
      }

      id = R.id.l_footer;
      // Fetched as plain View because it is the included footer's root, which gets its own binding
      // next.
      View lFooter = ViewBindings.findChildViewById(rootView, id);
      if (lFooter == null) {
        break missingId;
      }
      // Runs before menuTitle and tvMenuTitle are looked up, so the nested bind happens even when
      // one of those is later reported missing.
      LayoutFooterButtonBinding binding_lFooter = LayoutFooterButtonBinding.bind(lFooter);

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

      // Requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new FragmentResetPasswodSuccessDialogBinding((ConstraintLayout) rootView, content,
          contentBody, contentNote, binding_lFooter, menuTitle, tvMenuTitle);
    }
    // Turns the id into a package:type/entry name; a missing title label, for example, gives a
    // message ending in id/tvMenuTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
