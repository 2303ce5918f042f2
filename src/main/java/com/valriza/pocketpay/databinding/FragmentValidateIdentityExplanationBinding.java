/*
 * Wraps the inflated fragment_validate_identity_explanation layout and holds typed references to
 * nine of its views, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind, and callers that already have the view tree can call bind
 * directly. bind resolves every view up front and throws a NullPointerException naming the first
 * ID it cannot find. Because the constructor is private and is called only from bind after every
 * null check, a returned instance always has every field set, and its fields never change
 * afterwards.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentValidateIdentityExplanationBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, which narrows the
   * interface's return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View imageBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final FrameLayout toolbarClose;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null
   * through the checks made there.
   */
  private FragmentValidateIdentityExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View imageBackground, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivNext, @NonNull LinearLayout llClose,
      @NonNull FrameLayout toolbarClose, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvExplanation, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageBackground = imageBackground;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.llClose = llClose;
    this.toolbarClose = toolbarClose;
    this.tvClose = tvClose;
    this.tvExplanation = tvExplanation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateIdentityExplanationBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Passes no parent, so the inflater ignores the root's XML layout params and returns the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateIdentityExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that the root's layout params are computed for
    // it, and attaching is deferred with false. The addView below then adds the root at most once,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_validate_identity_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateIdentityExplanationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below names its ID.
    int id;
    // Lookup order decides which ID is reported: if both tv_close and tv_title are absent, id is
    // R.id.tv_close when the break fires, so only tv_close appears in the message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_background;
      View imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The result is cast to the variable's declared type at assignment, so a view with this ID
      // but an unrelated class fails with ClassCastException rather than taking the null break.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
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

      id = R.id.tv_explanation;
      AppCompatTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new FragmentValidateIdentityExplanationBinding((ConstraintLayout) rootView, divider,
          imageBackground, ivClose, ivNext, llClose, toolbarClose, tvClose, tvExplanation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.valriza.pocketpay:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
