/*
 * Turns the layout_contacts_permission view tree into an object with typed references to its
 * ConstraintLayout root, a Button and an ImageView. The inflate overloads create the tree and pass
 * it to bind. bind checks both IDs in order and throws NullPointerException naming the first
 * missing one, so a built binding always has both fields set.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Reachable only through inflate or bind, because its constructor is private.
 */
public final class LayoutContactsPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final ImageView image;

  private LayoutContactsPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPermission, @NonNull ImageView image) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the return is the layout root.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_contacts_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * both lookups pass.
   */
  @NonNull
  public static LayoutContactsPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_permission;
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Runs only when both lookups found a view.
      return new LayoutContactsPermissionBinding((ConstraintLayout) rootView, btnPermission, image);
    }
    // Reached only through a break. id is btn_permission's ID if that check failed first,
    // otherwise image's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
