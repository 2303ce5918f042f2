/*
 * Holds typed references to six child views of the fragment_validate_identification layout, plus
 * its ConstraintLayout root. Either inflate method creates the root and passes it to bind, or a
 * caller passes an already inflated root to bind directly. bind looks up each id in a fixed order
 * and builds the object only when all six are found. Otherwise it throws, naming the first missing
 * id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentValidateIdentificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIdentification;

  @NonNull
  public final AppCompatImageView retakePicture;

  @NonNull
  public final AppCompatImageView rotate;

  @NonNull
  public final View scrim;

  @NonNull
  public final TextView tvDescription;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references rather
   * than a view of its own.
   */
  @NonNull
  public final Group viewsWithPhoto;

  private FragmentValidateIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIdentification, @NonNull AppCompatImageView retakePicture,
      @NonNull AppCompatImageView rotate, @NonNull View scrim, @NonNull TextView tvDescription,
      @NonNull Group viewsWithPhoto) {
    this.rootView = rootView;
    this.ivIdentification = ivIdentification;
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
  public static FragmentValidateIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached,
    // so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // view is added by hand next. A null parent with attachToParent true therefore throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_validate_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw below, and success returns from inside the
    // block. The throw is only reached with id holding the first view not found.
    missingId: {
      id = R.id.ivIdentification;
      ImageView ivIdentification = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentification == null) {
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
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.views_with_photo;
      Group viewsWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewsWithPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children exist.
      return new FragmentValidateIdentificationBinding((ConstraintLayout) rootView, ivIdentification,
          retakePicture, rotate, scrim, tvDescription, viewsWithPhoto);
    }
    // Example: if only rotate is absent, the first two lookups succeed, id holds R.id.rotate, and
    // the message ends with a name like package:id/rotate. Later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
