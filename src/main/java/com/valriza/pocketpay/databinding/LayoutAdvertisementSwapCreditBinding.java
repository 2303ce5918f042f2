/*
 * Holds direct references to the views of the layout_advertisement_swap_credit layout: a
 * ConstraintLayout root with one button, two guidelines, one image, two text views and a toolbar.
 * Both inflate overloads end in bind, and callers that already have an inflated view can call bind
 * directly. bind resolves each child ID once and stores the results in final fields, so later code
 * reads fields such as toolbar instead of searching the view tree again.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutAdvertisementSwapCreditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonValidateIdentity;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view.
   */
  private LayoutAdvertisementSwapCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonValidateIdentity, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonValidateIdentity = buttonValidateIdentity;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvertisementSwapCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the layout params declared on the XML root;
    // use the three-argument overload when the view will be placed in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvertisementSwapCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params here. This also makes
    // inflate return the layout root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_advertisement_swap_credit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvertisementSwapCreditBinding bind(@NonNull View rootView) {
    // id always holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null leaves this block with id still set to
    // that view's ID. For example, if gl1 and toolbar were both absent, the lookup stops at gl1
    // and only gl1 is reported.
    missingId: {
      id = R.id.button_validate_identity;
      Button buttonValidateIdentity = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidateIdentity == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; a root of any other class fails here with a ClassCastException.
      return new LayoutAdvertisementSwapCreditBinding((ConstraintLayout) rootView,
          buttonValidateIdentity, gl1, gl2, imageView2, textView3, textView4, toolbar);
    }
    // Converts the numeric ID into its readable package:type/entry resource name, so the exception
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
