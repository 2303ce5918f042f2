/*
 * Wraps the fragment_dialog_list_bottom_sheet layout, whose root is a LinearLayout, and exposes
 * six required child views as final fields. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by ID in a fixed order and builds the binding only when
 * all six are found. The first missing child aborts with an exception that names its resource.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogListBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that bind received, so after inflate it is the
   * freshly inflated layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView svFinder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private FragmentDialogListBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView list, @NonNull SearchView svFinder,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bar = bar;
    this.clHeader = clHeader;
    this.list = list;
    this.svFinder = svFinder;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root's LayoutParams
    // for that parent without adding it. The add happens below only on request. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogListBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID of the view that was not
    // found.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sv_finder;
      SearchView svFinder = ViewBindings.findChildViewById(rootView, id);
      if (svFinder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. A root of any other type throws
      // ClassCastException here.
      return new FragmentDialogListBottomSheetBinding((LinearLayout) rootView, bar, clHeader, list,
          svFinder, tvTitle, view);
    }
    // The numeric ID is turned into its package:type/entry name so the error message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
