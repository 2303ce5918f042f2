/*
 * Holds references to the seven child views of the fragment_swap_group_list layout, found once by
 * bind and then read through final fields. inflate inflates the layout and passes the root to
 * bind. bind checks each id in a fixed order and throws a NullPointerException naming the first
 * one absent, so every instance has all fields non-null. getRoot returns the LinearLayout root
 * that was bound.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSwapGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewGroup;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView rvGroups;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView, so query listeners must
   * implement its own OnQueryTextListener interface.
   */
  @NonNull
  public final SearchView svFinder;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvShare;

  private FragmentSwapGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNewGroup, @NonNull ConstraintLayout clHeader,
      @NonNull RecyclerView rvGroups, @NonNull SearchView svFinder,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.btnNewGroup = btnNewGroup;
    this.clHeader = clHeader;
    this.rvGroups = rvGroups;
    this.svFinder = svFinder;
    this.title = title;
    this.toolbar = toolbar;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; when attaching is
    // requested, addView below does it.
    View root = inflater.inflate(R.layout.fragment_swap_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapGroupListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: btnNewGroup is
      // checked first and tv_share last. Each R.id constant must match the layout id exactly,
      // including the camel-case ones, or the lookup returns null.
      id = R.id.btnNewGroup;
      Button btnNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnNewGroup == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.sv_finder;
      SearchView svFinder = ViewBindings.findChildViewById(rootView, id);
      if (svFinder == null) {
        break missingId;
      }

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

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another class throws ClassCastException here, even
      // after all seven lookups have passed.
      return new FragmentSwapGroupListBinding((LinearLayout) rootView, btnNewGroup, clHeader,
          rvGroups, svFinder, title, toolbar, tvShare);
    }
    // getResourceName turns the int id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
