/*
 * Holds typed references to the views of the fragment_user_photo layout, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and passes it to bind,
 * and bind can also be called on a tree that is already inflated. bind looks up each required
 * child by id in a fixed order. The first lookup that returns null stops the search with a
 * NullPointerException naming that id. Only bind calls the private constructor, and only after
 * every lookup succeeds, so an instance never holds a null view.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.valriza.pocketpay.R;

public final class FragmentUserPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ProgressWheel loader;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button picPhoto;

  @NonNull
  public final AppCompatTextView tvWithoutPhoto;

  private FragmentUserPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentPanel, @NonNull ImageView imageProfile,
      @NonNull ProgressWheel loader, @NonNull TextView msg, @NonNull Button picPhoto,
      @NonNull AppCompatTextView tvWithoutPhoto) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.imageProfile = imageProfile;
    this.loader = loader;
    this.msg = msg;
    this.picPhoto = picPhoto;
    this.tvWithoutPhoto = tvWithoutPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater returns the layout's own root
    // rather than the parent. The parent only supplies layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_user_photo, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout contentPanel = (ConstraintLayout) rootView;

      // The order of these checks decides which id gets reported. If loader and msg are both
      // absent, the message names loader because it is checked first.
      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pic_photo;
      Button picPhoto = ViewBindings.findChildViewById(rootView, id);
      if (picPhoto == null) {
        break missingId;
      }

      id = R.id.tv_without_photo;
      AppCompatTextView tvWithoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutPhoto == null) {
        break missingId;
      }

      return new FragmentUserPhotoBinding((ConstraintLayout) rootView, contentPanel, imageProfile,
          loader, msg, picPhoto, tvWithoutPhoto);
    }
    // The full resource name reads like "com.valriza.pocketpay:id/msg", so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
