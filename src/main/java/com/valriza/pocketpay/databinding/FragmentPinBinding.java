/*
 * Gives typed access to R.layout.fragment_pin: its root LinearLayout and its toolbar. inflate
 * builds the tree and hands the root to bind. bind throws a NullPointerException naming the
 * toolbar id if that view is absent.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Must be the AndroidX AppCompat Toolbar class, because bind casts the found view to this type.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutContainer is the root cast to LinearLayout, so it and getRoot return the same view,
      // and a root of another class fails here with ClassCastException.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPinBinding((LinearLayout) rootView, layoutContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
