/*
 * Wraps the layout_empty_user_list layout, a FrameLayout root with an image, a text view and two
 * plain View children, into one object with typed fields. inflate produces the root and passes it
 * to bind. bind looks up the four children by ID in a fixed order and either builds the binding or
 * throws, naming the first ID not found.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutEmptyUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textNoUsers;

  @NonNull
  public final View viewBigCircle;

  @NonNull
  public final View viewSmallCircle;

  private LayoutEmptyUserListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLogo,
      @NonNull TextView textNoUsers, @NonNull View viewBigCircle, @NonNull View viewSmallCircle) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.textNoUsers = textNoUsers;
    this.viewBigCircle = viewBigCircle;
    this.viewSmallCircle = viewSmallCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attachment to parent, when asked for,
    // follows below.
    View root = inflater.inflate(R.layout.layout_empty_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does not check that the root came from this layout; any root whose subtree holds the
    // four IDs would bind.
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyUserListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_no_users;
      TextView textNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (textNoUsers == null) {
        break missingId;
      }

      id = R.id.view_big_circle;
      View viewBigCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewBigCircle == null) {
        break missingId;
      }

      id = R.id.view_small_circle;
      View viewSmallCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallCircle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutEmptyUserListBinding((FrameLayout) rootView, imageLogo, textNoUsers,
          viewBigCircle, viewSmallCircle);
    }
    // For example, if view_small_circle is the only one absent, the three earlier lookups succeed,
    // id ends as R.id.view_small_circle, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
