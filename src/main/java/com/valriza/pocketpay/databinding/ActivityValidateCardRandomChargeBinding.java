/*
 * Binds the activity_validate_card_random_charge layout, exposing the fragment_content FrameLayout
 * and the toolbar under a LinearLayout root. inflate builds the tree without attaching it,
 * attaches it only if asked, and then passes it to bind. bind finds fragment_content and then
 * toolbar, and throws a NullPointerException naming the first missing one.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ActivityValidateCardRandomChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityValidateCardRandomChargeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateCardRandomChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateCardRandomChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when non-null, still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_validate_card_random_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateCardRandomChargeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, the throw after the block always names the lookup
    // that failed; e.g. fragment_content found but toolbar absent reports toolbar.
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both children are found, and throws
      // ClassCastException for a root of another type.
      return new ActivityValidateCardRandomChargeBinding((LinearLayout) rootView, fragmentContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
