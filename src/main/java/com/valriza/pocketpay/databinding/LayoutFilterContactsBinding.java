/*
 * Binds the layout_filter_contacts layout, whose ConstraintLayout root holds a SearchView and a
 * Toolbar, to typed fields. inflate hands the inflated root to bind. bind finds search first, then
 * toolbar, and builds the binding only when both exist. Otherwise it throws with the missing ID's
 * resource name.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutFilterContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, so search and toolbar are never null in a built instance.
   */
  private LayoutFilterContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView search, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value at the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_filter_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterContactsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutFilterContactsBinding((ConstraintLayout) rootView, search, toolbar);
    }
    // If search is missing, toolbar is never looked up, so the message names search even when both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
