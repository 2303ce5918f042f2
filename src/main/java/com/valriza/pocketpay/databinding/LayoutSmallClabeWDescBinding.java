/*
 * Binds the small clabe with description layout, a FrameLayout root holding a CardLinearLayout, a
 * LinearLayout and a tab view. inflate builds the tree and passes it to bind. bind looks up the
 * three children, and the root is exposed both through getRoot() and through the root field, which
 * hold the same object. A missing child stops binding with an exception naming its id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.CardLinearLayout;

@SuppressWarnings("all")
public final class LayoutSmallClabeWDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardLinearLayout card;

  @NonNull
  public final LinearLayout clabeView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View tab;

  /**
   * Private, so only bind creates instances; bind passes the same FrameLayout as rootView and
   * root.
   */
  private LayoutSmallClabeWDescBinding(@NonNull FrameLayout rootView,
      @NonNull CardLinearLayout card, @NonNull LinearLayout clabeView, @NonNull FrameLayout root,
      @NonNull View tab) {
    this.rootView = rootView;
    this.card = card;
    this.clabeView = clabeView;
    this.root = root;
    this.tab = tab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallClabeWDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallClabeWDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_small_clabe_w_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallClabeWDescBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id of the first view not found, which the code after the block
    // reports.
    missingId: {
      id = R.id.card;
      CardLinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clabe_view;
      LinearLayout clabeView = ViewBindings.findChildViewById(rootView, id);
      if (clabeView == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because this is the root view itself. id still holds
      // R.id.clabe_view here, but the tab step reassigns id before it can break.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new LayoutSmallClabeWDescBinding((FrameLayout) rootView, card, clabeView, root, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
