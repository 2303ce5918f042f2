/*
 * Wraps the fragment_validate_selfie layout with non-null references to six views: ivSelfie, the
 * retakePicture and rotate images, a scrim, a description TextView and a ConstraintLayout Group.
 * bind looks them up in a fixed order and either returns a populated, immutable instance or throws
 * naming the first ID it could not find. Both inflate overloads feed their inflated root into
 * bind.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentValidateSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelfie;

  @NonNull
  public final AppCompatImageView retakePicture;

  @NonNull
  public final AppCompatImageView rotate;

  @NonNull
  public final View scrim;

  @NonNull
  public final TextView tvDescription;

  /**
   * A ConstraintLayout Group, fetched by ID like any other child, so the layout must declare it as
   * views_with_photo.
   */
  @NonNull
  public final Group viewsWithPhoto;

  private FragmentValidateSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelfie, @NonNull AppCompatImageView retakePicture,
      @NonNull AppCompatImageView rotate, @NonNull View scrim, @NonNull TextView tvDescription,
      @NonNull Group viewsWithPhoto) {
    this.rootView = rootView;
    this.ivSelfie = ivSelfie;
    this.retakePicture = retakePicture;
    this.rotate = rotate;
    this.scrim = scrim;
    this.tvDescription = tvDescription;
    this.viewsWithPhoto = viewsWithPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attaching is deferred with false.
    // The root is then added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_validate_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateSelfieBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below names its ID.
    int id;
    missingId: {
      // IDs mix styles here, with ivSelfie and tvDescription next to retake_picture, and each
      // lookup must use the exact R.id name, so renaming an ID in the layout means changing it
      // here too.
      id = R.id.ivSelfie;
      AppCompatImageView ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.retake_picture;
      AppCompatImageView retakePicture = ViewBindings.findChildViewById(rootView, id);
      if (retakePicture == null) {
        break missingId;
      }

      id = R.id.rotate;
      AppCompatImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // Typed as the platform TextView, so an AppCompatTextView with this ID also passes the cast,
      // since it extends TextView.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.views_with_photo;
      Group viewsWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewsWithPhoto == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentValidateSelfieBinding((ConstraintLayout) rootView, ivSelfie, retakePicture,
          rotate, scrim, tvDescription, viewsWithPhoto);
    }
    // id holds the first ID not found. Example message: "Missing required view with ID:
    // com.valriza.pocketpay:id/views_with_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
