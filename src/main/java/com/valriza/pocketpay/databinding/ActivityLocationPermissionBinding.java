/*
 * Binds the activity_location_permission layout, whose LinearLayout root contains an included
 * layout with id include_layout. bind finds that included view and wraps it in a
 * ContentImportantAnnouncementBinding, so callers reach it as a nested binding rather than as a
 * raw View.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ActivityLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the include_layout view by ContentImportantAnnouncementBinding.bind, not by a typed
   * lookup.
   */
  @NonNull
  public final ContentImportantAnnouncementBinding includeLayout;

  private ActivityLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ContentImportantAnnouncementBinding includeLayout) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned; a true attachToParent adds it below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_layout;
      // Found as a plain View and handed to the nested binding's bind, which takes a View.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it propagates to this method's
      // caller.
      ContentImportantAnnouncementBinding binding_includeLayout = ContentImportantAnnouncementBinding.bind(includeLayout);

      return new ActivityLocationPermissionBinding((LinearLayout) rootView, binding_includeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
