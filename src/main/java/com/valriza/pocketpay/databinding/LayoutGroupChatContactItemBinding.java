/*
 * Binds the five child views of the group_chat_contact_item layout to final fields: a profile
 * image, a title, a divider and two check-state icons. An inflate overload creates the row and
 * forwards it to bind. bind resolves each child by id in a fixed order and throws on the first
 * missing one. A binding is built around the root only when all five are found, and the root is
 * then reachable through getRoot.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

/**
 * A view-binding class for the layout resource {@code layout/layout_group_chat_contact_item.xml}.
 *
 */
public final class LayoutGroupChatContactItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires for callers
   * that need the inflated row itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imageProfile;

  /**
   * Both check icons are required, so a layout that drops either one makes bind throw rather than
   * leave this field null.
   */
  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivUnchecked;

  @NonNull
  public final AppCompatTextView title;

  private LayoutGroupChatContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RoundedImageView imageProfile,
      @NonNull AppCompatImageView ivChecked, @NonNull AppCompatImageView ivUnchecked,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageProfile = imageProfile;
    this.ivChecked = ivChecked;
    this.ivUnchecked = ivUnchecked;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupChatContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupChatContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params. A true
    // attachToParent then adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_chat_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupChatContactItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_profile;
      // findChildViewById is generic, so this declaration sets the type. A view with this id but
      // another class fails the assignment with ClassCastException.
      RoundedImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_unchecked;
      AppCompatImageView ivUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (ivUnchecked == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is never looked up by id, so this cast is its only check: a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LayoutGroupChatContactItemBinding((ConstraintLayout) rootView, divider,
          imageProfile, ivChecked, ivUnchecked, title);
    }
    // Only a break reaches this point. id names the lookup that failed; for example, a missing
    // title is reported as com.valriza.pocketpay:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
