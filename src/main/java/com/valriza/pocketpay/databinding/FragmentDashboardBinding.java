/*
 * Binds the fragment_dashboard layout, whose root is a NestedScrollView, to typed fields for a top
 * background image and a container for dashboard sections. inflate produces the root, and bind
 * resolves the two children by id, throwing if either is missing, before the private constructor
 * stores them.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llDashboardSections;

  /**
   * Same object as the private root; bind casts the root rather than searching for it.
   */
  @NonNull
  public final NestedScrollView svFragments;

  private FragmentDashboardBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llDashboardSections, @NonNull NestedScrollView svFragments) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llDashboardSections = llDashboardSections;
    this.svFragments = svFragments;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two ids looked up here are camel-case resource names, so they must match the layout's ids
   * exactly as spelled.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llDashboardSections;
      LinearLayout llDashboardSections = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardSections == null) {
        break missingId;
      }

      // The scroll view is not looked up by id, since it is the root itself; this cast, like the
      // one in the constructor call, assumes the layout's root is a NestedScrollView.
      NestedScrollView svFragments = (NestedScrollView) rootView;

      return new FragmentDashboardBinding((NestedScrollView) rootView, ivTopBg, llDashboardSections,
          svFragments);
    }
    // Reached only after a failed lookup, with id naming ivTopBg or llDashboardSections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
