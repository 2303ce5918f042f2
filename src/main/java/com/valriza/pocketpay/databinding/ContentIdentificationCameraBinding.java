/*
 * Wraps the inflated content_identification_camera layout, a RelativeLayout root holding two image
 * buttons, the app's AutoFitTextureView, a ConstraintLayout and a target image. The inflate
 * overloads create the hierarchy and pass it to bind. bind finds the five children in a fixed
 * order and either constructs the binding or throws, naming the first id that was absent. The
 * views are then used directly through the public final fields.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.AutoFitTextureView;

public final class ContentIdentificationCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final ImageView buttonTakePicture;

  @NonNull
  public final AutoFitTextureView cameraView;

  @NonNull
  public final ConstraintLayout control;

  @NonNull
  public final ImageView identificationTarget;

  private ContentIdentificationCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonCancel, @NonNull ImageView buttonTakePicture,
      @NonNull AutoFitTextureView cameraView, @NonNull ConstraintLayout control,
      @NonNull ImageView identificationTarget) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonTakePicture = buttonTakePicture;
    this.cameraView = cameraView;
    this.control = control;
    this.identificationTarget = identificationTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIdentificationCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIdentificationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, if any, still supplies layout params.
    // Attaching is done separately and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.content_identification_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIdentificationCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Ids here mix camelCase (buttonCancel, buttonTakePicture) and snake_case (camera_view,
      // identification_target), so each lookup must use the R.id name exactly as the layout
      // declares it.
      id = R.id.buttonCancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonTakePicture;
      ImageView buttonTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePicture == null) {
        break missingId;
      }

      id = R.id.camera_view;
      AutoFitTextureView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.control;
      ConstraintLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.identification_target;
      ImageView identificationTarget = ViewBindings.findChildViewById(rootView, id);
      if (identificationTarget == null) {
        break missingId;
      }

      // All five children exist at this point. The RelativeLayout cast comes last, so a missing
      // child is always reported before a wrong root class.
      return new ContentIdentificationCameraBinding((RelativeLayout) rootView, buttonCancel,
          buttonTakePicture, cameraView, control, identificationTarget);
    }
    // If camera_view is absent while both buttons exist, id equals R.id.camera_view here, and the
    // message ends in id/camera_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
