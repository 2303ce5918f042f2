/*
 * Inflates layout_page_dots or wraps an already inflated view of it, keeping typed references to
 * its ConstraintLayout root and four ImageView children. Both inflate overloads end in bind, which
 * must find all four children before the private constructor runs; otherwise it throws, naming the
 * first id it could not find.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutPageDotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tiActive;

  @NonNull
  public final ImageView tiInactiveFirst;

  @NonNull
  public final ImageView tiInactiveLast;

  @NonNull
  public final ImageView tiInactiveMiddle;

  private LayoutPageDotsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tiActive,
      @NonNull ImageView tiInactiveFirst, @NonNull ImageView tiInactiveLast,
      @NonNull ImageView tiInactiveMiddle) {
    this.rootView = rootView;
    this.tiActive = tiActive;
    this.tiInactiveFirst = tiInactiveFirst;
    this.tiInactiveLast = tiInactiveLast;
    this.tiInactiveMiddle = tiInactiveMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageDotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the inflated view itself rather than
    // the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_page_dots, parent, false);
    // The parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageDotsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight past the constructor call with id still set to the view not
    // found; for example, if tiActive exists but tiInactiveFirst does not, id equals
    // R.id.tiInactiveFirst at the throw.
    missingId: {
      id = R.id.tiActive;
      ImageView tiActive = ViewBindings.findChildViewById(rootView, id);
      if (tiActive == null) {
        break missingId;
      }

      id = R.id.tiInactiveFirst;
      ImageView tiInactiveFirst = ViewBindings.findChildViewById(rootView, id);
      if (tiInactiveFirst == null) {
        break missingId;
      }

      id = R.id.tiInactiveLast;
      ImageView tiInactiveLast = ViewBindings.findChildViewById(rootView, id);
      if (tiInactiveLast == null) {
        break missingId;
      }

      id = R.id.tiInactiveMiddle;
      ImageView tiInactiveMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tiInactiveMiddle == null) {
        break missingId;
      }

      return new LayoutPageDotsBinding((ConstraintLayout) rootView, tiActive, tiInactiveFirst,
          tiInactiveLast, tiInactiveMiddle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
