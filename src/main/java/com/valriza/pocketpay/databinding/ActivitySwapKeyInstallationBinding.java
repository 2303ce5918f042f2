/*
 * Binds the activity_swap_key_installation layout, exposing its TabLayout of dots and the
 * DisableableViewPager beside it. The inflate overloads build the tree and pass it to bind. bind
 * finds dots first and then view_pager, and throws a NullPointerException naming whichever is
 * missing first. The root must be a FrameLayout and is reached only through getRoot.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.DisableableViewPager;

public final class ActivitySwapKeyInstallationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final DisableableViewPager viewPager;

  private ActivitySwapKeyInstallationBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout dots, @NonNull DisableableViewPager viewPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapKeyInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapKeyInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching is done afterwards, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_swap_key_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapKeyInstallationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block makes any failed lookup jump straight to the throw with id still set to
    // that lookup; e.g. dots present but view_pager absent reports view_pager.
    missingId: {
      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The found view is assigned to DisableableViewPager, so a view of another type under
      // view_pager throws ClassCastException here.
      DisableableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type is reported only
      // once both children have been found.
      return new ActivitySwapKeyInstallationBinding((FrameLayout) rootView, dots, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
