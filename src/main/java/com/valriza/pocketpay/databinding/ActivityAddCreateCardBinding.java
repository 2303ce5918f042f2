/*
 * Gives typed access to the activity_add_create_card layout: a LinearLayout root that also serves
 * as the container, holding a CLABE label, a floating action button, a title and a toolbar.
 * `inflate` creates the tree and hands it to `bind`. `bind` looks up four children in a fixed
 * order and throws NullPointerException naming the first one missing. The container needs no
 * lookup because it is the root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valriza.pocketpay.R;

public final class ActivityAddCreateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addClabe;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddCreateCardBinding(@NonNull LinearLayout rootView, @NonNull TextView addClabe,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout layoutContainer,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addClabe = addClabe;
    this.fab = fab;
    this.layoutContainer = layoutContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreateCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the checks is add_clabe, fab, title_text, then toolbar. A break leaves `id` at
    // the first view that failed, so a layout missing both fab and toolbar reports fab.
    missingId: {
      id = R.id.add_clabe;
      TextView addClabe = ViewBindings.findChildViewById(rootView, id);
      if (addClabe == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The container is the root view cast to LinearLayout and is never looked up, so it cannot
      // be the missing ID.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed both as the binding's root and as layoutContainer.
      return new ActivityAddCreateCardBinding((LinearLayout) rootView, addClabe, fab,
          layoutContainer, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
