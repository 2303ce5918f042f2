/*
 * Binds the fragment_swap_key_installation layout, a FrameLayout root holding a TabLayout
 * referenced as dots and a DisableableViewPager. Both inflate overloads build the tree and call
 * bind. bind resolves both children by ID, dots first, and throws naming the first one it cannot
 * find.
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

public final class FragmentSwapKeyInstallationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final DisableableViewPager viewPager;

  private FragmentSwapKeyInstallationBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSwapKeyInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapKeyInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_swap_key_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapKeyInstallationBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted ID when the block is left early, so with both views absent the
    // message names dots.
    missingId: {
      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      DisableableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentSwapKeyInstallationBinding((FrameLayout) rootView, dots, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
