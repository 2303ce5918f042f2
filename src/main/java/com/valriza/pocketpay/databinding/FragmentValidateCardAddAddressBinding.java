/*
 * Holds typed references to the views of the fragment_validate_card_add_address layout, including
 * a nested binding for the view whose id is layout_footer. The inflate overloads inflate that
 * layout and end in bind, which can also take a tree that is already inflated. bind checks five
 * ids in a fixed order and passes the footer view through LayoutFooterButtonBinding.bind as it
 * goes. The first id that is not found ends the search with a NullPointerException naming it. The
 * root is cast to ConstraintLayout only when the instance is constructed.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentValidateCardAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flAddressContent;

  /**
   * This holds the binding made from the layout_footer view, not the view itself.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentValidateCardAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull FrameLayout flAddressContent,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.flAddressContent = flAddressContent;
    this.layoutFooter = layoutFooter;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateCardAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateCardAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the layout's root comes back and the parent only lends its
    // layout params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_validate_card_add_address, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateCardAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The check order decides which id is reported. If cl_header and toolbar are both absent,
      // the message names cl_header.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.fl_address_content;
      FrameLayout flAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (flAddressContent == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // Taken as a plain View because it is handed to LayoutFooterButtonBinding.bind next.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // This nested bind runs before title and toolbar are checked, so anything it raises comes
      // first.
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails only here, with ClassCastException, after
      // every lookup has succeeded.
      return new FragmentValidateCardAddAddressBinding((ConstraintLayout) rootView, clHeader,
          flAddressContent, binding_layoutFooter, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
