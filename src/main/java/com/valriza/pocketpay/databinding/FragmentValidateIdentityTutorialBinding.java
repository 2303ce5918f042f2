/*
 * Wraps the fragment_validate_identity_tutorial layout with non-null references to twelve views: a
 * ViewPager, a continue button, close controls, header and footer dividers, plain views named
 * viewPageNext and viewPagePrevious, and a dots include held as a LayoutPageDotsBinding. Callers
 * inflate through either inflate overload or hand an existing tree to bind, and every path ends in
 * bind. bind checks the twelve IDs in a fixed order and throws on the first absent one. The
 * resulting object is immutable and exposes its root as a ConstraintLayout.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valriza.pocketpay.R;

public final class FragmentValidateIdentityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * A nested binding built from the included dots layout, so that layout's own views are reached
   * through it, not through this class.
   */
  @NonNull
  public final LayoutPageDotsBinding dots;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final FrameLayout toolbarClose;

  @NonNull
  public final AppCompatTextView tvClose;

  /**
   * Declared as a plain View, so a view of any class with this ID, or with view_page_previous, is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewPageNext;

  @NonNull
  public final View viewPagePrevious;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and it passes each of the twelve
   * references only after its null check.
   */
  private FragmentValidateIdentityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull LayoutPageDotsBinding dots,
      @NonNull View footerDivider, @NonNull View headerDivider, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llFooter,
      @NonNull FrameLayout toolbarClose, @NonNull AppCompatTextView tvClose,
      @NonNull View viewPageNext, @NonNull View viewPagePrevious, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dots = dots;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.llFooter = llFooter;
    this.toolbarClose = toolbarClose;
    this.tvClose = tvClose;
    this.viewPageNext = viewPageNext;
    this.viewPagePrevious = viewPagePrevious;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateIdentityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateIdentityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because the false flag defers attaching.
    // The root is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_validate_identity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateIdentityTutorialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below names its ID.
    int id;
    // The first absent ID in this order is the one reported: with view_page_next and view_pager
    // both missing, the message names view_page_next.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.dots;
      // Typed as View because it is only handed to LayoutPageDotsBinding.bind below, and its
      // absence breaks out before that call.
      View dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }
      LayoutPageDotsBinding binding_dots = LayoutPageDotsBinding.bind(dots);

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      FrameLayout toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.view_page_next;
      View viewPageNext = ViewBindings.findChildViewById(rootView, id);
      if (viewPageNext == null) {
        break missingId;
      }

      id = R.id.view_page_previous;
      View viewPagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (viewPagePrevious == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The assignment casts to the androidx ViewPager class, so a view with this ID of another
      // class, such as ViewPager2, fails with ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once every lookup and the dots bind have succeeded; a root that is not a
      // ConstraintLayout makes the cast throw.
      return new FragmentValidateIdentityTutorialBinding((ConstraintLayout) rootView, btnContinue,
          binding_dots, footerDivider, headerDivider, ivClose, llClose, llFooter, toolbarClose,
          tvClose, viewPageNext, viewPagePrevious, viewPager);
    }
    // Only the first missing ID is reported. Example message: "Missing required view with ID:
    // com.valriza.pocketpay:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
