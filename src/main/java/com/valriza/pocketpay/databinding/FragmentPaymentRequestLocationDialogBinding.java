/*
 * Binds the fragment_payment_request_location_dialog layout. inflate builds the tree and passes
 * its root to bind, which finds four required entries in order and wraps l_content and l_footer in
 * nested binding objects. The first id that is not found stops the sequence and becomes the
 * subject of a NullPointerException, so a returned object always has every field set.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentPaymentRequestLocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Uses the same binding class as the preview screen's full-screen content, so both screens bind
   * that content through one type.
   */
  @NonNull
  public final LayoutRequestLocationPaymentContentBinding lContent;

  @NonNull
  public final LayoutFooterButtonBinding lFooter;

  @NonNull
  public final ConstraintLayout menuTitle;

  private FragmentPaymentRequestLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull LayoutRequestLocationPaymentContentBinding lContent,
      @NonNull LayoutFooterButtonBinding lFooter, @NonNull ConstraintLayout menuTitle) {
    this.rootView = rootView;
    this.content = content;
    this.lContent = lContent;
    this.lFooter = lFooter;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentRequestLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRequestLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root rather than parent; attaching
    // happens afterward only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_request_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentRequestLocationDialogBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so after a break the throw below names the first missing
    // one; with the first three found and menuTitle absent, the message names menuTitle.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.l_content;
      View lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }
      // The view under l_content is wrapped immediately, and only this binding reaches the
      // constructor.
      LayoutRequestLocationPaymentContentBinding binding_lContent =
          LayoutRequestLocationPaymentContentBinding.bind(lContent);

      id = R.id.l_footer;
      View lFooter = ViewBindings.findChildViewById(rootView, id);
      if (lFooter == null) {
        break missingId;
      }
      LayoutFooterButtonBinding binding_lFooter = LayoutFooterButtonBinding.bind(lFooter);

      id = R.id.menuTitle;
      ConstraintLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentPaymentRequestLocationDialogBinding((ConstraintLayout) rootView, content,
          binding_lContent, binding_lFooter, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
