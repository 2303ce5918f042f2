/*
 * Binds the fragment_user_location_permission layout, whose root is a ConstraintLayout, to eight
 * typed child views: two plain Views, one AppCompatImageView and five AppCompatTextViews. bind
 * looks each up by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id that is absent. Both inflate overloads create the tree
 * and pass its root to bind.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentUserLocationPermissionBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the lookup in bind accepts a view of any class with this id. The
   * same holds for bgIcon.
   */
  @NonNull
  public final View bar2;

  @NonNull
  public final View bgIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessage2;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentUserLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bar2, @NonNull View bgIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvIcon, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessage2, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bar2 = bar2;
    this.bgIcon = bgIcon;
    this.ivIcon = ivIcon;
    this.tvIcon = tvIcon;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the view is added below, which
    // keeps root as the inflated layout rather than the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.fragment_user_location_permission, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLocationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run alphabetically by id name, from bar_2 through tv_title, and id is set before
    // each one. A break therefore leaves id at the first absent view: a layout lacking
    // tv_message_2 and tv_title reports tv_message_2.
    missingId: {
      id = R.id.bar_2;
      View bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bg_icon;
      View bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      AppCompatTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      AppCompatTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. A root that is not a ConstraintLayout
      // fails this cast with a ClassCastException.
      return new FragmentUserLocationPermissionBinding((ConstraintLayout) rootView, bar2, bgIcon,
          ivIcon, tvIcon, tvMessage, tvMessage2, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
